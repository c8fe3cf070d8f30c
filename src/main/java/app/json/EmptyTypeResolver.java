/*
 * Resolver that knows no types: get returns null for any name, and parse delegates to
 * TypeResolverHelper with this resolver.
 */
package app.json;

import org.json.JSONObject;

import parsing.ParsingError;
import parsing.Template;

public final class EmptyTypeResolver implements TypeResolver<Template<?>> {
    @Override
    public final Template<?> get(String type) {
        return null;
    }

    @Override
    public final Template parse(String rawType, JSONObject json) throws ParsingError {
        return TypeResolverHelper.parse(this, rawType, json);
    }
}
