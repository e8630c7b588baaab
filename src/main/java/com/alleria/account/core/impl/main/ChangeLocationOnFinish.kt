/*
 * Coordinator effect that carries the Location to switch to on finish.
 */
package com.alleria.account.core.impl.main

import com.alleria.models.api.location.Location

data class ChangeLocationOnFinish(
        val location: Location,
    ) : AccountCoordinatorEffect
