package com.alleria.eventhandler.api.models

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import app.model.KeyedParcelable
import model.parcel.EventPayload
import model.parcel.ParcelableModel
import app.onboarding.passcode.ParcelCreator
import java.util.Locale

/**
 * Tab-switch event payload carrying the tab to show and an optional sub action; a null subAction
 * means only the tab changes.
 */
public data class `StickyEvent$ChangeTab`(
  public val tab: KeyedParcelable,
  public val subAction: ParcelableModel?
) : EventPayload, Parcelable {

  /**
   * Builds the event straight from a deep link, deriving the sub action from the link path.
   */
  public constructor(tab: KeyedParcelable, uri: Uri) : this(tab, uri.subActionFor())

  override fun describeContents(): Int = 0

  /**
   * Writes tab first, then subAction; whatever reads this parcel must read them back in that same
   * order.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeParcelable(tab, flags)
    dest.writeParcelable(subAction, flags)
  }

  override fun toString(): String = "ChangeTab(tab=$tab, subAction=$subAction)"

  public companion object {

    /**
     * Parcelable lookup finds this field by name, so it must stay a static CREATOR field.
     */
    @JvmField
    public val CREATOR: Parcelable.Creator<`StickyEvent$ChangeTab`> = ParcelCreator(25)
  }
}

// Maps the link path to its sub action; a link without a path has none.
private fun Uri.subActionFor(): ParcelableModel? {
  // Lowercasing with the root locale makes matching case-insensitive and the same on every device
  // locale, so "Screens/Support" still reaches Support.
  return when (path?.lowercase(Locale.ROOT)) {
    // A link with no path yields no sub action, unlike an unmatched path, which yields Unknown.
    null -> null

    "screens/support" -> `StickyEvent$ChangeTab$SubAction$Support`
    "screens/support/chat" -> `StickyEvent$ChangeTab$SubAction$SupportChat`

    "screens/wallet/add-funds" -> `StickyEvent$ChangeTab$SubAction$AddFunds`
    "screens/wallet/add-funds/ebt-cash-card" -> `StickyEvent$ChangeTab$SubAction$ValsaVex`

    "screens/wallet/move-funds" -> `StickyEvent$ChangeTab$SubAction$MoveFunds`
    "screens/wallet/move-funds/atm" -> `StickyEvent$ChangeTab$SubAction$MoveFundsAtm`
    "screens/wallet/move-funds/bank/add" -> `StickyEvent$ChangeTab$SubAction$MoveFundsAddBank`
    "screens/wallet/move-funds/bank" -> `StickyEvent$ChangeTab$SubAction$MoveFundsBank`
    "screens/wallet/move-funds/bill-pay" -> `StickyEvent$ChangeTab$SubAction$BillPay`
    "screens/wallet/move-funds/otc-withdrawal" -> `StickyEvent$ChangeTab$SubAction$OtcWithdrawal`

    "screens/wallet/statement" -> `StickyEvent$ChangeTab$SubAction$Statements`(getQueryParameter("date"))
    "screens/wallet/direct-deposit" -> `StickyEvent$ChangeTab$SubAction$DirectDeposit`

    "screens/wallet/activate-card" -> `StickyEvent$ChangeTab$SubAction$ActivateCard`(getQueryParameter("barcode"))
    "screens/wallet/replace-card" -> `StickyEvent$ChangeTab$SubAction$ReplaceCard`(getQueryParameter("reason"))
    "screens/wallet/card-tokenization" -> `StickyEvent$ChangeTab$SubAction$CardTokenization`

    "screens/wallet/card-controls" -> `StickyEvent$ChangeTab$SubAction$CardControls`
    "screens/wallet/card-controls/atm-limits" -> `StickyEvent$ChangeTab$SubAction$ValnoDex`

    "screens/wallet/savings" -> `StickyEvent$ChangeTab$SubAction$Savings`
    "screens/wallet/savings/edit/auto-contributions" -> `StickyEvent$ChangeTab$SubAction$AutoContributions`

    "screens/account/statements" -> `StickyEvent$ChangeTab$SubAction$Statements`(getQueryParameter("date"))
    "screens/account/statements/create" -> `StickyEvent$ChangeTab$SubAction$StatementsCreate`

    "screens/account/notification-settings" -> `StickyEvent$ChangeTab$SubAction$VelviNex`

    "screens/account/workplaces/add" -> `StickyEvent$ChangeTab$SubAction$WorkplacesAdd`

    "screens/account/disputes/view" -> `StickyEvent$ChangeTab$SubAction$DisputesView`

    "screens/edit-profile" -> `StickyEvent$ChangeTab$SubAction$EditProfile`

    "screens/rewards/view-online-offers" -> `StickyEvent$ChangeTab$SubAction$RewardsOnlineOffer`(getQueryParameter("merchant_id"))
    else -> `StickyEvent$ChangeTab$SubAction$Unknown`
  }
}
