/*
 * Holds one static d_2, built at class load from AccountClosedCardContent.INSTANCE, a fixed int
 * and false.
 */
package com.alleria.wallet.core.impl.accountclosed;

import I0.d_2;

public abstract class AccountClosedComposables {
    public static final d_2 screen = new d_2(AccountClosedCardContent.INSTANCE, -658999191, false);
}
