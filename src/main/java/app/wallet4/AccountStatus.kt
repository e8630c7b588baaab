package app.wallet4

/** A card's or digital wallet token's state (UNACTIVATED, ACTIVE, SUSPENDED, TERMINATED, UNKNOWN), read by name. */
typealias AccountStatus = com.alleria.models.api.wallet.CardState
