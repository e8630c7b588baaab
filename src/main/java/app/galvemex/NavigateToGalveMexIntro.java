/*
 * Immutable destination that carries one flag, showClose. equals and hashCode use only that flag,
 * so instances built with the same flag are interchangeable as map keys.
 */
package app.galvemex;

public final class NavigateToGalveMexIntro implements GalveMexDestination {
    public final boolean showClose;

    public NavigateToGalveMexIntro(boolean showClose) {
        this.showClose = showClose;
    }

    @Override
    public boolean equals(Object o) {
        // Identity returns true at once. Otherwise the other object must be this type and hold the
        // same flag.
        if (this != o) {
            if (o instanceof NavigateToGalveMexIntro) {
                NavigateToGalveMexIntro other = (NavigateToGalveMexIntro) o;
                if (this.showClose == other.showClose) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.showClose);
    }

    @Override
    public String toString() {
        // For a true flag this produces NavigateToGalveMexIntro(showClose=true).
        StringBuilder sb = new StringBuilder("NavigateToGalveMexIntro(showClose=");
        sb.append(this.showClose);
        sb.append(")");
        return sb.toString();
    }
}
