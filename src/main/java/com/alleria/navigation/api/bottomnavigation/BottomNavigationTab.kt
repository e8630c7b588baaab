package com.alleria.navigation.api.bottomnavigation

import android.os.Parcel
import android.os.Parcelable
import app.model.KeyedParcelable

/**
 * A tab of the home screen's bottom navigation: its [id] (sent in analytics and deep links) and the
 * id of its menu item.
 */
sealed class BottomNavigationTab(
    val id: String,
    val menuId: Int,
) : KeyedParcelable(id, 0) {

    /**
     * Bottom navigation entry keyed by "account"; it only writes a presence marker, so nothing about
     * it travels in the parcel.
     */
    data object Account : BottomNavigationTab(
        id = "account",
        menuId = 2131361846,
    ) {
        /**
         * Mutable state on a singleton, shared by every user of Account and not written to the parcel.
         */
        @JvmField
        var enabled: Boolean = false

        @JvmField
        val CREATOR: Parcelable.Creator<Account> = BottomNavigationTabCreator(24) as Parcelable.Creator<Account>

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The singleton only writes a presence marker
            dest.writeInt(1)
        }
    }

    data object Ewa : BottomNavigationTab(
        id = "access",
        menuId = 2131362133,
    ) {
        @JvmField
        val CREATOR: Parcelable.Creator<Ewa> = BottomNavigationTabCreator(26) as Parcelable.Creator<Ewa>

        override fun describeContents(): Int = 0

        override fun toString(): String = "Ewa"

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The singleton only writes a presence marker
            dest.writeInt(1)
        }
    }

    /**
     * Bottom navigation entry keyed by "benefits_marketplace"; it only writes a marker, so restoring
     * it depends entirely on CREATOR.
     */
    data object GalveMex : BottomNavigationTab(
        id = "benefits_marketplace",
        menuId = 2131361899,
    ) {
        /**
         * Each destination passes its own index to BottomNavigationTabCreator (24 to 28 here), so two entries must
         * never share an index.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<GalveMex> = BottomNavigationTabCreator(25) as Parcelable.Creator<GalveMex>

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The singleton only writes a presence marker
            dest.writeInt(1)
        }
    }

    /**
     * Bottom navigation entry keyed by "rewards"; its parcel holds only the marker int written below.
     */
    data object Rewards : BottomNavigationTab(
        id = "rewards",
        menuId = 2131362427,
    ) {
        /**
         * Index 27 picks the branch of BottomNavigationTabCreator that rebuilds Rewards, so it must stay unique
         * among entries.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Rewards> = BottomNavigationTabCreator(27) as Parcelable.Creator<Rewards>

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The singleton only writes a presence marker
            dest.writeInt(1)
        }
    }

    /**
     * Bottom navigation entry keyed by "wallet"; its parcel holds only the marker int written below.
     */
    data object Wallet : BottomNavigationTab(
        id = "wallet",
        menuId = 2131362614,
    ) {
        /**
         * Index 28 picks the branch of BottomNavigationTabCreator that rebuilds Wallet, so it must stay unique
         * among entries.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Wallet> = BottomNavigationTabCreator(28) as Parcelable.Creator<Wallet>

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The singleton only writes a presence marker
            dest.writeInt(1)
        }
    }
}

/**
 * The Parcel creator of the tabs, under the kinds the app's merged creator (app.parcel2.ParcelCreator)
 * gives them: 24 Account, 25 GalveMex, 26 Ewa, 27 Rewards, 28 Wallet. Each tab writes only a
 * presence marker and reads back as its singleton.
 */
class BottomNavigationTabCreator(private val kind: Int) : Parcelable.Creator<Any> {
    override fun createFromParcel(source: Parcel): Any = when (kind) {
        24 -> {
            source.readInt()
            BottomNavigationTab.Account
        }
        25 -> {
            source.readInt()
            BottomNavigationTab.GalveMex
        }
        26 -> {
            source.readInt()
            BottomNavigationTab.Ewa
        }
        27 -> {
            source.readInt()
            BottomNavigationTab.Rewards
        }
        else -> {
            source.readInt()
            BottomNavigationTab.Wallet
        }
    }

    override fun newArray(size: Int): Array<out Any?> = when (kind) {
        24 -> arrayOfNulls<BottomNavigationTab.Account>(size)
        25 -> arrayOfNulls<BottomNavigationTab.GalveMex>(size)
        26 -> arrayOfNulls<BottomNavigationTab.Ewa>(size)
        27 -> arrayOfNulls<BottomNavigationTab.Rewards>(size)
        else -> arrayOfNulls<BottomNavigationTab.Wallet>(size)
    }
}
