/*
 * Holds three shared ComposableLambda constants, each built once at class load from a content
 * reference, an int constant and false, so every caller reuses the same instances.
 */
package com.alleria.account.connectedaccounts.impl.connectedaccounts;

import composables.ComposableLambda;

public abstract class ConnectedAccountsViewStates {
    public static final ComposableLambda disconnectWalletState = new ComposableLambda(ConnectedAccountsScreen.CONTENT, -1176969116, false);
    public static final ComposableLambda disconnectAccountState = new ComposableLambda(BottomSheetIconRenderer.ICON_ROW_3, -955717669, false);
    public static final ComposableLambda disconnectDebitCardState = new ComposableLambda(BottomSheetIconRenderer.ICON_ROW_4, -1948921852, false);
}
