package app.compose.internal;

import composeinternal.RestartableLambda;

public abstract class ComposeDefaults {
    public static final RestartableLambda transitionSpec;

    static {
        ComposableCheckRunner composableCheckRunner = ComposableCheckRunner.INSTANCE;
        // The integer is this lambda's fixed group key; false marks it as not tracked.
        transitionSpec = new RestartableLambda(composableCheckRunner, -2114873218, false);
    }
}
