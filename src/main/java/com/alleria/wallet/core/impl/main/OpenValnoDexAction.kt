package com.alleria.wallet.core.impl.main

/** The instant pay cell of the cash flow list: opens the EWA tab. */
data object OpenValnoDexAction : WalletMainAction
