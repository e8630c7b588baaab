// Stand-in for the Branch deep-link SDK (not served here). A session started from an intent's
// link reports that link as clicked, with its path and query as the in-app deep-link path, which
// is what the SDK's server resolves a Branch link to; a session with no link reports no click.
package io.branch.referral

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import org.json.JSONObject

class Branch private constructor(val context: Context) {
    val requestMetadata = mutableMapOf<String, String>()
    var networkTimeout = 0
        private set
    var retryCount = 0
        private set

    fun setRequestMetadata(key: String, value: String?) {
        if (value != null) requestMetadata[key] = value
    }

    fun setNetworkTimeout(timeout: Int) {
        networkTimeout = timeout
    }

    fun setRetryCount(count: Int) {
        retryCount = count
    }

    fun interface BranchReferralInitListener {
        fun onInitFinished(referringParams: JSONObject?, error: BranchError?)
    }

    class InitSessionBuilder internal constructor(private val activity: Activity) {
        private var callback: BranchReferralInitListener? = null
        private var data: Uri? = null

        fun withCallback(callback: BranchReferralInitListener?): InitSessionBuilder = apply { this.callback = callback }

        fun withData(data: Uri?): InitSessionBuilder = apply { this.data = data }

        fun init() {
            val link = data ?: activity.intent?.data
            val params = JSONObject()
            if (link == null) {
                params.put("+clicked_branch_link", false)
            } else {
                val path = listOfNotNull(link.host, link.path?.trim('/')?.takeIf { it.isNotEmpty() })
                    .joinToString("/") + (link.query?.let { "?$it" } ?: "")
                params.put("+clicked_branch_link", true).put("\$deeplink_path", path).put("~referring_link", link.toString())
            }
            val listener = callback ?: return
            Handler(Looper.getMainLooper()).post { listener.onInitFinished(params, null) }
        }

        fun reInit() = init()
    }

    companion object {
        private var instance: Branch? = null

        @JvmStatic
        fun getAutoInstance(context: Context): Branch =
            instance ?: Branch(context.applicationContext ?: context).also { instance = it }

        @JvmStatic
        fun getInstance(): Branch = instance!!

        @JvmStatic
        fun sessionBuilder(activity: Activity): InitSessionBuilder = InitSessionBuilder(activity)
    }
}
