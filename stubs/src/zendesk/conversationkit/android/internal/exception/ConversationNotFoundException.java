// Stand-in for Zendesk conversationkit's ConversationNotFoundException (SDK not served on Maven Central).
package zendesk.conversationkit.android.internal.exception;

public class ConversationNotFoundException extends Exception {
    public ConversationNotFoundException() {
        super();
    }

    public ConversationNotFoundException(String message) {
        super(message);
    }
}
