/*
 * Builds an int table at class load, sized to EmployerPillLayout's constants; position 2 gets 1 by
 * fixed index and all other positions stay 0.
 */
package com.alleria.wallet.directdeposit.impl.employerselection;

// Ordinal lookup table for switches over EmployerPillLayout.
public abstract class EmployerSelectionSwitchMap {
    public static final int[] $SwitchMap$com$alleria$wallet$directdeposit$impl$employerselection$EmployerPillLayout;

    static {
        int[] mapping = new int[EmployerPillLayout.values().length];
        try {
            // If ADD_PILL is missing, the NoSuchFieldError is caught and the table stays all zero.
            EmployerPillLayout pill = EmployerPillLayout.ADD_PILL;
            mapping[2] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$alleria$wallet$directdeposit$impl$employerselection$EmployerPillLayout = mapping;
    }
}
