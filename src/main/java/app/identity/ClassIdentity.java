package app.identity;

/**
 * Key type whose instances all compare equal to each other.
 */
public final class ClassIdentity {
    public final String className = ClassIdentity.class.getName();

    @Override
    public final boolean equals(Object other) {
        return other instanceof ClassIdentity;
    }

    @Override
    public final int hashCode() {
        // Every instance hashes alike, matching equals, which treats all instances as one key.
        return ClassIdentity.class.hashCode();
    }
}
