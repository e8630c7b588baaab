package com.alleria.account.core.impl.main

import results.orDefault

/** Loads the first value from the service, defaulting to false. */
suspend fun AccountMainViewModel.loadFirst(): Boolean {
    val service = this.service
    val result = service.api.fetchFirst()
    // A failed or empty result yields false.
    return result.orDefault(false)
}
