package app.installation;

/**
 * Shared toString helpers of the generated JSON adapters and data classes. The capacity is the
 * builder size the generated code reserved; the text is returned as given.
 */
public final class GeneratedAdapterNamer {
    private GeneratedAdapterNamer() {
    }

    public static String build(int capacity, String text) {
        return new StringBuilder(capacity).append(text).toString();
    }

    public static String buildString(int capacity, String text) {
        return new StringBuilder(capacity).append(text).toString();
    }

    public static String buildWithCapacity(int capacity, String text) {
        return new StringBuilder(capacity).append(text).toString();
    }

    public static String h(int capacity, String text) {
        return new StringBuilder(capacity).append(text).toString();
    }

    public static String lookup(int capacity, String text) {
        return new StringBuilder(capacity).append(text).toString();
    }

    public static String nameFor(int capacity, String text) {
        return new StringBuilder(capacity).append(text).toString();
    }

    public static String sizedString(int capacity, String text) {
        return new StringBuilder(capacity).append(text).toString();
    }

    public static String concat(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }

    public static String finish(StringBuilder sb, Object value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }
}
