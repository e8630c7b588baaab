/*
 * Account coordinator effect whose only value is an AppearanceInput.
 */
package account.main.coordinator

import com.alleria.account.core.impl.appearance.AppearanceInput

internal data class NavigateToAppearance(val input: AppearanceInput) : AccountCoordinatorEffect
