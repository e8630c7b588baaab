/*
 * Keeps one GalveMexPreferences object in a DataStore file that is read and written through a
 * Moshi serializer. Callers watch the stored value through data and change it through update. A
 * file that cannot be read is replaced by default preferences, and no migrations run.
 */
package app.benefits2

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.dataStore
import app.store.ClearableStore
import datastore.MoshiSerializer
import com.alleria.models.api.galvemex.GalveMexPreferences
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.Flow

class GalveMexPreferencesStore(
  val context: Context,
  moshi: Moshi
) : ClearableStore {

  companion object {
    private const val BENEFITS_MARKETPLACE_PREFERENCES_STORAGE_ID =
      "benefits_marketplace_preferences"
  }

  private val Context.preferencesStore: DataStore<GalveMexPreferences> by dataStore(
    fileName = BENEFITS_MARKETPLACE_PREFERENCES_STORAGE_ID,
    serializer = MoshiSerializer(
        moshi,
        GalveMexPreferences::class.java,
        GalveMexPreferences()
    ),
    corruptionHandler = ReplaceFileCorruptionHandler {
      // The same default object is the serializer's default value and the replacement content for
      // a corrupt file.
      GalveMexPreferences()
    },
    produceMigrations = {
      emptyList()
    }
  )

  /**
   * Clearing does nothing here; the stored preferences survive a reset.
   */
  override suspend fun clearPreferences() = Unit

  /** The stored preferences, as they change. */
  val data: Flow<GalveMexPreferences> get() = context.preferencesStore.data

  /** Stores transform's result in one transaction. */
  suspend fun update(transform: (GalveMexPreferences) -> GalveMexPreferences) {
    // transform receives the current stored value, and its result becomes the new value that data
    // emits.
    context.preferencesStore.updateData { transform(it) }
  }
}
