// Stand-in for Zendesk conversationkit's MessageAlreadyInConversationException (SDK not served on Maven Central).
package zendesk.conversationkit.android.internal.exception;

public class MessageAlreadyInConversationException extends Exception {
    public MessageAlreadyInConversationException() {
        super();
    }

    public MessageAlreadyInConversationException(String message) {
        super(message);
    }
}
