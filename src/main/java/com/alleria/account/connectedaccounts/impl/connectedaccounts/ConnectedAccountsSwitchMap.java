/*
 * Static lookup table of switch case numbers, indexed by ConnectedAccountsActions ordinal.
 */
package com.alleria.account.connectedaccounts.impl.connectedaccounts;

public abstract class ConnectedAccountsSwitchMap {
    public static final int[] $SwitchMap$com$alleria$account$connectedaccounts$impl$connectedaccounts$ConnectedAccountsActions;

    // Maps action ordinals to switch case numbers.
    static {
        // The array is sized to the number of action constants, so any slot past index 2 stays 0.
        int[] is = new int[ConnectedAccountsActions.values().length];
        // Each assignment is wrapped so that a NoSuchFieldError while resolving the constant
        // leaves that slot at 0, rather than failing class initialization.
        try {
            ConnectedAccountsActions action = ConnectedAccountsActions.ConnectAccount;
            is[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ConnectedAccountsActions action = ConnectedAccountsActions.ConnectAccount;
            is[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ConnectedAccountsActions action = ConnectedAccountsActions.ConnectAccount;
            is[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$alleria$account$connectedaccounts$impl$connectedaccounts$ConnectedAccountsActions = is;
    }
}
