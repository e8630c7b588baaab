// Part of the stand-in for the app's own server: a JSON object (with the parser and writer).
package server;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A small JSON object with an org.json-like API, self-contained so the server needs only the JDK
 * (Android's org.json throws checked exceptions and is a stub outside Robolectric).
 * put(name, null) removes the name; {@link #NULL} stands for an explicit JSON null.
 */
final class JsonObject {
    /** The JSON null value. */
    static final Object NULL = new Object() {
        @Override
        public String toString() {
            return "null";
        }
    };

    final Map<String, Object> map = new LinkedHashMap<>();

    JsonObject() {
    }

    JsonObject(String text) {
        Object v = new Parser(text).parseDocument();
        if (!(v instanceof JsonObject)) {
            throw new JsonException("Expected a JSON object");
        }
        map.putAll(((JsonObject) v).map);
    }

    JsonObject put(String name, Object value) {
        if (value == null) {
            map.remove(name);
        } else {
            map.put(name, value);
        }
        return this;
    }

    boolean has(String name) {
        return map.containsKey(name);
    }

    /** True when the name is absent or holds JSON null. */
    boolean isNull(String name) {
        Object v = map.get(name);
        return v == null || v == NULL;
    }

    Object get(String name) {
        Object v = map.get(name);
        if (v == null) {
            throw new JsonException("No value for " + name);
        }
        return v;
    }

    String getString(String name) {
        Object v = get(name);
        if (v == NULL) {
            throw new JsonException(name + " is null");
        }
        return v instanceof String ? (String) v : String.valueOf(v);
    }

    /** The value as text; "" when absent or null. */
    String optString(String name) {
        return optString(name, "");
    }

    String optString(String name, String fallback) {
        Object v = map.get(name);
        if (v == null || v == NULL) {
            return fallback;
        }
        return v instanceof String ? (String) v : String.valueOf(v);
    }

    long getLong(String name) {
        Object v = get(name);
        if (v instanceof Number) {
            return ((Number) v).longValue();
        }
        if (v instanceof String) {
            try {
                return Math.round(Double.parseDouble((String) v));
            } catch (NumberFormatException e) {
                throw new JsonException(name + " is not a number");
            }
        }
        throw new JsonException(name + " is not a number");
    }

    int getInt(String name) {
        return (int) getLong(name);
    }

    boolean getBoolean(String name) {
        Object v = get(name);
        if (v instanceof Boolean) {
            return (Boolean) v;
        }
        if ("true".equalsIgnoreCase(String.valueOf(v)) || "false".equalsIgnoreCase(String.valueOf(v))) {
            return Boolean.parseBoolean(String.valueOf(v));
        }
        throw new JsonException(name + " is not a boolean");
    }

    boolean optBoolean(String name, boolean fallback) {
        return isNull(name) ? fallback : getBoolean(name);
    }

    JsonObject getJSONObject(String name) {
        Object v = get(name);
        if (!(v instanceof JsonObject)) {
            throw new JsonException(name + " is not an object");
        }
        return (JsonObject) v;
    }

    JsonArray optJSONArray(String name) {
        Object v = map.get(name);
        return v instanceof JsonArray ? (JsonArray) v : null;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        write(sb, this);
        return sb.toString();
    }

    // ------------------------------------------------------------------ writing

    static String quote(String s) {
        StringBuilder sb = new StringBuilder();
        writeString(sb, s);
        return sb.toString();
    }

    static void write(StringBuilder sb, Object v) {
        if (v == null || v == NULL) {
            sb.append("null");
        } else if (v instanceof JsonObject) {
            sb.append('{');
            boolean first = true;
            for (Map.Entry<String, Object> e : ((JsonObject) v).map.entrySet()) {
                if (!first) {
                    sb.append(',');
                }
                first = false;
                writeString(sb, e.getKey());
                sb.append(':');
                write(sb, e.getValue());
            }
            sb.append('}');
        } else if (v instanceof JsonArray) {
            sb.append('[');
            JsonArray a = (JsonArray) v;
            for (int i = 0; i < a.length(); i++) {
                if (i > 0) {
                    sb.append(',');
                }
                write(sb, a.get(i));
            }
            sb.append(']');
        } else if (v instanceof Collection) {
            write(sb, new JsonArray((Collection<?>) v));
        } else if (v instanceof Double || v instanceof Float) {
            double d = ((Number) v).doubleValue();
            if (Double.isNaN(d) || Double.isInfinite(d)) {
                throw new JsonException("Not a JSON number: " + d);
            }
            sb.append(d == Math.rint(d) && Math.abs(d) < 1e15 ? String.valueOf((long) d) + ".0" : String.valueOf(d));
        } else if (v instanceof Number || v instanceof Boolean) {
            sb.append(v);
        } else {
            writeString(sb, String.valueOf(v));
        }
    }

    private static void writeString(StringBuilder sb, String s) {
        sb.append('"');
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '"': sb.append("\\\""); break;
                case '\\': sb.append("\\\\"); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '\t': sb.append("\\t"); break;
                case '\b': sb.append("\\b"); break;
                case '\f': sb.append("\\f"); break;
                default:
                    if (c < 0x20) {
                        sb.append(String.format("\\u%04x", (int) c));
                    } else {
                        sb.append(c);
                    }
            }
        }
        sb.append('"');
    }

    // ------------------------------------------------------------------ parsing

    /** Parses any JSON value (object, array, string, number, boolean, null). */
    static Object parse(String text) {
        return new Parser(text).parseDocument();
    }

    private static final class Parser {
        private final String s;
        private int i;

        Parser(String s) {
            this.s = s == null ? "" : s;
        }

        Object parseDocument() {
            Object v = value();
            skipWs();
            if (i != s.length()) {
                throw error("Unexpected text after the JSON value");
            }
            return v;
        }

        private JsonException error(String what) {
            return new JsonException(what + " at character " + i);
        }

        private void skipWs() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) {
                i++;
            }
        }

        private Object value() {
            skipWs();
            if (i >= s.length()) {
                throw error("Unexpected end of JSON");
            }
            char c = s.charAt(i);
            if (c == '{') {
                return object();
            }
            if (c == '[') {
                return array();
            }
            if (c == '"') {
                return string();
            }
            if (s.startsWith("true", i)) {
                i += 4;
                return Boolean.TRUE;
            }
            if (s.startsWith("false", i)) {
                i += 5;
                return Boolean.FALSE;
            }
            if (s.startsWith("null", i)) {
                i += 4;
                return NULL;
            }
            return number();
        }

        private JsonObject object() {
            JsonObject o = new JsonObject();
            i++;
            skipWs();
            if (i < s.length() && s.charAt(i) == '}') {
                i++;
                return o;
            }
            while (true) {
                skipWs();
                if (i >= s.length() || s.charAt(i) != '"') {
                    throw error("Expected a name");
                }
                String name = string();
                skipWs();
                if (i >= s.length() || s.charAt(i) != ':') {
                    throw error("Expected ':'");
                }
                i++;
                o.map.put(name, value());
                skipWs();
                if (i < s.length() && s.charAt(i) == ',') {
                    i++;
                } else if (i < s.length() && s.charAt(i) == '}') {
                    i++;
                    return o;
                } else {
                    throw error("Expected ',' or '}'");
                }
            }
        }

        private JsonArray array() {
            JsonArray a = new JsonArray();
            i++;
            skipWs();
            if (i < s.length() && s.charAt(i) == ']') {
                i++;
                return a;
            }
            while (true) {
                a.put(value());
                skipWs();
                if (i < s.length() && s.charAt(i) == ',') {
                    i++;
                } else if (i < s.length() && s.charAt(i) == ']') {
                    i++;
                    return a;
                } else {
                    throw error("Expected ',' or ']'");
                }
            }
        }

        private String string() {
            StringBuilder sb = new StringBuilder();
            i++;
            while (i < s.length()) {
                char c = s.charAt(i++);
                if (c == '"') {
                    return sb.toString();
                }
                if (c == '\\') {
                    if (i >= s.length()) {
                        break;
                    }
                    char e = s.charAt(i++);
                    switch (e) {
                        case 'n': sb.append('\n'); break;
                        case 'r': sb.append('\r'); break;
                        case 't': sb.append('\t'); break;
                        case 'b': sb.append('\b'); break;
                        case 'f': sb.append('\f'); break;
                        case 'u':
                            if (i + 4 > s.length()) {
                                throw error("Bad \\u escape");
                            }
                            sb.append((char) Integer.parseInt(s.substring(i, i + 4), 16));
                            i += 4;
                            break;
                        default: sb.append(e);
                    }
                } else {
                    sb.append(c);
                }
            }
            throw error("Unterminated string");
        }

        private Number number() {
            int start = i;
            while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) {
                i++;
            }
            String n = s.substring(start, i);
            if (n.isEmpty()) {
                throw error("Unexpected character '" + s.charAt(i) + "'");
            }
            try {
                if (n.contains(".") || n.contains("e") || n.contains("E")) {
                    return Double.parseDouble(n);
                }
                return Long.parseLong(n);
            } catch (NumberFormatException e) {
                throw error("Bad number " + n);
            }
        }
    }
}
