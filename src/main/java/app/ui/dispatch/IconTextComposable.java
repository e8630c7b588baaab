/*
 * Builds once, when the class initializes, a ComposableLambda wrapping IconTextContent.PRIMARY,
 * the instance that draws an icon from fixed drawable and string resource ids.
 */
package app.ui.dispatch;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class IconTextComposable {
    public static final ComposableLambda iconTextComposable;

    static {
        IconTextContent content = IconTextContent.PRIMARY;
        iconTextComposable = new ComposableLambdaImpl(-1542446320, false, content);
    }

}
