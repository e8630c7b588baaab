/*
 * Account coordinator output carrying a WorkplacesViewEffect, which may be null.
 */
package account.main.coordinator

import com.alleria.account.core.impl.workplaces.WorkplacesViewEffect

internal data class HandleWorkplacesOutput(val output: WorkplacesViewEffect?) : AccountCoordinatorOutput
