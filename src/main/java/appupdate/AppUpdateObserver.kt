package appupdate

import Eh.i_2
import analytics.EventTracker
import android.content.Context
import androidx.fragment.app.L_2
import androidx.fragment.app.c0_2
import androidx.lifecycle.g_2
import androidx.lifecycle.y_2
import callbacks.CallbackAdapter
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import dialogs.DialogCallback
import h.h_2
import h.k_2
import li.a_2
import li.b_2
import li.e_2
import updates.InAppUpdater

class AppUpdateObserver(
    context: Context,
    val callback: EventTracker,
) : InAppUpdater, g_2 {
    var updateLauncher: h_2? = null
    var activity: L_2? = null
    var requestCode = 0
    val appUpdateManager: e_2

    @Volatile
    var updateInfo: a_2? = null

    init {
        // Lazily creates the shared update component and obtains the update manager from it.
        val component = synchronized(b_2::class.java) {
            // Creates the shared component once per process under a class-level lock; later
            // observers reuse it.
            if (b_2.a == null) {
                // Prefers the application context so the shared component does not keep this
                // activity alive.
                b_2.a = androidx.core.app.g_2(I2.l(context.applicationContext ?: context, 0.toByte()))
            }
            b_2.a
        }
        appUpdateManager = (component.b as mi.c_2).a() as e_2
    }

    /**
     * Binds this observer to the lifecycle of the given activity, registers it as a listener
     * on the update manager and requests the current update info.
     */
    fun attach(activity: L_2) {
        // Detaches from any previously attached activity first, so a second attach leaves only one
        // lifecycle observer registered.
        this.activity?.lifecycle?.c(this)
        activity.lifecycle.a(this)
        this.activity = activity
        // Locks the manager and then its listener registry, the same order onDestroy uses, so the
        // two paths cannot deadlock against each other.
        synchronized(appUpdateManager) {
            val listenerRegistry = appUpdateManager.b
            synchronized(listenerRegistry) {
                listenerRegistry.a.f("registerListener")
                listenerRegistry.d.add(this)
                listenerRegistry.a()
            }
        }
        appUpdateManager.a().e(i_2.a, CallbackAdapter(UpdateInfoHandler(this, 1), 24))
    }

    override fun k(owner: y_2) {
        // Registers the launcher used to start the update flow.
        activity?.let {
            updateLauncher = it.activityResultRegistry.c("result_handler", owner, c0_2(5), CallbackAdapter(this, 26))
        }
    }

    override fun onResume(owner: y_2) {
        // Re-checks the update info whenever the activity resumes.
        appUpdateManager.a().e(i_2.a, CallbackAdapter(UpdateInfoHandler(this, 2), 25))
    }

    override fun onDestroy(owner: y_2) {
        synchronized(appUpdateManager) {
            val listenerRegistry = appUpdateManager.b
            synchronized(listenerRegistry) {
                listenerRegistry.a.f("unregisterListener")
                listenerRegistry.d.remove(this)
                listenerRegistry.a()
            }
        }
        // Clears the activity and launcher so a destroyed activity is not kept or used to launch
        // the flow.
        activity?.lifecycle?.c(this)
        activity = null
        updateLauncher = null
    }

    /**
     * Launches the update flow for the given update type, if the info allows it and
     * the flow has not been started for it yet.
     */
    fun startUpdateFlow(info: a_2?, requestCode: Int) {
        // Stored even when no flow is started, so it always reflects the most recent request.
        this.requestCode = requestCode
        val appUpdateOptions = li.l.a(requestCode)
        // The info's g flag marks the flow as already launched; setting it before launching stops
        // a repeated call with the same info from starting the flow twice.
        if (info != null && info.a(appUpdateOptions) != null && !info.g) {
            info.g = true
            val intentSender = info.a(appUpdateOptions).intentSender
            // Nothing launches if the launcher has not been registered yet or was cleared in
            // onDestroy, though g is still set.
            updateLauncher?.a(k_2(intentSender, null, 0, 0))
        }
    }

    /**
     * Shows the release notes dialog over the attached activity.
     */
    fun showUpdateDownloadedDialog() {
        activity?.let {
            SimpleDialog.show(
                title = it.getString(R.string.uia_releasenotes_title),
                message = it.getString(R.string.uia_releasenotes_message, it.getString(R.string.app_name)),
                confirmText = it.getString(R.string.uia_releasenotes_restartNow),
                dismissText = it.getString(R.string.uia_common_askMeLater),
                onDismiss = DialogCallback(this, 20),
                supportFragmentManager = it.supportFragmentManager,
            )
        }
    }
}
