/*
 * Builds once, at class initialization, a single ComposableLambda wrapping
 * IconTextContent.TERTIARY, which draws the same icon as PRIMARY.
 */
package app.ui.dispatch;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class DefaultComposable {
    public static final ComposableLambda defaultComposable;

    static {
        IconTextContent content = IconTextContent.TERTIARY;
        defaultComposable = new ComposableLambdaImpl(1892898641, false, content);
    }
}
