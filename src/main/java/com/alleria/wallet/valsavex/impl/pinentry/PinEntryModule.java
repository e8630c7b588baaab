/*
 * Declares an empty final class with no members or behaviour.
 */
package com.alleria.wallet.valsavex.impl.pinentry;

public final class PinEntryModule {}
