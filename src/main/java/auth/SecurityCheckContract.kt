package auth

import com.alleria.models.api.common.CommonPreferences

/**
 * The app-wide common preferences storage (theme setting, shown maintenance ids, review prompt
 * time) that CommonDataRepository reads and updates.
 */
interface SecurityCheckContract {
    suspend fun getData(): CommonPreferences

    suspend fun updateData(transform: (CommonPreferences) -> CommonPreferences): CommonPreferences
}
