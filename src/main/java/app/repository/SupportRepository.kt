package app.repository

import androidx.datastore.preferences.core.MutablePreferences
import app.parcel.api.ParcelableStringProvider

/**
 * Thin wrapper that forwards preference edits to the support storage.
 */
class SupportRepository(private val supportLocalStorage: ParcelableStringProvider) {
    /**
     * Applies [f] to the stored support data.
     */
    suspend fun saveSupportData(f: (MutablePreferences) -> Unit) {
        supportLocalStorage.update(f)
    }
}
