package com.alleria.wallet.googlepay.impl.addcard;

/**
 * Marker for add-card results.
 */
public interface AddCardToGooglePayResult {
}
