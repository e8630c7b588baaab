/*
 * Runs LocationLookup with the coordinator's payRepository and the given string, returning the
 * untyped result.
 */
package com.alleria.wallet.core.impl.coordinator

import app.ui5.LocationLookup

suspend fun DataFetcher(this_bookmark: WalletCoordinator, payRepository: String): Any? {
    return LocationLookup.lookup(this_bookmark.payRepository, payRepository)
}
