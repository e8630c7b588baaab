/*
 * Builds four shared ComposableLambda instances once, when the class is initialized. One wraps
 * ConnectedAccountsScreen.LAMBDA_0 and three wrap the ConnectedAccountsIconRows entries. Each gets
 * its own fixed integer and false as the third argument.
 */
package com.alleria.account.connectedaccounts.impl.connectedaccounts;

import lambdas.ComposableLambda;

public abstract class ConnectedAccountsComposableCache {
    public static final ComposableLambda screenLambda;
    public static final ComposableLambda iconRowLambda0;
    public static final ComposableLambda iconRowLambda1;
    public static final ComposableLambda iconRowLambda2;

    static {
        screenLambda = new ComposableLambda(ConnectedAccountsScreen.LAMBDA_0, 726232179, false);
        iconRowLambda0 = new ComposableLambda(ConnectedAccountsIconRows.ICON_ROW_0, 1734857500, false);
        iconRowLambda1 = new ComposableLambda(ConnectedAccountsIconRows.ICON_ROW_1, -449681197, false);
        iconRowLambda2 = new ComposableLambda(ConnectedAccountsIconRows.ICON_ROW_2, -1978493193, false);
    }
}
