/*
 * Singleton StatusLabel whose toString is "Pending". equals matches any PendingStatus instance,
 * hashCode never varies, and INSTANCE passes two int values, mode 1 and marker 0.
 */
package com.alleria.transactiondetails.impl.details;



public final class PendingStatus extends StatusLabel {
    public static final PendingStatus INSTANCE = new PendingStatus(2131953041, 2131953040, 1, (byte) 0);

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof PendingStatus);
    }

    @Override
    public final int hashCode() {
        return 1437135734;
    }

    @Override
    public final String toString() {
        return "Pending";
    }

    public PendingStatus(int textRes, int descriptionRes, int mode, byte marker) {
        super(textRes, descriptionRes, mode, marker);
    }
}
