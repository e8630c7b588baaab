package app.repository

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.dataStore
import com.alleria.models.api.support.SupportPreferences
import com.squareup.moshi.Moshi
import datastore.MoshiSerializer
import kotlinx.coroutines.flow.first

/** The support settings kept on the device (whether the user is signed in to Zendesk), in a DataStore file. */
class SupportLocalStorage(
    private val context: Context,
    moshi: Moshi,
) {
    private val Context.dataStore: DataStore<SupportPreferences> by dataStore(
        fileName = "support_preferences",
        serializer = MoshiSerializer(moshi, SupportPreferences::class.java, SupportPreferences()),
        corruptionHandler = ReplaceFileCorruptionHandler { SupportPreferences() },
        produceMigrations = { emptyList() },
    )

    suspend fun load(): SupportPreferences = context.dataStore.data.first()

    suspend fun update(transform: (SupportPreferences) -> SupportPreferences): SupportPreferences =
        context.dataStore.updateData { transform(it) }
}
