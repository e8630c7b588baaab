package com.alleria.eventhandler.api.models

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import app.model.KeyedParcelable
import app.onboarding.passcode.ParcelCreator
import java.util.Locale
import model.parcel.EventParcelCreator
import model.parcel.EventPayload
import model.parcel.ParcelableModel

/**
 * The events that stay pending in the event handler until a screen consumes them; the payload
 * types are nested so their binary names are StickyEvent$ChangeTab and so on.
 */
public interface StickyEvent : EventPayload {

  /**
   * Tab-switch event payload carrying the tab to show and an optional sub action; a null subAction
   * means only the tab changes.
   */
  public data class ChangeTab(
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
      public val CREATOR: Parcelable.Creator<Any> = ParcelCreator(25)
    }

    /** The screen to open inside the tab once it is shown. */
    public object SubAction {

      /**
       * Stateless singleton; any instance read back should be this same object for identity checks to
       * hold.
       */
      public object AccountUpgrade : ParcelableModel() {

        /**
         * The index passed here selects the type built; reusing another model's index would produce the
         * wrong object.
         */
        @JvmField public val CREATOR: Parcelable.Creator<Any> = ParcelCreator(26)

        public override fun describeContents(): Int = 0

        public override fun writeToParcel(dest: Parcel, flags: Int) {
          // The singleton has no state; only a marker is written.
          dest.writeInt(1)
        }

        public override fun equals(other: Any?): Boolean {
          if (this === other) return true
          if (other !is StickyEvent.ChangeTab.SubAction.AccountUpgrade) return false
          return true
        }

        /**
         * A fixed constant keeps the hash stable across processes, matching equals, which accepts any
         * instance.
         */
        public override fun hashCode(): Int = -2084689029

        public override fun toString(): String = "AccountUpgrade"
      }

      /**
       * The barcode may be null; writeString stores a null, so readers must accept null back.
       */
      public data class ActivateCard(
        val barcode: String?
      ) : ParcelableModel() {

        public override fun describeContents(): Int = 0

        public override fun writeToParcel(dest: Parcel, flags: Int) {
          dest.writeString(barcode)
        }

        public override fun toString(): String = "ActivateCard(barcode=$barcode)"

        public companion object {
          /**
           * The index selects which model this shared creator builds and must stay unique among its
           * users.
           */
          @JvmField public val CREATOR: Parcelable.Creator<Any> = ParcelCreator(27)
        }
      }

      /**
       * Stateless singleton; the written marker carries no data, so readers should return this object.
       */
      public object AddFunds : ParcelableModel() {

        /**
         * The index selects the type the shared creator builds; changing it would rebuild a different
         * model.
         */
        @JvmField public val CREATOR: Parcelable.Creator<Any> = ParcelCreator(28)

        public override fun describeContents(): Int = 0

        public override fun writeToParcel(dest: Parcel, flags: Int) {
          // The singleton has no state; only a marker is written.
          dest.writeInt(1)
        }

        public override fun equals(other: Any?): Boolean {
          if (this === other) return true
          if (other !is StickyEvent.ChangeTab.SubAction.AddFunds) return false
          return true
        }

        /**
         * Constant hash agrees with equals, which treats every instance of this type as equal.
         */
        public override fun hashCode(): Int = -129821831

        public override fun toString(): String = "AddFunds"
      }

      /**
       * Stateless singleton built by EventParcelCreator, whose indexes start at 0 here, separate from
       * ParcelCreator's numbering.
       */
      public object AutoContributions : ParcelableModel() {

        /**
         * Index 0 selects this type in EventParcelCreator; reordering the numbering would misroute
         * unparcelled objects.
         */
        @JvmField public val CREATOR: Parcelable.Creator<Any> = EventParcelCreator(0)

        public override fun describeContents(): Int = 0

        public override fun writeToParcel(dest: Parcel, flags: Int) {
          // The singleton has no state; only a marker is written.
          dest.writeInt(1)
        }

