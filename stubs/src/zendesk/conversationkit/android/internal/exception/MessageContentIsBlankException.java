// Stand-in for Zendesk conversationkit's MessageContentIsBlankException (SDK not served on Maven Central).
package zendesk.conversationkit.android.internal.exception;

public class MessageContentIsBlankException extends Exception {
    public MessageContentIsBlankException() {
        super();
    }

    public MessageContentIsBlankException(String message) {
        super(message);
    }
}
