/*
 * Three lookup tables built once at class load. ProgressStatus, TransactionType and WalletType
 * constants map to case numbers from 1, with 0 for any unset entry. Each store is wrapped in a
 * NoSuchFieldError catch, so a constant absent at runtime only leaves its slot 0 and the remaining
 * stores still run.
 */
package com.alleria.transactiondetails.impl.details;

import com.alleria.models.api.wallet.TransactionType;

import status.ProgressStatus;
import wallet.WalletType;

public abstract class WalletSwitchMaps {
  public static final int[] $SwitchMap$status$ProgressStatus;
  public static final int[] $SwitchMap$com$alleria$models$api$wallet$TransactionType;
  public static final int[] $SwitchMap$wallet$WalletType;

  static {
    int[] statuses = new int[ProgressStatus.values().length];
    try {
      // Only ProgressStatus.Pending is read, in each try. Fixed indices 0 and 1 receive 1 and 2,
      // so the enum needs at least two constants.
      ProgressStatus status = ProgressStatus.Pending;
      statuses[0] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      ProgressStatus status = ProgressStatus.Pending;
      statuses[1] = 2;
    } catch (NoSuchFieldError e) {
    }
    $SwitchMap$status$ProgressStatus = statuses;
    // Seven constants map by ordinal to 1 through 7; for example REWARD maps to 1, ADVANCE to 4
    // and BACKUP_BALANCE_REPAYMENT to 7.
    int[] transactionTypes = new int[TransactionType.values().length];
    try {
      transactionTypes[TransactionType.REWARD.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      transactionTypes[TransactionType.BANK_DISBURSEMENT.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
    try {
      transactionTypes[TransactionType.CARD_DISBURSEMENT.ordinal()] = 3;
    } catch (NoSuchFieldError e) {
    }
    try {
      transactionTypes[TransactionType.ADVANCE.ordinal()] = 4;
    } catch (NoSuchFieldError e) {
    }
    try {
      transactionTypes[TransactionType.ADVANCE_REPAYMENT.ordinal()] = 5;
    } catch (NoSuchFieldError e) {
    }
    try {
      transactionTypes[TransactionType.BACKUP_BALANCE.ordinal()] = 6;
    } catch (NoSuchFieldError e) {
    }
    try {
      transactionTypes[TransactionType.BACKUP_BALANCE_REPAYMENT.ordinal()] = 7;
    } catch (NoSuchFieldError e) {
    }
    $SwitchMap$com$alleria$models$api$wallet$TransactionType = transactionTypes;
    // Two wallet type constants map to 1 and 2 by ordinal; every other wallet type stays 0.
    int[] walletTypes = new int[WalletType.values().length];
    try {
      walletTypes[WalletType.APPLE_PAY.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      walletTypes[WalletType.ANDROID_PAY.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
    $SwitchMap$wallet$WalletType = walletTypes;
  }
}
