/*
 * Parcelable bank connection that owns its accounts and points each one back at itself when
 * constructed. Its query methods scan accounts in list order for pending or manually verified
 * status, and errorCode alone decides whether the connection needs reauthentication.
 */
package com.alleria.models.api.plaid

import android.os.Parcelable
import java.util.Locale
import kotlinx.parcelize.Parcelize

@Parcelize
data class PlaidConnection(
  val id: Long,
  val name: String?,
  val errorCode: String?,
  val accounts: List<PlaidAccount>,
  val logoFileName: String?,
) : Parcelable {

  /**
   * Child [PlaidAccount] instances keep a reference to their parent [PlaidConnection].
   * Assign it here when the parent object is constructed.
   */
  init {
    // Runs on each construction so every account's lateinit connection can be read; an account
    // placed in two connections keeps the one built last.
    accounts.forEach {
      it.connection = this
    }
  }

  fun hasPendingAutomaticVerification(): Boolean {
    return accounts.any { account ->
      account.verificationStatus == "pending_automatic_verification"
    }
  }

  fun hasPendingManualVerification(): Boolean {
    return accounts.any { account ->
      account.verificationStatus == "pending_manual_verification"
    }
  }

  fun getDisplayLabel(): String? {
    if (!hasPendingManualVerification() && accounts.none { account -> account.isManuallyVerified() }) {
      return null
    }

    val account = accounts.firstOrNull { account ->
      account.verificationStatus == "pending_manual_verification" || account.isManuallyVerified()
    }
    // Uses the first pending-manual or manually verified account and capitalises its subtype; for
    // example subtype "checking" with mask "1234" gives "Checking account ••• 1234".
    val subtype = account?.subtype?.replaceFirstChar { char ->
      if (char.isLowerCase()) char.titlecase(Locale.getDefault()) else char.toString()
    }

    return "$subtype account ••• ${account?.mask}"
  }

  fun findPendingAccount(): PlaidAccount? {
    return accounts.firstOrNull { account ->
      account.verificationStatus == "pending_automatic_verification" ||
        account.verificationStatus == "pending_manual_verification"
    }
  }

  fun needsReauthentication(): Boolean {
    // Upper-casing with Locale.US makes the match case-insensitive, and a null errorCode gives
    // false.
    return errorCode?.uppercase(Locale.US) == "ITEM_LOGIN_REQUIRED" || errorCode?.uppercase(Locale.US) == "INVALID_ACCESS_TOKEN"
  }
}
