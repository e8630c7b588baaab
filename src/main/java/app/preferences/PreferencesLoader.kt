/*
 * Moves values from legacy shared preferences into typed DataStore preference models. Each lambda
 * acts as the migrate step of a shared-preferences migration: it gets a read-only view of the old
 * preferences and the current model, and returns a copy with the old values applied. Some lambdas
 * check whether a key exists and keep the current value when it does not. Others always overwrite
 * a field, falling back to a fixed default when the key is missing. One lambda only pairs a list
 * with a cards value and reads no preferences.
 */
package app.preferences

import androidx.datastore.migrations.SharedPreferencesView
import com.alleria.models.api.auth.AuthPreferences
import com.alleria.models.api.galvemex.GalveMexPreferences
import com.alleria.models.api.common.CommonPreferences
import com.alleria.models.api.notifications.NotificationsPreferences
import com.alleria.models.api.valvirix.ValviRixPreferences
import com.alleria.models.api.pay.PayPreferences
import com.alleria.models.api.rewards.RewardsPreferences
import com.alleria.models.api.support.SupportPreferences
import com.alleria.models.api.user.UserPreferences
import com.alleria.models.api.wallet.WalletPreferences
import com.alleria.wallet.core.impl.main.model.BrazeCards
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import app.rewards.model.ProgramType

/**
 * The copy arguments are positional, so their order must match the first eleven constructor
 * parameters of UserPreferences; any later parameters keep their current values. A missing or null
 * string becomes an empty string, and a missing email_verified flag becomes false, so current
 * values in these positions are always replaced.
 */
internal val migrateUserPreferences: suspend (SharedPreferencesView, UserPreferences) -> UserPreferences =
    { sharedPrefs, currentData ->
        currentData.copy(
            sharedPrefs.getString("first_name", "") ?: "",
            sharedPrefs.getString("last_name", "") ?: "",
            sharedPrefs.getString("name", "") ?: "",
            sharedPrefs.getString("phone", "") ?: "",
            sharedPrefs.getString("email", "") ?: "",
            sharedPrefs.getBoolean("email_verified", false),
            sharedPrefs.getString("braze_first_name", "") ?: "",
            sharedPrefs.getString("braze_last_name", "") ?: "",
            sharedPrefs.getString("braze_phone_number", "") ?: "",
            sharedPrefs.getString("braze_email_address", "") ?: "",
            sharedPrefs.getString("DEVICE_ID", "") ?: "",
        )
    }

internal val migrateWalletPreferences: suspend (SharedPreferencesView, WalletPreferences) -> WalletPreferences =
    { sharedPrefs, currentData ->
        // Values missing from the shared preferences keep the current data
        val dailyAtmWithdrawalLimit = if (sharedPrefs.contains("ATM_WITHDRAWAL_DAILY_LIMIT")) {
            sharedPrefs.getInt("ATM_WITHDRAWAL_DAILY_LIMIT", 2000)
        } else {
            currentData.lastAtmDailyWithdrawalLimit
        }
        val hasSeenCashDepositLearnMore = if (sharedPrefs.contains("HAS_SEEN_CASH_DEPOSIT_LEARN_MORE")) {
            sharedPrefs.getBoolean("HAS_SEEN_CASH_DEPOSIT_LEARN_MORE", false)
        } else {
            currentData.hasSeenCashDepositLearnMore
        }
        val hasSeenIngoIntro = if (sharedPrefs.contains("INGO_INTRO_SHOWN")) {
            sharedPrefs.getBoolean("INGO_INTRO_SHOWN", false)
        } else {
            currentData.hasSeenIngoIntro
        }
        currentData.copy(dailyAtmWithdrawalLimit, hasSeenCashDepositLearnMore, hasSeenIngoIntro)
    }

/**
 * Returns its two arguments unchanged as a Pair and never touches preferences.
 */
internal val pairWithBrazeCards: suspend (List<*>, BrazeCards) -> Pair<List<*>, BrazeCards> =
    { list, cards ->
        Pair(list, cards)
    }

/**
 * Only isOnLaunchLockEnabled changes. A missing key writes false instead of keeping the current
 * value.
 */
