package analytics

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import android.content.Context
import app.feature.BrazeFeature
import app.feature.FeatureChannel
import app.remoteconfig.RemoteConfigManager
import app.theme.ThemeMarker
import app.ui5.BranchSetup
import config.BranchBuildConfig

class ZendeskProvider(
    private val context: Context,
    private val appConfiguration: ThemeMarker,
    private val featureFlagHandler: RemoteConfigManager,
    private val branchBuildConfig: BranchBuildConfig

) : BrazeFeature() {

    override val channel: FeatureChannel
        get() = FeatureChannel.ZENDESK

    override fun initialize() {
        // Reads the remote flag at initialization time only; a later change in the remote value
        // does not reach setupBranch until initialize runs again.
        // featureFlagHandler keeps its FirebaseRemoteConfig private; it is the shared instance,
        // on which featureFlagHandler has set the defaults.
        val adaChat = FirebaseRemoteConfig.getInstance().getBoolean("allow_ada_ai_agent_for_chat")
        BranchSetup.setupBranch(context, appConfiguration, adaChat,branchBuildConfig)
    }
}
