package app.repository

import app.benefits.GalveMexRepository as BenefitsManager
import app.benefits2.GalveMexPreferencesStore as GalveMexLocalStorage
import com.alleria.models.api.galvemex.GalveMexPreferences
import kotlinx.coroutines.flow.Flow

/**
 * Exposes the benefits manager and the marketplace preferences kept on the device.
 */
class GalveMexRepository(
    val galveMexManager: BenefitsManager,
    private val galveMexLocalStorage: GalveMexLocalStorage,
) {
    /** The stored marketplace preferences, read again on every change. */
    fun getGalveMexPreferences(): Flow<GalveMexPreferences> = galveMexLocalStorage.data

    /** Stores transform's result in one transaction. */
    suspend fun updateDatastore(transform: (GalveMexPreferences) -> GalveMexPreferences) {
        galveMexLocalStorage.update(transform)
    }
}
