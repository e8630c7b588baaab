/*
 * Builds the landing view state from parcelable input. The only variant, Order, keeps two flags
 * and turns them into a header and a button list in buildScreen. It writes the flags to a parcel
 * as ints, which OrderParcelCreator reads back in the same order.
 */
package com.alleria.wallet.card.api.shared.landing

import android.os.Parcel
import android.os.Parcelable
import app.dialog.state.ParcelableState
import com.alleria.androidextensions.api.util.StringOrResValue
import helpers.resolveIf
import cardlanding.CardLandingButton
import cardlanding.CardLandingViewState

sealed class CardLandingInput : ParcelableState {
    /**
     * Each subclass builds its screen contents only from its own stored fields.
     */
    abstract fun buildScreen(): CardLandingViewState

    data class Order(val allowMinorAccounts: Boolean, val hasEwaTab: Boolean) : CardLandingInput() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Order> = OrderParcelCreator()
        }

        /**
         * Starts from three fixed buttons, and when hasEwaTab is true it inserts a fourth at index
         * 0, so the list holds three or four entries. For example, hasEwaTab false yields three
         * buttons, while true yields four. The header comes from resolveIf given the negated
         * minor-accounts flag.
         */
        override fun buildScreen() =
            CardLandingViewState(
                // The header is only set when minor accounts are not allowed.
                header = resolveIf(!allowMinorAccounts, 2131952883),
                buttons =
                    arrayListOf(
                        CardLandingButton(
                            icon = 2131231178,
                            title = 2131951956,
                            message = StringOrResValue.ResValue(2131951955),
                        ),
                        CardLandingButton(
                            icon = 2131231158,
                            title = 2131953559,
                            message = StringOrResValue.ResValue(2131953558),
                        ),
                        CardLandingButton(
                            icon = 2131231160,
                            title = 2131953557,
                            message = StringOrResValue.ResValue(2131953556),
                        ),
                    )
                        .apply {
                            // With an EWA tab, its entry is listed first.
                            if (hasEwaTab) {
                                add(
                                    0,
                                    CardLandingButton(
                                        icon = 2131231187,
                                        title = 2131951957,
                                        message = StringOrResValue.ResValue(2131951958),
                                    ),
                                )
                            }
                        },
            )

        override fun describeContents() = 0

        /**
         * Writes allowMinorAccounts before hasEwaTab, and OrderParcelCreator reads them in that
         * same order. Reordering either side would silently swap the two flags.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(if (allowMinorAccounts) 1 else 0)
            dest.writeInt(if (hasEwaTab) 1 else 0)
        }
    }
}
