/*
 * Builds a table once at class load that maps the PERSONAL_LOANS ordinal to 1 and the
 * SAVINGS_ACCOUNTS ordinal to 2, while every other ordinal stays 0.
 */
package app.galvemex;

import app.products.ProductType;

/**
 * Maps {@link ProductType} ordinals to switch case indices.
 */
public abstract class ProductTypeOrdinalMap {
    public static final int[] $SwitchMap$app$products$ProductType;

    static {
        int[] map = new int[ProductType.values().length];
        try {
            // If a constant is missing, the NoSuchFieldError is caught so the remaining entries
            // are still filled.
            map[ProductType.PERSONAL_LOANS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ProductType.SAVINGS_ACCOUNTS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$products$ProductType = map;
    }
}
