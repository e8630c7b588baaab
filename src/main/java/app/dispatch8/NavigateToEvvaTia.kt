/*
 * Navigation effect showing the given blocker, such as AccountSetup or LocationAccess.
 */
package app.dispatch8

import com.alleria.rewards.impl.blocker.EvvaTia

internal data class NavigateToEvvaTia(
    val blocker: EvvaTia
) : RewardsNavigation
