/*
 * Holds one ComposableLambda around GooglePaySuccessColumnContent.INSTANCE, created at class load
 * and shared.
 */
package com.alleria.wallet.googlepay.impl.success;

import compose.ComposableLambda;

public abstract class SuccessLambdaCache {
    public static final ComposableLambda lambdaCache = new ComposableLambda(GooglePaySuccessColumnContent.INSTANCE, -1668024014, false);
}
