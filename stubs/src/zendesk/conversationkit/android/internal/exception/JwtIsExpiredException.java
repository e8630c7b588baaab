// Stand-in for Zendesk conversationkit's JwtIsExpiredException (SDK not served on Maven Central).
package zendesk.conversationkit.android.internal.exception;

public class JwtIsExpiredException extends Exception {
    public JwtIsExpiredException() {
        super();
    }

    public JwtIsExpiredException(String message) {
        super(message);
    }
}
