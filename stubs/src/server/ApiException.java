// Part of the stand-in for the app's own server: an error answer thrown by a handler.
package server;

/** Thrown by a handler to answer with an error. */
final class ApiException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    final Res res;

    ApiException(Res res) {
        super(String.valueOf(res.status));
        this.res = res;
    }

    static ApiException of(int status, String reason, String message) {
        return new ApiException(Res.error(status, reason, message));
    }
}
