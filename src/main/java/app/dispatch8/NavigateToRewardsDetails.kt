/*
 * Navigation effect opening rewards details; the view model passes a merchant deep link.
 */
package app.dispatch8

import com.alleria.rewards.impl.details.RewardsDetailsInput

internal data class NavigateToRewardsDetails(
    val input: RewardsDetailsInput
) : RewardsNavigation
