/*
 * Empty marker interface; inject in the Hilt fragment casts its generated component to it.
 */
package com.alleria.wallet.googlepay.impl.addcard;

public interface AddCardComponent {
}
