/*
 * Declares a final class with no fields or methods.
 */
package com.alleria.wallet.directdeposit.impl.takeover;

public final class DirectDepositTakeoverConstants {}
