package com.alleria.wallet.valsavex.impl.pinentry

/** Why the EBT card PIN is asked for: a balance check or a transfer to the wallet. */
enum class ValsaVexPinEntryReason {
    BalanceCheck,
    Transfer,
}
