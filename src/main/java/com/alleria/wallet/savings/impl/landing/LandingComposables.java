/*
 * Holds five shared ComposableLambda wrappers built once at class load. Each pairs a rendering
 * function from LandingContentLambda or LandingSectionRenderer with a fixed integer key and false
 * as its third argument, so callers reuse the same instances.
 */
package com.alleria.wallet.savings.impl.landing;

import lambdas.ComposableLambda;

public abstract class LandingComposables {

    public static final ComposableLambda iconComposable = new ComposableLambda(LandingContentLambda.iconLambda, 1724973908, false);
    public static final ComposableLambda titleComposable = new ComposableLambda(LandingSectionRenderer.FirstSection, 1367269653, false);
    public static final ComposableLambda subtitleComposable = new ComposableLambda(LandingSectionRenderer.SecondSection, 1173116897, false);
    public static final ComposableLambda bodyComposable = new ComposableLambda(LandingSectionRenderer.ThirdSection, -1298173905, false);
    public static final ComposableLambda spinnerComposable = new ComposableLambda(LandingContentLambda.spinnerLambda, -271680015, false);
}
