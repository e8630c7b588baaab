package com.alleria.account.core.impl.workplaces

import app.workplace.WorkplaceResult

/**
 * Output is null when the add flow returns no result.
 */
data class HandleAddWorkplaceOutput(val output: WorkplaceResult?) : WorkplacesAction
