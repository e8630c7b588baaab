// Stand-in for Zendesk conversationkit's UserAlreadyLoggedInException (SDK not served on Maven Central).
package zendesk.conversationkit.android.internal.exception;

public class UserAlreadyLoggedInException extends Exception {
    public UserAlreadyLoggedInException() {
        super();
    }

    public UserAlreadyLoggedInException(String message) {
        super(message);
    }
}
