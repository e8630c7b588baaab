/*
 * Builds two int tables once at class load, indexed by enum position, that give AppBrand and
 * AccountKind constants small case numbers; every position not set stays 0.
 */
package com.alleria.wallet.directdeposit.impl.employerselection;

import core.AppBrand;

import app.wallet4.AccountKind;

// Ordinal lookup tables for switches over AppBrand and AccountKind.
public abstract class EmployerSelectionEnumMaps {
    public static final int[] $SwitchMap$core$AppBrand;
    public static final int[] $SwitchMap$wallet$AccountKind;

    static {
        int[] mapping = new int[AppBrand.values().length];
        try {
            AppBrand brand = AppBrand.Branch;
            // AppBrand positions 0, 4 and 5 receive 1, 2 and 3 by fixed index, not through
            // ordinal().
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            AppBrand brand = AppBrand.Branch;
            mapping[4] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            AppBrand brand = AppBrand.Branch;
            mapping[5] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$core$AppBrand = mapping;
        int[] mapping2 = new int[AccountKind.values().length];
        try {
            // Entries follow ordinal(), so MINOR gets 1 and PAYCARD gets 2 wherever those
            // constants sit; if a constant is missing, the NoSuchFieldError is caught and its
            // entry stays 0.
            mapping2[AccountKind.MINOR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping2[AccountKind.PAYCARD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$wallet$AccountKind = mapping2;
    }
}