        public override fun equals(other: Any?): Boolean {
          if (this === other) return true
          if (other !is StickyEvent.ChangeTab.SubAction.AutoContributions) return false
          return true
        }

        /**
         * Fixed hash matches equals, which treats every instance of this type as equal.
         */
        public override fun hashCode(): Int = 967430440

        public override fun toString(): String = "AutoContributions"
      }

      /**
       * Stateless singleton; the parcel holds only the marker int, so readers should consume it and
       * return this object.
       */
      public object BillPay : ParcelableModel() {

        /**
         * Index 1 in EventParcelCreator selects this type; keep it unique.
         */
        @JvmField public val CREATOR: Parcelable.Creator<Any> = EventParcelCreator(1)

        public override fun describeContents(): Int = 0

        public override fun writeToParcel(dest: Parcel, flags: Int) {
          // The singleton has no state; only a marker is written.
          dest.writeInt(1)
        }

        public override fun equals(other: Any?): Boolean {
          if (this === other) return true
          if (other !is StickyEvent.ChangeTab.SubAction.BillPay) return false
          return true
        }

        /**
         * Constant hash matches equals, so a copied instance still hashes alike.
         */
        public override fun hashCode(): Int = -350527403

        public override fun toString(): String = "BillPay"
      }

      /**
       * Stateless singleton; parcelling writes only the marker int 1, which readers must consume.
       */
      public object CardControls : ParcelableModel() {

        /**
         * Index 2 in EventParcelCreator selects this type and must not be shared with another model.
         */
        @JvmField public val CREATOR: Parcelable.Creator<Any> = EventParcelCreator(2)

        public override fun describeContents(): Int = 0

        public override fun writeToParcel(dest: Parcel, flags: Int) {
          // The singleton has no state; only a marker is written.
          dest.writeInt(1)
        }

        public override fun equals(other: Any?): Boolean {
          if (this === other) return true
          if (other !is StickyEvent.ChangeTab.SubAction.CardControls) return false
          return true
        }

        /**
         * Fixed hash is consistent with equals across every instance of this type.
         */
        public override fun hashCode(): Int = 975739186

        public override fun toString(): String = "CardControls"
      }

      /**
       * Stateless singleton; the marker int is the whole parcel payload, so the reader should return
       * this object.
       */
      public object CardTokenization : ParcelableModel() {

        /**
         * Index 3 in EventParcelCreator selects this type; changing it would unparcel a different model.
         */
        @JvmField public val CREATOR: Parcelable.Creator<Any> = EventParcelCreator(3)

        public override fun describeContents(): Int = 0

        public override fun writeToParcel(dest: Parcel, flags: Int) {
          // The singleton has no state; only a marker is written.
          dest.writeInt(1)
        }

        public override fun equals(other: Any?): Boolean {
          if (this === other) return true
          if (other !is StickyEvent.ChangeTab.SubAction.CardTokenization) return false
          return true
        }

        /**
         * Constant hash agrees with equals, which treats every instance of this type as equal.
         */
        public override fun hashCode(): Int = -2062269241

        public override fun toString(): String = "CardTokenization"
      }

      /**
       * Stateless singleton; only the marker int 1 is written, so readers must consume it.
       */
      public object DirectDeposit : ParcelableModel() {

        /**
         * Index 4 in EventParcelCreator selects this type and must stay unique.
         */
        @JvmField public val CREATOR: Parcelable.Creator<Any> = EventParcelCreator(4)

        public override fun describeContents(): Int = 0

        public override fun writeToParcel(dest: Parcel, flags: Int) {
          // The singleton has no state; only a marker is written.
          dest.writeInt(1)
        }

        public override fun equals(other: Any?): Boolean {
          if (this === other) return true
          if (other !is StickyEvent.ChangeTab.SubAction.DirectDeposit) return false
          return true
        }

        /**
         * Fixed hash stays consistent with equals for any deserialized copy.
         */
        public override fun hashCode(): Int = -205688663

