/*
 * Empty interface; Hilt_GoalDetailsFragment.inject casts its generated component to this type.
 */
package com.alleria.wallet.savings.impl.goaldetails;

public interface GoalDetailsComponent {
}
