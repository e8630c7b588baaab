/*
 * Holds two composable lambdas built once when the class loads: one wraps BackAction.primary and
 * the other wraps BackAction.secondary, each with its own fixed key.
 */
package com.alleria.branch.onboarding.impl.landing;

import compose.ComposableLambda;

public abstract class BranchLandingComposables {
    public static final ComposableLambda primaryLambda;
    public static final ComposableLambda secondaryLambda;

    static {
        BackAction obj = BackAction.primary;
        primaryLambda = new ComposableLambda(obj, -1355097295, false);
        ComposableLambda composableLambda = new ComposableLambda(BackAction.secondary, -177292225, false);
        secondaryLambda = composableLambda;
    }
}
