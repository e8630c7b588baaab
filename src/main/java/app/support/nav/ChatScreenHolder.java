/*
 * Wraps the chat screen content once in a static ComposableLambdaImpl so every caller shares it.
 */
package app.support.nav;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ChatScreenHolder {
    public static final ComposableLambdaImpl content;

    static {
        ChatScreenContent chatScreenContent = ChatScreenContent.INSTANCE;
        content = new ComposableLambdaImpl(1401200894, false, chatScreenContent);
    }
}
