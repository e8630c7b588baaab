package com.alleria.account.core.impl.main

import results.orDefault

/** Loads the second value from the service, defaulting to false. */
suspend fun AccountMainViewModel.loadSecond(): Boolean {
    val service = this.service
    val result = service.api.fetchSecond()
    // A failed or empty result yields false.
    return result.orDefault(false)
}
