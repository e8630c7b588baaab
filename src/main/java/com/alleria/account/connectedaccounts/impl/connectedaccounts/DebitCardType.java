/*
 * Account type for the debit card, with one shared DEBIT_CARD value whose four ints are handed to
 * ConnectedAccountType. Equality is by class alone, so any two DebitCardType objects are equal,
 * which matches the constant hash code.
 */
package com.alleria.account.connectedaccounts.impl.connectedaccounts;

public final class DebitCardType extends ConnectedAccountType {
    public static final DebitCardType DEBIT_CARD = new DebitCardType(2131952731, 2131952792, 2131953177, 2131952226);

    public DebitCardType(int i, int i2, int i3, int i4) {
        super(i, i2, i3, i4);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof DebitCardType;
    }

    @Override
    public final int hashCode() {
        return -1338087649;
    }

    @Override
    public final String toString() {
        return "DebitCard";
    }
}
