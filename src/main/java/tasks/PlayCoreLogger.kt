/*
 * Holds one string, tag, that serves several roles: a prefix for messages logged under the
 * "PlayCore" log tag, a token to compare text against, the message of a thrown JSON error, and a
 * string written into a remote binder request. The constructors differ only in how tag gets its
 * value. The three log methods check the level first and then build the text through
 * formatMessage. formatMessage applies printf-style arguments in Locale.US and falls back to
 * appending the raw arguments when the format does not fit them.
 */
package tasks

import android.os.Process
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import client.BaseClient
import com.google.gson.JsonIOException
import completion.CompletionSource
import emoji.BlockerEffect
import emoji.EmojiMetadata
import factory.EarnedRewardsAction
import app.util.ParseError
import remotecall.RemoteCall
import service.ParcelHelper
import service.RemoteApi
import service.RemoteClient
import service.ResultCallback
import service.ServiceProxy
import java.util.IllegalFormatException
import java.util.Locale

class PlayCoreLogger : BlockerEffect, EarnedRewardsAction, RemoteCall, ParseError {
    @JvmField
    var tag: String? = null

    constructor(tag: String?, ignored: Byte) {
        this.tag = tag
    }

    constructor(api: RemoteApi?, tag: String?) {
        this.tag = tag
    }

    override fun describe(): String {
        return "expected '${tag}'"
    }

    override fun matches(input: CharSequence, start: Int, end: Int, context: EmojiMetadata): Boolean {
        // TextUtils.equals compares character content and accepts a null tag. A match updates the
        // flags and returns false; a mismatch returns true and leaves flags untouched.
        return if (TextUtils.equals(input.subSequence(start, end), tag)) {
            // Evaluated left to right as (flags and 3) or 4, so the low two bits are kept and 4 is
            // set. For example, flags 11 becomes 3 or 4 = 7.
            context.flags = context.flags and 3 or 4
            false
        } else true
    }

    override fun asObject(): Any {
        return this
    }

    override fun fail(): Any {
        // Always throws, so no value is ever returned.
        throw JsonIOException(tag)
    }

    // Kind 7 keeps the text as given; any other kind prefixes it with the process ids.
    constructor(prefix: String, kind: Int) {
        when (kind) {
            // Otherwise, for uid 10123, pid 4567 and prefix "X", tag becomes "UID: [10123]  PID:
            // [4567] X", with two spaces before PID.
            7 -> tag = prefix
            else -> tag = "UID: [${Process.myUid()}]  PID: [${Process.myPid()}] $prefix"
        }
    }

    fun logDebug(prefix: String, vararg args: Any?) {
        // The level check comes first, so no formatting work is done when debug logging is off.
        if (Log.isLoggable("PlayCore", Log.DEBUG)) {
            Log.d("PlayCore", formatMessage(tag, prefix, *args))
        }
    }

    fun logError(t: RemoteException, prefix: String, vararg args: Any?) {
        if (Log.isLoggable("PlayCore", Log.ERROR)) {
            // The exception is passed to Log.e so that its stack trace is logged with the message.
            Log.e("PlayCore", formatMessage(tag, prefix, *args), t)
        }
    }

    fun logInfo(prefix: String, vararg args: Any?) {
        if (Log.isLoggable("PlayCore", Log.INFO)) {
            Log.i("PlayCore", formatMessage(tag, prefix, *args))
        }
    }

    companion object {
        @JvmStatic
        fun formatMessage(tag: String?, prefix: String, vararg args: Any?): String {
            var msg = prefix
            // With no arguments the prefix is used verbatim, so a literal % in it is never parsed
            // as a format.
            if (args.isNotEmpty()) {
                try {
                    // Locale.US keeps the formatting of numbers independent of the device locale.
                    msg = String.format(Locale.US, msg, *args)
                } catch (e: IllegalFormatException) {
                    Log.e("PlayCore", "Unable to format $msg", e)
                    // For prefix "%d items" and argument "a", the conversion fails and msg becomes
                    // "%d items [a]".
                    msg = "$msg [${TextUtils.join(", ", args)}]"
                }
            }
            // A null tag prints as "null : ...".
            return "$tag : $msg"
        }
    }

    /**
     * Leaves tag null.
     */
    constructor()

    override fun accept(invocation: Any?, source: Any?) {
        val client: BaseClient = invocation as RemoteClient
        val completion = source as CompletionSource
        val binder = client.obtainService() as ServiceProxy
        val callback = ResultCallback(3, completion)
        val parcel = binder.obtainParcel()
        // Parcel data is read back in the order it was written, so the int, the string and then
        // the callback binder must stay in this sequence.
        parcel.writeInt(3)
        parcel.writeString(tag)
        val marker = ParcelHelper.marker
        parcel.writeStrongBinder(callback)
        // Sends the request with transaction code 22; the result is expected through the
        // ResultCallback, which wraps the CompletionSource.
        binder.transact(22, parcel)
    }
}
