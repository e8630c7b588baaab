// Part of the stand-in for the app's own server: a JSON array.
package server;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** A small JSON array with an org.json-like API (see {@link JsonObject}). */
final class JsonArray {
    final List<Object> list = new ArrayList<>();

    JsonArray() {
    }

    JsonArray(Collection<?> items) {
        for (Object o : items) {
            list.add(o == null ? JsonObject.NULL : o);
        }
    }

    JsonArray(String text) {
        Object v = JsonObject.parse(text);
        if (!(v instanceof JsonArray)) {
            throw new JsonException("Expected a JSON array");
        }
        list.addAll(((JsonArray) v).list);
    }

    JsonArray put(Object value) {
        list.add(value == null ? JsonObject.NULL : value);
        return this;
    }

    int length() {
        return list.size();
    }

    Object get(int index) {
        if (index < 0 || index >= list.size()) {
            throw new JsonException("No element " + index);
        }
        return list.get(index);
    }

    String getString(int index) {
        Object v = get(index);
        if (v == JsonObject.NULL) {
            throw new JsonException("Element " + index + " is null");
        }
        return v instanceof String ? (String) v : String.valueOf(v);
    }

    JsonObject getJSONObject(int index) {
        Object v = get(index);
        if (!(v instanceof JsonObject)) {
            throw new JsonException("Element " + index + " is not an object");
        }
        return (JsonObject) v;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        JsonObject.write(sb, this);
        return sb.toString();
    }
}
