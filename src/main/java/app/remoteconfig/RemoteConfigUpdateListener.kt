package app.remoteconfig

import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import timber.log.Timber

/**
 * Live remote-config updates: new values are activated as soon as they arrive, so the manager's
 * reads see them; a failed update is only logged.
 */
class RemoteConfigUpdateListener(
    private val manager: RemoteConfigManager,
    private val kind: Int,
) : ConfigUpdateListener {
    override fun onUpdate(configUpdate: ConfigUpdate) {
        FirebaseRemoteConfig.getInstance().activate()
    }

    override fun onError(error: FirebaseRemoteConfigException) {
        Timber.e(error, "Remote config update failed")
    }
}
