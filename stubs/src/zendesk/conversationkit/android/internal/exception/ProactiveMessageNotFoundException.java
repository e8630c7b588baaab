// Stand-in for Zendesk conversationkit's ProactiveMessageNotFoundException (SDK not served on Maven Central).
package zendesk.conversationkit.android.internal.exception;

public class ProactiveMessageNotFoundException extends Exception {
    public ProactiveMessageNotFoundException() {
        super();
    }

    public ProactiveMessageNotFoundException(String message) {
        super(message);
    }
}
