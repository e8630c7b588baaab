/*
 * Declares a Jetpack DataStore of PayPreferences in the pay_preferences file, serialized through
 * Moshi and given a default PayPreferences. An unreadable file is replaced by a fresh default
 * instead of failing reads, and the migration factory returns an empty list, so nothing is
 * migrated.
 */
package app.config4

import android.content.Context

import androidx.datastore.core.DataMigration
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.dataStore

import datastore.MoshiSerializer as ComposeKey
import app.preferences.PreferencesStore

import com.alleria.models.api.pay.PayPreferences
import com.squareup.moshi.Moshi

class PayPreferencesStore(
    private val context: Context,
    moshi: Moshi,
) : PreferencesStore {
    /** The pay preferences file; nothing older is migrated into it. */
    private val Context.values by dataStore(
        "pay_preferences",
        ComposeKey(moshi, PayPreferences::class.java, PayPreferences()),
        ReplaceFileCorruptionHandler { PayPreferences() },
        { _: Context -> emptyList<DataMigration<PayPreferences>>() },
    )

    override suspend fun clear() {
    }
}
