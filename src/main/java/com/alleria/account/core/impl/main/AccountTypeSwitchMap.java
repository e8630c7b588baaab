/*
 * Built once at class load, this maps each AccountType ordinal to a case number: STANDARD 1,
 * PAYCARD 2, MINOR 3, every other ordinal 0.
 */
package com.alleria.account.core.impl.main;

import app.account.AccountType;

public abstract class AccountTypeSwitchMap {
  public static final int[] $EnumSwitchMapping$0;

  static {
    $EnumSwitchMapping$0 = new int[AccountType.values().length];
    // Each store has its own try, so a constant missing at runtime leaves only its slot at 0.
    try {
      $EnumSwitchMapping$0[AccountType.STANDARD.ordinal()] = 1;
    } catch (NoSuchFieldError _e) {

    }
    try {
      $EnumSwitchMapping$0[AccountType.PAYCARD.ordinal()] = 2;
    } catch (NoSuchFieldError _e) {

    }
    try {
      $EnumSwitchMapping$0[AccountType.MINOR.ordinal()] = 3;
    } catch (NoSuchFieldError _e) {

    }
  }
}
