package com.alleria.debugdrawer.api.logging

import android.os.Parcel
import android.os.Parcelable
import com.alleria.wallet.savings.impl.autocontributions.AutoContributionsParcelCreator

data class LoggingEvent(
    val priority: Int,
    val tag: String?,
    val message: String,
    val throwable: Throwable?,
    val timestamp: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.priority)
        dest.writeString(this.tag)
        dest.writeString(this.message)
        // The throwable goes through Java serialization and may be null; a throwable that cannot
        // be serialized makes this write fail.
        dest.writeSerializable(this.throwable)
        dest.writeString(this.timestamp)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoggingEvent> = AutoContributionsParcelCreator(20) as Parcelable.Creator<LoggingEvent>
    }
}
