/*
 * Looks templates up by type name in the map given at construction and delegates parse to
 * TypeResolverHelper. The map is kept by reference, so later changes to it show through, and
 * unknown names give null.
 */
package app.json;

import androidx.collection.ArrayMap;

import java.util.Map;

import org.json.JSONObject;

import parsing.ParsingError;
import parsing.Template;

public final class MapTypeResolver implements TypeResolver<Template<?>> {
    final Map<String, Template<?>> types;

    MapTypeResolver(ArrayMap types) {
        this.types = types;
    }

    @Override
    public final Template<?> get(String type) {
        return types.get(type);
    }

    @Override
    public final Template parse(String rawType, JSONObject json) throws ParsingError {
        return TypeResolverHelper.parse(this, rawType, json);
    }
}
