// Part of the stand-in for the app's own server: a malformed or mistyped JSON value.
package server;

/** Unchecked, so a bad request body turns into a 400 answer in one place. */
final class JsonException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    JsonException(String message) {
        super(message);
    }
}
