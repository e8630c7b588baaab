/*
 * Empty interface with no members and no supertypes.
 */
package com.alleria.wallet.savings.impl.goaldetails;

public interface GoalDetailsAction {
}
