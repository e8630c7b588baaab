package com.alleria.account.connectedaccounts.impl.connectedaccounts;

/**
 * EBT cash card account type; the four integers are passed to ConnectedAccountType as they stand.
 */
public final class ValsaVexCardType extends ConnectedAccountType {
    public static final ValsaVexCardType EBT_CASH_CARD = new ValsaVexCardType(2131952732, 2131952793, 2131953178, 2131952230);

    public ValsaVexCardType(int i, int i2, int i3, int i4) {
        super(i, i2, i3, i4);
    }

    /**
     * Any ValsaVexCardType equals any other, matching the constant hash code below, so equality
     * checks against EBT_CASH_CARD hold for every instance.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof ValsaVexCardType;
    }

    @Override
    public final int hashCode() {
        return -1194581571;
    }

    @Override
    public final String toString() {
        return "ValsaVexCard";
    }
}