        public override fun toString(): String = "DirectDeposit"
      }

      /**
       * Stateless singleton; the marker int is the only parcel content and readers should return this
       * object.
       */
      public object DisputesView : ParcelableModel() {

        /**
         * Index 5 in EventParcelCreator selects this type; keep it distinct from other models.
         */
        @JvmField public val CREATOR: Parcelable.Creator<Any> = EventParcelCreator(5)

        public override fun describeContents(): Int = 0

        public override fun writeToParcel(dest: Parcel, flags: Int) {
          // The singleton has no state; only a marker is written.
          dest.writeInt(1)
        }

        public override fun equals(other: Any?): Boolean {
          if (this === other) return true
          if (other !is StickyEvent.ChangeTab.SubAction.DisputesView) return false
          return true
        }

        /**
         * Constant hash matches equals across all instances of this type.
         */
        public override fun hashCode(): Int = 327278272

        public override fun toString(): String = "DisputesView"
      }

      /**
       * Stateless singleton; only the marker int 1 is written, so readers should return this object.
       */
      public object EditProfile : ParcelableModel() {

        /**
         * Index 7 in EventParcelCreator selects this type; changing it would misroute unparcelling.
         */
        @JvmField public val CREATOR: Parcelable.Creator<Any> = EventParcelCreator(7)

        public override fun describeContents(): Int = 0

        public override fun writeToParcel(dest: Parcel, flags: Int) {
          // The singleton has no state; only a marker is written.
          dest.writeInt(1)
        }

        public override fun equals(other: Any?): Boolean {
          if (this === other) return true
          if (other !is StickyEvent.ChangeTab.SubAction.EditProfile) return false
          return true
        }

        /**
         * Constant hash stays consistent with equals for every instance of this type.
         */
        public override fun hashCode(): Int = -885418125

        public override fun toString(): String = "EditProfile"
      }

      /**
       * Stateless singleton; the marker int is the whole payload and readers must consume it.
       */
      public object MoveFunds : ParcelableModel() {

        /**
         * Index 8 in EventParcelCreator selects this type and must stay unique.
         */
        @JvmField public val CREATOR: Parcelable.Creator<Any> = EventParcelCreator(8)

        public override fun describeContents(): Int = 0

        public override fun writeToParcel(dest: Parcel, flags: Int) {
          // The singleton has no state; only a marker is written.
          dest.writeInt(1)
        }

        public override fun equals(other: Any?): Boolean {
          if (this === other) return true
          if (other !is StickyEvent.ChangeTab.SubAction.MoveFunds) return false
          return true
        }

        /**
         * Fixed hash agrees with equals, which treats every instance of this type as equal.
         */
        public override fun hashCode(): Int = 1686431025

        public override fun toString(): String = "MoveFunds"
      }

      /**
       * Stateless singleton; parcelling writes only the marker int 1, so readers should return this
       * object.
       */
      public object MoveFundsAddBank : ParcelableModel() {

        /**
         * Index 9 in EventParcelCreator selects this type; keep it distinct from its neighbours.
         */
        @JvmField public val CREATOR: Parcelable.Creator<Any> = EventParcelCreator(9)

        public override fun describeContents(): Int = 0

        public override fun writeToParcel(dest: Parcel, flags: Int) {
          // The singleton has no state; only a marker is written.
          dest.writeInt(1)
        }

        public override fun equals(other: Any?): Boolean {
          if (this === other) return true
          if (other !is StickyEvent.ChangeTab.SubAction.MoveFundsAddBank) return false
          return true
        }

        /**
         * Constant hash matches equals, so deserialized copies hash alike.
         */
        public override fun hashCode(): Int = -1393335284

        public override fun toString(): String = "MoveFundsAddBank"
      }

      /**
       * Stateless singleton; the only written value is the marker int, which readers must consume.
       */
      public object MoveFundsAtm : ParcelableModel() {

