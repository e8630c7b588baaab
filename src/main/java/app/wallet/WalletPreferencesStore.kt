package app.wallet

import android.content.Context
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.dataStore
import androidx.datastore.core.DataStore
import datastore.MoshiSerializer
import com.alleria.models.api.wallet.WalletPreferences
import com.squareup.moshi.Moshi

/**
 * Also the DataStore file name, so changing it leaves earlier saved preferences unread.
 */
private const val preferenceKey = "wallet_preferences"

class WalletPreferencesStore(
    private val context: Context,
    moshi: Moshi,
) {
    // Wallet preferences persisted through a Moshi-backed DataStore file
    private val Context.preferences by dataStore(
        fileName = preferenceKey,
        serializer = MoshiSerializer(moshi, WalletPreferences::class.java, WalletPreferences()),
        corruptionHandler = ReplaceFileCorruptionHandler { WalletPreferences() },
        produceMigrations = { emptyList() },
    )

    /** The wallet preferences store, for the screens that read and update it. */
    val dataStore: DataStore<WalletPreferences> get() = context.preferences
}
