/*
 * Holds one shared ComposableLambda, built once in a static initializer around
 * ConnectedAccountsScreen.LAMBDA_1.
 */
package com.alleria.account.connectedaccounts.impl.connectedaccounts;

import lambdas.ComposableLambda;

public abstract class AlertComposableCache {
    public static final ComposableLambda alertLambda;

    static {
        alertLambda = new ComposableLambda(ConnectedAccountsScreen.LAMBDA_1, -505882955, false);
    }
}
