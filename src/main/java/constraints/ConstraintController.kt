/*
 * Base for controllers that hold a shared tracker and a priority, and test both a WorkSpec and a
 * tracked value.
 */
package constraints

import session.WorkSpec
import trackers.ConstraintTracker

abstract class ConstraintController<T>(
    val tracker: ConstraintTracker<T>
) {
    abstract val priority: Int
    abstract fun isConstrained(workSpec: WorkSpec): Boolean
    abstract fun isSatisfied(value: T): Boolean
}
