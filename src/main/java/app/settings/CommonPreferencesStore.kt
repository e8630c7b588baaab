package app.settings

import android.content.Context
import auth.SecurityCheckContract
import app.content.DataStoreFactory
import datastore.MoshiSerializer
import com.alleria.models.api.common.CommonPreferences
import com.squareup.moshi.Moshi

class CommonPreferencesStore(
    private val context: Context,
    moshi: Moshi,
) : SecurityCheckContract {
    /**
     * File-backed store named "common_preferences". When there is no stored value it starts from
     * CommonPreferences().
     */
    private val Context.preferencesStore by DataStoreFactory.create(
        "common_preferences",
        MoshiSerializer(moshi, CommonPreferences::class.java, CommonPreferences()),
        { CommonPreferences() },
        { emptyList() },
    )

    /**
     * Only tutorialProgressSeen is cleared, and every other stored field keeps its value.
     */
    override suspend fun reset() {
        context.preferencesStore.update {
            it.copy(tutorialProgressSeen = false)
        }
    }
}
