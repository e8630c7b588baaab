/*
 * Builds four static lookup tables once, at class load. Each maps an enum constant's position to a
 * small positive int, and every slot that no entry names is left at 0. Each table is sized from
 * its enum's values() at runtime, so it covers every constant present then. The first three tables
 * write fixed indices, while the AccountType table looks up positions with ordinal() at load time.
 */
package com.alleria.wallet.core.impl.coordinator;

import cardflow.CardFlowStep;
import cardformat.CardFormat;
import com.alleria.models.api.wallet.WalletActionType;
import walletmodel.AccountType;

public abstract class WalletCoordinatorSwitchMaps {
    /**
     * Each array is indexed by ordinal, and a read at an ordinal with no entry gets 0.
     */
    public static final int[] $SwitchMap$com$alleria$models$api$wallet$WalletActionType;
    public static final int[] $SwitchMap$cardflow$CardFlowStep;
    public static final int[] $SwitchMap$cardformat$CardFormat;
    public static final int[] $SwitchMap$walletmodel$AccountType;

    static {
        // The first three tables use the enum ordinals as fixed indices.
        int[] iArr = new int[WalletActionType.values().length];
        // Only NoSuchFieldError is caught; the JVM raises it when a referenced enum constant is
        // absent at runtime. The write in that block is then skipped and the slot stays 0.
        try {
            WalletActionType actionType = WalletActionType.ORDER_CARD;
            iArr[1] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            WalletActionType actionType = WalletActionType.ORDER_CARD;
            iArr[11] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            WalletActionType actionType = WalletActionType.ORDER_CARD;
            iArr[0] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            WalletActionType actionType = WalletActionType.ORDER_CARD;
            iArr[2] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            WalletActionType actionType = WalletActionType.ORDER_CARD;
            iArr[9] = 5;
        } catch (NoSuchFieldError unused) {
        }
        try {
            WalletActionType actionType = WalletActionType.ORDER_CARD;
            iArr[10] = 6;
        } catch (NoSuchFieldError unused) {
        }
        try {
            WalletActionType actionType = WalletActionType.ORDER_CARD;
            iArr[3] = 7;
        } catch (NoSuchFieldError unused) {
        }
        try {
            WalletActionType actionType = WalletActionType.ORDER_CARD;
            iArr[6] = 8;
        } catch (NoSuchFieldError unused) {
        }
        try {
            WalletActionType actionType = WalletActionType.ORDER_CARD;
            iArr[4] = 9;
        } catch (NoSuchFieldError unused) {
        }
        try {
            WalletActionType actionType = WalletActionType.ORDER_CARD;
            iArr[5] = 10;
        } catch (NoSuchFieldError unused) {
        }
        try {
            WalletActionType actionType = WalletActionType.ORDER_CARD;
            iArr[7] = 11;
        } catch (NoSuchFieldError unused) {
        }
        try {
            WalletActionType actionType = WalletActionType.ORDER_CARD;
            iArr[8] = 12;
        } catch (NoSuchFieldError unused) {
        }
        try {
            WalletActionType actionType = WalletActionType.ORDER_CARD;
            // Index 12 is written, so WalletActionType needs at least 13 constants. With fewer,
            // ArrayIndexOutOfBoundsException escapes the catch and class initialization fails.
            iArr[12] = 13;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$com$alleria$models$api$wallet$WalletActionType = iArr;
        int[] iArr2 = new int[CardFlowStep.values().length];
        try {
            CardFlowStep flowStep = CardFlowStep.Activation;
            // Only slot 0 gets a value, so every other CardFlowStep position reads 0.
            iArr2[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$cardflow$CardFlowStep = iArr2;
        int[] iArr3 = new int[CardFormat.values().length];
        try {
            CardFormat cardFormat = CardFormat.Physical;
            iArr3[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CardFormat cardFormat = CardFormat.Physical;
            iArr3[1] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CardFormat cardFormat = CardFormat.Physical;
            // Slots 0, 1 and 2 receive 1, 2 and 3, so CardFormat needs at least three constants.
            iArr3[2] = 3;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$cardformat$CardFormat = iArr3;
        int[] iArr4 = new int[AccountType.values().length];
        try {
            // Because ordinal() is used, the slot follows the constant wherever it is declared.
            // For example, if MINOR is declared third, iArr4[2] becomes 2.
            iArr4[AccountType.PAYCARD.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr4[AccountType.MINOR.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr4[AccountType.STANDARD.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$walletmodel$AccountType = iArr4;
    }
}
