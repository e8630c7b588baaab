/*
 * Stateless constraint result; callers share INSTANCE, which compares by identity.
 */
package app.work;

public final class Satisfied extends ConstraintState {
    public static final Satisfied INSTANCE = new Satisfied();
}
