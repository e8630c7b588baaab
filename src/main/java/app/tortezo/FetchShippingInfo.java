/*
 * Immutable event carrying one flag, forInitialScreen, with value equality: two events with the
 * same flag compare equal and hash alike.
 */
package app.tortezo;

import app.crossfade.ToStringHelper;

public final class FetchShippingInfo implements ViewEvent {
    public final boolean forInitialScreen;
    
    public FetchShippingInfo(boolean forInitialScreen) {
        this.forInitialScreen = forInitialScreen;
    }
    
    @Override
    public final String toString() {
        return ToStringHelper.appendBoolean(new StringBuilder("FetchShippingInfo(forInitialScreen="), forInitialScreen, ")");
    }
    
    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so only two hash values ever
        // occur.
        return Boolean.hashCode(forInitialScreen);
    }
    
    @Override
    public final boolean equals(Object other) {
        // The same instance returns true at once; null or any other type fails the instanceof test
        // and returns false.
        if (this != other) {
            if (other instanceof FetchShippingInfo) {
                FetchShippingInfo that = (FetchShippingInfo) other;
                if (forInitialScreen == that.forInitialScreen) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
