/*
 * Looks up a token through the view model's token store.
 */
package com.alleria.wallet.core.impl.main

import app.ui5.lookupByToken

private suspend fun WalletMainViewModel.lookupByToken(token: String) =
    tokenStore.lookupByToken(token)
