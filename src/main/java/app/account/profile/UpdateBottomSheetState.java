/*
 * Field-free event whose instances all compare equal, share the hash of false and print as
 * UpdateShowBottomSheet(showBottomSheet=false), so any two can be used interchangeably.
 */
package app.account.profile;

public final class UpdateBottomSheetState implements AccountEvent {
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UpdateBottomSheetState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(false);
    }

    @Override
    public final String toString() {
        return "UpdateShowBottomSheet(showBottomSheet=" + false + ")";
    }
}
