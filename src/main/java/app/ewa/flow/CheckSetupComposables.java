package app.ewa.flow;

import I0.d_2;

/**
 * Holds the wrapped divider lambda under a fixed key, which must stay stable.
 */
public abstract class CheckSetupComposables {
    public static final d_2 CONTENT_LAMBDA;

    static {
        CheckSetupContent checkSetupContent = CheckSetupContent.INSTANCE;
        CONTENT_LAMBDA = new d_2(checkSetupContent, -1976899681, false);
    }
}
