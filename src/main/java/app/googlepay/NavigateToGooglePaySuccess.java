/*
 * Immutable navigation value that carries one flag, forInitial. equals and hashCode use only that
 * flag, so instances built with the same flag are interchangeable as map keys.
 */
package app.googlepay;

public final class NavigateToGooglePaySuccess implements GooglePayNavigation {
    public final boolean forInitial;

    public NavigateToGooglePaySuccess(boolean forInitial) {
        this.forInitial = forInitial;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Null or any other type fails the instanceof test and yields false.
        if (o instanceof NavigateToGooglePaySuccess) {
            NavigateToGooglePaySuccess that = (NavigateToGooglePaySuccess) o;
            if (forInitial == that.forInitial) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(forInitial);
    }

    @Override
    public String toString() {
        String classNameStr = "NavigateToGooglePaySuccess";
        String fieldStr1 = "forInitial=" + forInitial;

        // With forInitial false this produces NavigateToGooglePaySuccess(forInitial=false).
        String banner = classNameStr + "(" + fieldStr1 + ")";
        return banner;
    }
}
