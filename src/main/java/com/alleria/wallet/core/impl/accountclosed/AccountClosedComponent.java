/*
 * Empty interface; Hilt_AccountClosedFragment casts its generated component to it.
 */
package com.alleria.wallet.core.impl.accountclosed;

public interface AccountClosedComponent {
}
