/*
 * Looks up the given key against payRepository through LocationLookup.lookup and returns its
 * result.
 */
package com.alleria.wallet.core.impl.coordinator

import app.ui5.LocationLookup

private suspend fun WalletCoordinator.keyed(key: String) = LocationLookup.lookup(payRepository, key)
