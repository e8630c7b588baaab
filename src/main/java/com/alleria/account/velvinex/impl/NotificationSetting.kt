/*
 * Defines notification settings as parcelable subclasses of one abstract base. Each subclass fixes
 * its title and summary string resources and its key, so only the enabled flag varies between
 * instances.
 */
package com.alleria.account.velvinex.impl

import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

/**
 * enabled is open so that each data class overrides it in its constructor, which puts it in
 * equals, hashCode and copy.
 */
abstract class NotificationSetting(
    @StringRes val titleRes: Int,
    @StringRes val summaryRes: Int,
    val key: String,
    open var enabled: Boolean
) : Parcelable {

    @Parcelize
    data class Purchases(override var enabled: Boolean) :
        NotificationSetting(
            R.string.notification_purchases,
            R.string.notification_purchases_summary,
            "purchase",
            enabled
        )

    /**
     * The stored key is "payout", which is not a form of the class name.
     */
    @Parcelize
    data class Deposits(override var enabled: Boolean) :
        NotificationSetting(
            R.string.notification_deposits,
            R.string.notification_deposits_summary,
            "payout",
            enabled
        )

    @Parcelize
    data class Declines(override var enabled: Boolean) :
        NotificationSetting(
            R.string.notification_declines,
            R.string.notification_declines_summary,
            "declined",
            enabled
        )
}
