/*
 * Stateless singleton action; equality is by type alone, so any Finish equals INSTANCE, and the
 * fixed hashCode stays consistent with that.
 */
package app.briradex.coordinator;

public final class Finish implements AdvanceAction {

    /**
     * Shared instance, so emitters need not allocate a fresh object each time.
     */
    public static final Finish INSTANCE = new Finish();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Finish)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1841423519;
    }

    @Override
    public final String toString() {
        return "Finish";
    }
}