        /**
         * Index 10 in EventParcelCreator selects this type and must not be reused elsewhere.
         */
        @JvmField public val CREATOR: Parcelable.Creator<Any> = EventParcelCreator(10)

        public override fun describeContents(): Int = 0

        public override fun writeToParcel(dest: Parcel, flags: Int) {
          // The singleton has no state; only a marker is written.
          dest.writeInt(1)
        }

        public override fun equals(other: Any?): Boolean {
          if (this === other) return true
          if (other !is StickyEvent.ChangeTab.SubAction.MoveFundsAtm) return false
          return true
        }

        /**
         * Fixed hash stays consistent with equals across all instances.
         */
        public override fun hashCode(): Int = -2060696663

        public override fun toString(): String = "MoveFundsAtm"
      }

      /**
       * Stateless singleton; only the marker int 1 is written, so readers should return this object.
       */
      public object MoveFundsBank : ParcelableModel() {

        /**
         * Index 11 in EventParcelCreator selects this type; changing it would build a different model.
         */
        @JvmField public val CREATOR: Parcelable.Creator<Any> = EventParcelCreator(11)

        public override fun describeContents(): Int = 0

        public override fun writeToParcel(dest: Parcel, flags: Int) {
          // The singleton has no state; only a marker is written.
          dest.writeInt(1)
        }

        public override fun equals(other: Any?): Boolean {
          if (this === other) return true
          if (other !is StickyEvent.ChangeTab.SubAction.MoveFundsBank) return false
          return true
        }

        /**
         * Constant hash agrees with equals, which treats every instance of this type as equal.
         */
        public override fun hashCode(): Int = 542924557

        public override fun toString(): String = "MoveFundsBank"
      }

      /**
       * Stateless sub action; being an object there is one instance, so equality only checks the type.
       */
      public object OtcWithdrawal : ParcelableModel() {

        /**
         * Parcelable lookup reads this static field by name, so the name must stay CREATOR.
         */
        @JvmField
        public val CREATOR: Parcelable.Creator<Any> = EventParcelCreator(13)

        override fun describeContents(): Int = 0

        override fun equals(other: Any?): Boolean {
          if (this === other) return true
          if (other !is StickyEvent.ChangeTab.SubAction.OtcWithdrawal) return false
          return true
        }

        /**
         * Fixed hash for the single instance, consistent with type-only equality.
         */
        override fun hashCode(): Int = 1525817511

        override fun toString(): String = "OtcWithdrawal"

        /**
         * Writes a placeholder int since the object has no state; the reader must consume it.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
          dest.writeInt(1)
        }
      }

      /**
       * Sub action for replacing a card; reason comes from the link's "reason" query parameter and is
       * null when absent.
       */
      public data class ReplaceCard(public val reason: String?) : ParcelableModel() {

        override fun describeContents(): Int = 0

        override fun toString(): String = "ReplaceCard(reason=$reason)"

        /**
         * Only reason is written, so the reader expects exactly one nullable string.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
          dest.writeString(reason)
        }

        public companion object {

          @JvmField
          public val CREATOR: Parcelable.Creator<Any> = EventParcelCreator(14)
        }
      }

      /**
       * Sub action for online reward offers; merchantId is the link's "merchant_id" query parameter,
       * null when missing.
       */
      public data class RewardsOnlineOffer(public val merchantId: String?) : ParcelableModel() {

        /**
         * No-argument form yields an offer with no merchant.
         */
        public constructor() : this(null)

        override fun describeContents(): Int = 0

        override fun toString(): String = "RewardsOnlineOffer(merchantId=$merchantId)"

        /**
         * Writes one nullable string; the reader must read exactly that back.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
          dest.writeString(merchantId)
        }

        public companion object {

          @JvmField
          public val CREATOR: Parcelable.Creator<Any> = EventParcelCreator(15)
        }
      }

      /**
       * Stateless sub action; as an object it has one instance, so equality only checks the type.
       */
      public object Savings : ParcelableModel() {

