/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package com.alleria.wallet.valsavex.impl.cardentry;

public final class CardEntryModule {
}
