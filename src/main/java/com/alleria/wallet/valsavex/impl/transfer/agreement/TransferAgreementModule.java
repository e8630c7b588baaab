/*
 * Declares an empty final class with no fields, methods or behaviour.
 */
package com.alleria.wallet.valsavex.impl.transfer.agreement;

public final class TransferAgreementModule {}