        @JvmField
        public val CREATOR: Parcelable.Creator<Any> = EventParcelCreator(16)

        override fun describeContents(): Int = 0

        /**
         * Any instance of this type is equal, matching the fixed hashCode below.
         */
        override fun equals(other: Any?): Boolean {
          if (this === other) return true
          if (other !is StickyEvent.ChangeTab.SubAction.Savings) return false
          return true
        }

        override fun hashCode(): Int = 1632274925

        override fun toString(): String = "Savings"

        /**
         * Writes a placeholder int because there is no state; the reader has to consume it.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
          dest.writeInt(1)
        }
      }

      /**
       * Statements sub action, reached from both the wallet and account statement paths; date is the
       * link's "date" query parameter or null.
       */
      public data class Statements(public val date: String?) : ParcelableModel() {

        override fun describeContents(): Int = 0

        override fun toString(): String = "Statements(date=$date)"

        /**
         * Only date is written, so the parcel holds exactly one nullable string.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
          dest.writeString(date)
        }

        public companion object {

          @JvmField
          public val CREATOR: Parcelable.Creator<Any> = EventParcelCreator(17)
        }
      }

      /**
       * Stateless sub action; being an object, equality reduces to a type check.
       */
      public object StatementsCreate : ParcelableModel() {

        /**
         * Parcelable lookup finds this static field by name, so it must remain CREATOR.
         */
        @JvmField
        public val CREATOR: Parcelable.Creator<Any> = EventParcelCreator(18)

        override fun describeContents(): Int = 0

        override fun equals(other: Any?): Boolean {
          if (this === other) return true
          if (other !is StickyEvent.ChangeTab.SubAction.StatementsCreate) return false
          return true
        }

        override fun hashCode(): Int = 720786508

        override fun toString(): String = "StatementsCreate"

        /**
         * A placeholder int stands in for absent state; the matching reader must read it.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
          dest.writeInt(1)
        }
      }

      /**
       * Stateless sub action; one instance exists, so any instance of this type counts as equal.
       */
      public object Support : ParcelableModel() {

        @JvmField
        public val CREATOR: Parcelable.Creator<Any> = EventParcelCreator(19)

        override fun describeContents(): Int = 0

        override fun equals(other: Any?): Boolean {
          if (this === other) return true
          if (other !is StickyEvent.ChangeTab.SubAction.Support) return false
          return true
        }

        /**
         * Constant hash, consistent with equality that only checks the type.
         */
        override fun hashCode(): Int = -2095440637

        override fun toString(): String = "Support"

        /**
         * Writes a placeholder int since there are no fields; the reader must consume it.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
          dest.writeInt(1)
        }
      }

      /**
       * Stateless sub action, distinct from Support; as an object, equality is just a type check.
       */
      public object SupportChat : ParcelableModel() {

        /**
         * Parcelable lookup reads this static field by name, so it must stay named CREATOR.
         */
        @JvmField
        public val CREATOR: Parcelable.Creator<Any> = EventParcelCreator(20)

        override fun describeContents(): Int = 0

        override fun equals(other: Any?): Boolean {
          if (this === other) return true
          if (other !is StickyEvent.ChangeTab.SubAction.SupportChat) return false
          return true
        }

        override fun hashCode(): Int = -15865093

        override fun toString(): String = "SupportChat"

        /**
         * A placeholder int is written for this fieldless object; the reader has to read it back.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
          dest.writeInt(1)
        }
      }

      /**
       * Fallback for any link path that matches no known screen; stateless, so equality is a type check.
       */
      public object Unknown : ParcelableModel() {

        @JvmField
        public val CREATOR: Parcelable.Creator<Any> = EventParcelCreator(21)

        override fun describeContents(): Int = 0

        override fun equals(other: Any?): Boolean {
          if (this === other) return true
          if (other !is StickyEvent.ChangeTab.SubAction.Unknown) return false
          return true
        }

