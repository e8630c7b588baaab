/*
 * Empty marker interface; it declares no methods for implementers to provide.
 */
package com.alleria.wallet.valsavex.impl.transfer.confirmation;

public interface FragmentComponent {
}
