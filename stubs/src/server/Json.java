// Part of the stand-in for the app's own server: building and reading JSON trees with Gson (Gson parses and writes them).
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.RoundingMode;
import java.util.Collection;
import java.util.Map;

/**
 * Short helpers over Gson's JsonObject and JsonArray. In {@link #put}, a Java null value leaves the
 * name out and {@link JsonNull#INSTANCE} writes an explicit null.
 */
final class Json {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private Json() {
    }

    /** A value as JSON: Gson's own for numbers, booleans, texts, maps; a collection item by item; anything else as its text. */
    static JsonElement tree(Object value) {
        if (value == null) {
            return JsonNull.INSTANCE;
        }
        if (value instanceof JsonElement) {
            return (JsonElement) value;
        }
        if (value instanceof Collection) {
            return add(new JsonArray(), ((Collection<?>) value).toArray());
        }
        boolean plain = value instanceof Number || value instanceof Boolean || value instanceof CharSequence || value instanceof Map;
        return plain ? GSON.toJsonTree(value) : new JsonPrimitive(String.valueOf(value));
    }

    /** An object of name, value, name, value... pairs. */
    static JsonObject obj(Object... namesAndValues) {
        return put(new JsonObject(), namesAndValues);
    }

    static JsonObject put(JsonObject o, Object... namesAndValues) {
        for (int i = 0; i < namesAndValues.length; i += 2) {
            String name = (String) namesAndValues[i];
            if (namesAndValues[i + 1] == null) {
                o.remove(name);
            } else {
                o.add(name, tree(namesAndValues[i + 1]));
            }
        }
        return o;
    }

    static JsonArray arr(Object... items) {
        return add(new JsonArray(), items);
    }

    static JsonArray add(JsonArray a, Object... items) {
        for (Object item : items) {
            a.add(tree(item));
        }
        return a;
    }

    /** True when the name is absent or holds null. */
    static boolean isNull(JsonObject o, String name) {
        return !o.has(name) || o.get(name).isJsonNull();
    }

    /** The value; a missing or null one answers 400. */
    static JsonElement get(JsonObject o, String name) {
        if (isNull(o, name)) {
            throw ApiException.of(400, "MISSING_FIELD", "Missing field " + name);
        }
        return o.get(name);
    }

    static String optString(JsonObject o, String name, String fallback) {
        return isNull(o, name) ? fallback : o.get(name).isJsonPrimitive() ? o.get(name).getAsString() : o.get(name).toString();
    }

    static long getLong(JsonObject o, String name) {
        return get(o, name).getAsBigDecimal().setScale(0, RoundingMode.HALF_UP).longValue();
    }

    static int getInt(JsonObject o, String name) {
        return (int) getLong(o, name);
    }

    static boolean optBoolean(JsonObject o, String name, boolean fallback) {
        return isNull(o, name) ? fallback : o.get(name).getAsBoolean();
    }

    /** The array under the name, or null. */
    static JsonArray optArray(JsonObject o, String name) {
        return o.has(name) && o.get(name).isJsonArray() ? o.getAsJsonArray(name) : null;
    }
}
