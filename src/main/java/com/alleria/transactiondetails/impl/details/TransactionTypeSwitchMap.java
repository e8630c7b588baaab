/*
 * Lookup tables filled once when the class loads. The TransactionType table maps the three dispute
 * adjustment constants, by ordinal, to 1, 2 and 3, and leaves all other entries 0. Each store has
 * its own try block, so a constant missing from the runtime enum throws NoSuchFieldError, which is
 * swallowed, leaving only that entry 0.
 */
package com.alleria.transactiondetails.impl.details;

import com.alleria.models.api.wallet.TransactionType;

public abstract class TransactionTypeSwitchMap {
  public static final int[] $SwitchMap$com$alleria$models$api$wallet$TransactionType;
  public static final int[] $SwitchMap$com$alleria$transactiondetails$impl$details$AdjustmentKind;

  static {
    int[] transactionTypes = new int[TransactionType.values().length];
    try {
      transactionTypes[TransactionType.DISPUTE_CREDIT_ADJUSTMENT.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      transactionTypes[TransactionType.DISPUTE_DEBIT_ADJUSTMENT.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
    try {
      transactionTypes[TransactionType.PARTIAL_DISPUTE_DEBIT_ADJUSTMENT.ordinal()] = 3;
    } catch (NoSuchFieldError e) {
    }
    $SwitchMap$com$alleria$models$api$wallet$TransactionType = transactionTypes;
    // This array is published as the AdjustmentKind switch map.
    int[] adjustmentKinds = new int[AdjustmentKind.values().length];
    try {
      // Fixed indices 1 and 2 are used, not ordinal(). The array needs at least three slots, since
      // ArrayIndexOutOfBoundsException is not caught here.
      adjustmentKinds[1] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      AdjustmentKind kind = AdjustmentKind.OTHER;
      adjustmentKinds[2] = 2;
    } catch (NoSuchFieldError e) {
    }
    // This TransactionCategory table is built but never published; it is indexed by fixed positions
    // 0, 3 and 4.
    int[] categories = new int[TransactionCategory.values().length];
    try {
      categories[0] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      TransactionCategory category = TransactionCategory.REWARD;
      categories[3] = 2;
    } catch (NoSuchFieldError e) {
    }
    try {
      TransactionCategory category = TransactionCategory.REWARD;
      categories[4] = 3;
    } catch (NoSuchFieldError e) {
    }
    $SwitchMap$com$alleria$transactiondetails$impl$details$AdjustmentKind = adjustmentKinds;
  }
}
