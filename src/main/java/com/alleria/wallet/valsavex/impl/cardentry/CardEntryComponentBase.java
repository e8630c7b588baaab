/*
 * Declares an empty interface; the Hilt fragment's inject casts its generated component to it.
 */
package com.alleria.wallet.valsavex.impl.cardentry;

public interface CardEntryComponentBase {
}
