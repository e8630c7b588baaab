/*
 * Final class with no members, so it holds no state.
 */
package com.alleria.wallet.googlepay.impl.success;

public final class SuccessFragmentModule {
}
