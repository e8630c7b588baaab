/*
 * Both methods hand their transform straight to SupportLocalStorage.update, so they have the same
 * effect.
 */
package app.repository

import com.alleria.models.api.support.SupportPreferences

class SupportRepository(val supportLocalStorage: SupportLocalStorage) {
    /**
     * Applies [f] to the stored support data.
     */
    suspend fun saveSupportData(f: (SupportPreferences) -> SupportPreferences) {
        supportLocalStorage.update(f)
    }

    /**
     * Same effect as saveSupportData.
     */
    suspend fun updatePreferences(transform: (SupportPreferences) -> SupportPreferences) {
        supportLocalStorage.update(transform)
    }
}
