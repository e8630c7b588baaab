package contracts

import com.alleria.models.api.location.LocationPreferences

/**
 * The stored preferences of the user's current location, and what that location offers.
 */
interface LocationPreferencesSource {
    fun hasWallet(): Boolean

    fun hasEwa(): Boolean

    fun hasGalveMex(): Boolean

    fun getLocationId(): String

    fun getPreferences(): LocationPreferences

    suspend fun updatePreferences(transform: (LocationPreferences) -> LocationPreferences)
}
