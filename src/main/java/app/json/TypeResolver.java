/*
 * Declares template lookup by type name and JSON parsing by raw type; the nested factory builds a
 * MapTypeResolver from an ArrayMap.
 */
package app.json;

import androidx.collection.ArrayMap;

import org.json.JSONObject;

import parsing.ParsingError;
import parsing.Template;

public interface TypeResolver<T extends Template<?>> {

    final class TypeResolverFactory {
        public static MapTypeResolver create(ArrayMap types) {
            return new MapTypeResolver(types);
        }
    }

    T get(String type);

    T parse(String rawType, JSONObject json) throws ParsingError;
}
