/*
 * Base type for constraint results, such as Satisfied or NotMetConstraint with a reason code.
 */
package app.work;

public abstract class ConstraintState {
}
