/*
 * Wraps the add-workplace flow's result, which may be null, as an action.
 */
package com.alleria.account.core.impl.workplaces

import com.alleria.onboarding.locations.api.addworkplace.AddWorkplaceCoordinatorOutput as WorkplaceResult

data class HandleAddWorkplaceOutput(val output: WorkplaceResult?) : WorkplacesAction