internal val migrateAuthPreferences: suspend (SharedPreferencesView, AuthPreferences) -> AuthPreferences =
    { sharedPrefs, currentData ->
        currentData.copy(
            isOnLaunchLockEnabled = sharedPrefs.getBoolean("LAUNCH_REQUIRES_PASSCODE_VALIDATION", false)
        )
    }

/**
 * The single positional argument replaces the first constructor parameter. A missing key gives
 * false.
 */
internal val migrateGalveMexPreferences:
    suspend (SharedPreferencesView, GalveMexPreferences) -> GalveMexPreferences =
    { sharedPrefs, currentData ->
        currentData.copy(sharedPrefs.getBoolean("IS_BENEFITS_MARKETPLACE_INTRO_COMPLETE", false))
    }

internal val migrateCommonPreferences: suspend (SharedPreferencesView, CommonPreferences) -> CommonPreferences =
    { sharedPrefs, currentData ->
        val shownTime = sharedPrefs.getString("last_review_prompt_dialog_shown_time", null)
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZZ")
            .withZone(ZoneId.systemDefault())
        // An unparseable stored time is treated as absent
        val lastReviewPromptDialogShownTime: ZonedDateTime? = if (shownTime != null) {
            try {
                ZonedDateTime.parse(shownTime, formatter)
            } catch (e: DateTimeParseException) {
                null
            }
        } else {
            null
        }
        // REWARDS_DECLINED_LOCATION_ACCESS has no field in CommonPreferences to move into.
        currentData.copy(
            lastReviewPromptTime = lastReviewPromptDialogShownTime,
        )
    }

/**
 * The single positional argument replaces the first constructor parameter, which becomes false
 * when the key is missing.
 */
internal val migrateNotificationsPreferences:
    suspend (SharedPreferencesView, NotificationsPreferences) -> NotificationsPreferences =
    { sharedPrefs, currentData ->
        currentData.copy(sharedPrefs.getBoolean("HAS_SEEN_NOTIFICATION_PERMISSION_SHEET", false))
    }

internal val migrateValviRixPreferences:
    suspend (SharedPreferencesView, ValviRixPreferences) -> ValviRixPreferences =
    { sharedPrefs, currentData ->
        val encryptedPasscode = if (sharedPrefs.contains("SHARED_PREF_PASSCODE_ENCRYPTED")) {
            // The key can exist while getString still returns null. In that case the current
            // passcode is replaced with null. The string is copied as stored, with no decryption.
            sharedPrefs.getString("SHARED_PREF_PASSCODE_ENCRYPTED", null)
        } else {
            currentData.encryptedPasscode
        }
        currentData.copy(encryptedPasscode = encryptedPasscode)
    }

/**
 * The default is true, so a missing key sets the first constructor parameter to true.
 */
internal val migratePayPreferences: suspend (SharedPreferencesView, PayPreferences) -> PayPreferences =
    { sharedPrefs, currentData ->
        currentData.copy(sharedPrefs.getBoolean("BACKUP_BALANCE_SHOULD_SHOW_GUIDED_TOUR", true))
    }

internal val migrateRewardsPreferences: suspend (SharedPreferencesView, RewardsPreferences) -> RewardsPreferences =
    { sharedPrefs, currentData ->
        val rewardsPrograms = if (sharedPrefs.contains("REWARD_PROGRAMS")) {
            val programNames = sharedPrefs.getStringSet("REWARD_PROGRAMS", emptySet()) ?: emptySet()
            if (programNames.isEmpty()) {
                emptyList()
            } else {
                // Unrecognized names and UNKNOWN are dropped
                programNames.mapNotNull { name ->
                    val programType = try {
                        ProgramType.valueOf(name)
                    } catch (e: IllegalArgumentException) {
                        null
                    }
                    if (programType == ProgramType.UNKNOWN) null else programType
                }
            }
        } else {
            currentData.rewardsPrograms
        }
        currentData.copy(rewardsPrograms = rewardsPrograms)
    }

/**
 * The single positional argument replaces the first constructor parameter. A missing key gives
 * false.
 */
internal val migrateSupportPreferences: suspend (SharedPreferencesView, SupportPreferences) -> SupportPreferences =
    { sharedPrefs, currentData ->
        currentData.copy(sharedPrefs.getBoolean("IS_USER_ZENDESK_AUTHENTICATED", false))
    }
