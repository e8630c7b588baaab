/*
 * Wraps the shared ComposableCheckRunner once at class load in a ComposableLambdaImpl with a fixed
 * key and tracking off, and exposes it as transitionSpec.
 */
package app.compose.internal;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposeDefaults {
    public static final ComposableLambda transitionSpec;

    static {
        ComposableCheckRunner composableCheckRunner = ComposableCheckRunner.INSTANCE;
        transitionSpec = new ComposableLambdaImpl(-2114873218, false, composableCheckRunner);
    }
}
