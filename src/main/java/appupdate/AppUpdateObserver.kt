package appupdate

import analytics.EventTracker
import android.content.Context
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.alleria.R
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus
import updates.InAppUpdater

class AppUpdateObserver(
    context: Context,
    val callback: EventTracker,
) : InAppUpdater, DefaultLifecycleObserver, InstallStateUpdatedListener {
    var updateLauncher: ActivityResultLauncher<IntentSenderRequest>? = null
    var activity: FragmentActivity? = null
    var requestCode = 0
    val appUpdateManager: AppUpdateManager

    @Volatile
    var updateInfo: AppUpdateInfo? = null

    init {
        // Obtains the update manager; prefers the application context so it does not keep this
        // activity alive.
        appUpdateManager = AppUpdateManagerFactory.create(context.applicationContext ?: context)
    }

    /**
     * Binds this observer to the lifecycle of the given activity, registers it as a listener
     * on the update manager and requests the current update info.
     */
    fun attach(activity: FragmentActivity) {
        // Detaches from any previously attached activity first, so a second attach leaves only one
        // lifecycle observer registered.
        this.activity?.lifecycle?.removeObserver(this)
        activity.lifecycle.addObserver(this)
        this.activity = activity
        appUpdateManager.registerListener(this)
        appUpdateManager.appUpdateInfo.addOnSuccessListener(TaskExecutors.MAIN_THREAD, UpdateInfoHandler(this, 1))
    }

    override fun onCreate(owner: LifecycleOwner) {
        // Registers the launcher used to start the update flow.
        activity?.let {
            updateLauncher = it.activityResultRegistry.register(
                "result_handler",
                owner,
                ActivityResultContracts.StartIntentSenderForResult(),
                ActivityResultCallback { },
            )
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        // Re-checks the update info whenever the activity resumes.
        appUpdateManager.appUpdateInfo.addOnSuccessListener(TaskExecutors.MAIN_THREAD, UpdateInfoHandler(this, 2))
    }

    override fun onDestroy(owner: LifecycleOwner) {
        appUpdateManager.unregisterListener(this)
        // Clears the activity and launcher so a destroyed activity is not kept or used to launch
        // the flow.
        activity?.lifecycle?.removeObserver(this)
        activity = null
        updateLauncher = null
    }

    /** A finished download is offered at once. */
    override fun onStateUpdate(state: InstallState) {
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            showUpdateDownloadedDialog()
        }
    }

    /**
     * Launches the update flow for the given update type, if the info allows it and a launcher
     * is registered.
     */
    fun startUpdateFlow(info: AppUpdateInfo?, requestCode: Int) {
        // Stored even when no flow is started, so it always reflects the most recent request.
        this.requestCode = requestCode
        val appUpdateOptions = AppUpdateOptions.defaultOptions(requestCode)
        // Nothing launches if the launcher has not been registered yet or was cleared in
        // onDestroy.
        val launcher = updateLauncher
        if (info != null && launcher != null && info.isUpdateTypeAllowed(appUpdateOptions)) {
            appUpdateManager.startUpdateFlowForResult(info, launcher, appUpdateOptions)
        }
    }

    /**
     * Shows the release notes dialog over the attached activity; restarting completes the
     * downloaded update.
     */
    fun showUpdateDownloadedDialog() {
        activity?.let {
            SimpleDialog.showCustomDialog(
                title = it.getString(R.string.uia_releasenotes_title),
                message = it.getString(R.string.uia_releasenotes_message, it.getString(R.string.app_name)),
                positiveButtonText = it.getString(R.string.uia_releasenotes_restartNow),
                negativeButtonText = it.getString(R.string.uia_common_askMeLater),
                positiveAction = { appUpdateManager.completeUpdate() },
                fragmentManager = it.supportFragmentManager,
            )
        }
    }
}
