/*
 * Adds no members to ParcelableEvent; it only gives the intro's outputs a common type.
 */
package com.alleria.wallet.savings.impl.intro;

import app.dialog.state.ParcelableEvent;

public interface SavingsIntroOutput extends ParcelableEvent {}
