/*
 * Carries a history view type and a close flag as parcelable state. The flag is written as an int,
 * 1 or 0, and the view type is written as a nested parcelable. Equality and hashing check both
 * values.
 */
package com.alleria.rewards.api.rewardshistory

import android.os.Parcel
import android.os.Parcelable
import app.parcel.creators.ParcelCreator
import com.alleria.rewards.api.rewardshistory.HistoryViewType
import app.dialog.state.ParcelableState

public class RewardsHistoryInput(
    public val historyViewType: HistoryViewType,
    public val showClose: Boolean,
) : ParcelableState {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order is showClose first and then historyViewType, which is the reverse of the
        // constructor order, so anything reading the parcel must follow this order.
        dest.writeInt(if (showClose) 1 else 0)
        dest.writeParcelable(historyViewType, flags)
    }

    public override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is RewardsHistoryInput -> false
        showClose != other.showClose -> false
        historyViewType != other.historyViewType -> false
        else -> true
    }

    public override fun hashCode(): Int {
        var result = showClose.hashCode()
        // When showClose is true, this gives 31 * 1231 = 38161 plus the view type's hash.
        result = 31 * result + historyViewType.hashCode()
        return result
    }

    public override fun toString(): String {
        return "RewardsHistoryInput(showClose=$showClose, historyViewType=$historyViewType)"
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<RewardsHistoryInput> = ParcelCreator(20)
    }
}
