// Stand-in for io.branch.referral.Branch (Branch SDK, not served by the registry): no links, no network.
package io.branch.referral

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import org.json.JSONObject

/**
 * Keeps the settings the app gives it and answers every session start with "no Branch link
 * clicked", posted to the main thread like a real session result.
 */
class Branch private constructor(val context: Context) {
    val requestMetadata = HashMap<String, String?>()
    var networkTimeout = 0
        private set
    var retryCount = 0
        private set

    fun setRequestMetadata(key: String, value: String?) {
        requestMetadata[key] = value
    }

    fun setNetworkTimeout(timeout: Int) {
        networkTimeout = timeout
    }

    fun setRetryCount(count: Int) {
        retryCount = count
    }

    /** Called when a session starts, with the link parameters (or null) and an error (or null). */
    interface BranchReferralInitListener {
        fun onInitFinished(referringParams: JSONObject?, error: BranchError?)
    }

    /** Collects the callback and the launch data of one session start. */
    class InitSessionBuilder internal constructor(val activity: Activity) {
        var callback: BranchReferralInitListener? = null
            private set
        var data: Uri? = null
            private set

        fun withCallback(callback: BranchReferralInitListener?): InitSessionBuilder {
            this.callback = callback
            return this
        }

        fun withData(data: Uri?): InitSessionBuilder {
            this.data = data
            return this
        }

        fun init() {
            getAutoInstance(activity)
            val listener = callback ?: return
            val params = JSONObject().put("+clicked_branch_link", false).put("+is_first_session", false)
            Handler(Looper.getMainLooper()).post { listener.onInitFinished(params, null) }
        }

        fun reInit() = init()
    }

    companion object {
        private var instance: Branch? = null

        @JvmStatic
        fun getAutoInstance(context: Context): Branch =
            instance ?: Branch(context.applicationContext ?: context).also { instance = it }

        /** The instance made by getAutoInstance, which must have run first. */
        @JvmStatic
        fun getInstance(): Branch = instance!!

        @JvmStatic
        fun sessionBuilder(activity: Activity): InitSessionBuilder = InitSessionBuilder(activity)
    }
}
