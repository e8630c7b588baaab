/*
 * Singleton StatusLabel whose toString is "Paid". equals accepts any PaidStatus, hashCode is a
 * fixed constant, and INSTANCE passes two int values, mode 1 and marker 0.
 */
package com.alleria.transactiondetails.impl.details;



public final class PaidStatus extends StatusLabel {
    public static final PaidStatus INSTANCE = new PaidStatus(2131952261, 2131952260, 1, (byte) 0);

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof PaidStatus);
    }

    @Override
    public final int hashCode() {
        return -295936691;
    }

    @Override
    public final String toString() {
        return "Paid";
    }

    public PaidStatus(int textRes, int descriptionRes, int mode, byte marker) {
        super(textRes, descriptionRes, mode, marker);
    }
}