        /**
         * Constant hash, in keeping with type-only equality.
         */
        override fun hashCode(): Int = -525514370

        override fun toString(): String = "Unknown"

        /**
         * Writes a placeholder int because the object carries no state.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
          dest.writeInt(1)
        }
      }

      /**
       * Stateless singleton; the only parcel content is the marker int 1, which must be consumed on
       * read.
       */
      public object ValnoDex : ParcelableModel() {

        /**
         * The index selects the type built; it must stay distinct from other models sharing this
         * creator.
         */
        @JvmField public val CREATOR: Parcelable.Creator<Any> = ParcelCreator(29)

        public override fun describeContents(): Int = 0

        public override fun writeToParcel(dest: Parcel, flags: Int) {
          // The singleton has no state; only a marker is written.
          dest.writeInt(1)
        }

        public override fun equals(other: Any?): Boolean {
          if (this === other) return true
          if (other !is StickyEvent.ChangeTab.SubAction.ValnoDex) return false
          return true
        }

        /**
         * Constant hash keeps equals and hashCode consistent for any deserialized copy.
         */
        public override fun hashCode(): Int = 1943918470

        public override fun toString(): String = "ValnoDex"
      }

      /**
       * Stateless singleton; the parcel holds only the marker int, which readers must consume.
       */
      public object ValsaVex : ParcelableModel() {

        /**
         * Index 6 in EventParcelCreator selects this type and must not collide.
         */
        @JvmField public val CREATOR: Parcelable.Creator<Any> = EventParcelCreator(6)

        public override fun describeContents(): Int = 0

        public override fun writeToParcel(dest: Parcel, flags: Int) {
          // The singleton has no state; only a marker is written.
          dest.writeInt(1)
        }

        public override fun equals(other: Any?): Boolean {
          if (this === other) return true
          if (other !is StickyEvent.ChangeTab.SubAction.ValsaVex) return false
          return true
        }

        /**
         * Fixed hash matches equals, so any copy hashes the same.
         */
        public override fun hashCode(): Int = 2117763198

        public override fun toString(): String = "ValsaVex"
      }

      /**
       * Stateless singleton; the marker int is the only payload and readers must consume it before
       * returning this object.
       */
      public object VelviNex : ParcelableModel() {

        /**
         * Index 12 in EventParcelCreator selects this type and must stay unique.
         */
        @JvmField public val CREATOR: Parcelable.Creator<Any> =
            EventParcelCreator(12)

        public override fun describeContents(): Int = 0

        public override fun writeToParcel(dest: Parcel, flags: Int) {
          // The singleton has no state; only a marker is written.
          dest.writeInt(1)
        }

        public override fun equals(other: Any?): Boolean {
          if (this === other) return true
          if (other !is StickyEvent.ChangeTab.SubAction.VelviNex) return false
          return true
        }

        /**
         * Fixed hash keeps equals and hashCode consistent for any copy.
         */
        public override fun hashCode(): Int = 2092994573

        public override fun toString(): String = "VelviNex"
      }

      /**
       * Stateless sub action; one instance exists, so equality only checks the type.
       */
      public object WorkplacesAdd : ParcelableModel() {

        /**
         * Parcelable lookup finds this static field by name, so the name must stay CREATOR.
         */
        @JvmField
        public val CREATOR: Parcelable.Creator<Any> = EventParcelCreator(22)

        override fun describeContents(): Int = 0

        override fun equals(other: Any?): Boolean {
          if (this === other) return true
          if (other !is StickyEvent.ChangeTab.SubAction.WorkplacesAdd) return false
          return true
        }

        override fun hashCode(): Int = -774191368

        override fun toString(): String = "WorkplacesAdd"

        /**
         * The object has no fields, so a placeholder int is written; the reader must consume it.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
          dest.writeInt(1)
        }
      }
    }
  }

  /**
   * Carries a single location id across a Parcel; writeToParcel writes only locId, so the reading
   * side must read exactly one string.
   */
  public data class ChangeLocation(
    val locId: String
  ) : EventPayload, Parcelable {

    public override fun describeContents(): Int = 0

    public override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeString(locId)
    }

