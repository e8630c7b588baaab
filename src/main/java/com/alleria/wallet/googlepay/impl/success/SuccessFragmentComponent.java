/*
 * Empty interface; inject casts the fragment's component object to it.
 */
package com.alleria.wallet.googlepay.impl.success;

public interface SuccessFragmentComponent {
}
