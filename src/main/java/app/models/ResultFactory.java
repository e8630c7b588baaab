package app.models;

public final class ResultFactory {

    /**
     * Builds a Success and discards it, so nothing is returned.
     */
    public static void success(Object value) {
        new Success(value);
    }

    /**
     * Builds a Failure and discards it, so nothing is returned.
     */
    public static void failure(Object error) {
        new Failure(error);
    }
}
