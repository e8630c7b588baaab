/*
 * Declares an interface with no members, usable only as a type.
 */
package com.alleria.wallet.directdeposit.impl.takeover;

public interface DirectDepositTakeoverTag {}
