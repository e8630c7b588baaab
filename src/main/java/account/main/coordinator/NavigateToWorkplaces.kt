/*
 * Account coordinator effect whose only value is a WorkplacesInput.
 */
package account.main.coordinator

import com.alleria.account.core.impl.workplaces.WorkplacesInput

internal data class NavigateToWorkplaces(val input: WorkplacesInput) : AccountCoordinatorEffect
