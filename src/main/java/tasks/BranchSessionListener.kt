package tasks

import androidx.lifecycle.lifecycleScope
import app.compose.internal.StartupActivity
import com.alleria.applaunch.api.DeepLinkPayload.DeepLinkPathJson
import io.branch.referral.Branch
import io.branch.referral.BranchError
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Receives the launcher's Branch session result: a clicked Branch link leaves its in-app path as
 * the pending deep link, and the startup flow starts now unless it has already started (the
 * launcher otherwise starts it after its own delay).
 */
class BranchSessionListener(private val activity: StartupActivity) : Branch.BranchReferralInitListener {
    override fun onInitFinished(referringParams: JSONObject?, error: BranchError?) {
        if (error == null && referringParams != null && referringParams.optBoolean("+clicked_branch_link")) {
            val path = referringParams.optString("\$deeplink_path")
            if (path.isNotEmpty()) {
                activity.pendingDeepLink = DeepLinkPathJson(path)
            }
        }
        if (!activity.started) {
            activity.lifecycleScope.launch { activity.runStartupFlow(null) }
        }
    }
}
