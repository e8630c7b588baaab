package app.selmezo

import com.alleria.models.api.profile.Address

/** The user confirmed [address] on the address check screen. */
data class BlockerPayload(val address: Address)
