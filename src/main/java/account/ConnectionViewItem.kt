package account

import android.os.Parcelable

/** One row of the bank-connections list; [rvId] is the row's stable id in the list. */
interface ConnectionViewItem : Parcelable {
    val rvId: Long
}