    public override fun toString(): String = "ChangeLocation(locId=$locId)"

    public companion object {
      /**
       * The integer selects which type this shared creator builds; it must not collide with other
       * users.
       */
      @JvmField public val CREATOR: Parcelable.Creator<Any> = ParcelCreator(24)
    }
  }

}

// Maps the link path to its sub action; a link without a path has none.
private fun Uri.subActionFor(): ParcelableModel? {
  // Lowercasing with the root locale makes matching case-insensitive and the same on every device
  // locale, so "Screens/Support" still reaches Support.
  return when (path?.lowercase(Locale.ROOT)) {
    // A link with no path yields no sub action, unlike an unmatched path, which yields Unknown.
    null -> null

    "screens/support" -> StickyEvent.ChangeTab.SubAction.Support
    "screens/support/chat" -> StickyEvent.ChangeTab.SubAction.SupportChat

    "screens/wallet/add-funds" -> StickyEvent.ChangeTab.SubAction.AddFunds
    "screens/wallet/add-funds/ebt-cash-card" -> StickyEvent.ChangeTab.SubAction.ValsaVex

    "screens/wallet/move-funds" -> StickyEvent.ChangeTab.SubAction.MoveFunds
    "screens/wallet/move-funds/atm" -> StickyEvent.ChangeTab.SubAction.MoveFundsAtm
    "screens/wallet/move-funds/bank/add" -> StickyEvent.ChangeTab.SubAction.MoveFundsAddBank
    "screens/wallet/move-funds/bank" -> StickyEvent.ChangeTab.SubAction.MoveFundsBank
    "screens/wallet/move-funds/bill-pay" -> StickyEvent.ChangeTab.SubAction.BillPay
    "screens/wallet/move-funds/otc-withdrawal" -> StickyEvent.ChangeTab.SubAction.OtcWithdrawal

    "screens/wallet/statement" -> StickyEvent.ChangeTab.SubAction.Statements(getQueryParameter("date"))
    "screens/wallet/direct-deposit" -> StickyEvent.ChangeTab.SubAction.DirectDeposit

    "screens/wallet/activate-card" -> StickyEvent.ChangeTab.SubAction.ActivateCard(getQueryParameter("barcode"))
    "screens/wallet/replace-card" -> StickyEvent.ChangeTab.SubAction.ReplaceCard(getQueryParameter("reason"))
    "screens/wallet/card-tokenization" -> StickyEvent.ChangeTab.SubAction.CardTokenization

    "screens/wallet/card-controls" -> StickyEvent.ChangeTab.SubAction.CardControls
    "screens/wallet/card-controls/atm-limits" -> StickyEvent.ChangeTab.SubAction.ValnoDex

    "screens/wallet/savings" -> StickyEvent.ChangeTab.SubAction.Savings
    "screens/wallet/savings/edit/auto-contributions" -> StickyEvent.ChangeTab.SubAction.AutoContributions

    "screens/account/statements" -> StickyEvent.ChangeTab.SubAction.Statements(getQueryParameter("date"))
    "screens/account/statements/create" -> StickyEvent.ChangeTab.SubAction.StatementsCreate

    "screens/account/notification-settings" -> StickyEvent.ChangeTab.SubAction.VelviNex

    "screens/account/workplaces/add" -> StickyEvent.ChangeTab.SubAction.WorkplacesAdd

    "screens/account/disputes/view" -> StickyEvent.ChangeTab.SubAction.DisputesView

    "screens/edit-profile" -> StickyEvent.ChangeTab.SubAction.EditProfile

    "screens/rewards/view-online-offers" -> StickyEvent.ChangeTab.SubAction.RewardsOnlineOffer(getQueryParameter("merchant_id"))
    else -> StickyEvent.ChangeTab.SubAction.Unknown
  }
}
