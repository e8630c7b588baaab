/*
 * Static holder that wraps ContentPreview in a ComposableLambdaImpl with a fixed key and exposes
 * it as primaryLambda; its static initializer also builds a lambda around LambdaPreview.
 */
package app.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class LambdaHolder {
    public static final ComposableLambda primaryLambda;

    static {
        ContentPreview contentPreview = ContentPreview.INSTANCE;
        primaryLambda = new ComposableLambdaImpl(300912895, false, contentPreview);
        LambdaPreview lambdaPreview = LambdaPreview.INSTANCE;
        new ComposableLambdaImpl(-986405213, false, lambdaPreview);
    }

}
