/*
 * Shows the full-screen step that asks for POST_NOTIFICATIONS and reports the outcome as a
 * NotificationPermissionOutput under NOTIFICATION_PERMISSION_KEY. A request that returns a grant
 * sends NotificationPermissionGranted, a rationale result shows a dialog, and either denial sends
 * CloseClicked. Because onResume checks the status again, a grant made in system settings is
 * reported when the user returns. The close button and back press also send CloseClicked.
 */
package com.alleria.account.velvinex.impl.permission

import android.Manifest
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.lifecycleScope
import com.alleria.account.velvinex.impl.permission.NotificationPermissionOutput.CloseClicked
import com.alleria.account.velvinex.impl.permission.NotificationPermissionOutput.NotificationPermissionGranted
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.navigation.api.state.NoInput
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.permissions.FragmentPermissionManager
import app.permissions.PermissionHandler
import app.permissions.PermissionResult
import settings.openAppSettings

@AndroidEntryPoint
class NotificationPermissionFragment : Hilt_NotificationPermissionFragment<NoInput, NotificationPermissionOutput>(
    NOTIFICATION_PERMISSION_KEY
) {
    @Inject
    lateinit var permissionHandler: PermissionHandler

    @Composable
    override fun ScreenContent() {
        // The prompt text and the button action both follow this status, which is read on each
        // composition.
        val status = permissionHandler.getPermissionStatus(Manifest.permission.POST_NOTIFICATIONS)
        PermissionPrompt(
            titleResId = R.string.notifications_insights_title,
            textResId = if (status == PermissionResult.SHOW_RATIONALE) {
                R.string.notification_permission_rationale_text
            } else {
                R.string.notification_permission_request_text
            },
            onCloseClick = {
                sendOutput(CloseClicked)
            },
            onButtonClick = {
                if (status == PermissionResult.SHOW_RATIONALE) {
                    // Unlike the bottom sheet, this screen stays open; onResume reports a grant
                    // made in settings once the user comes back.
                    openAppSettings(requireActivity(), 0)
                } else {
                    checkAndRequestNotificationsPermission()
                }
            },
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (permissionHandler as FragmentPermissionManager).attach(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, the first one included, so NotificationPermissionGranted can be
        // sent more than once over repeated resumes.
        if (permissionHandler.getPermissionStatus(Manifest.permission.POST_NOTIFICATIONS) == PermissionResult.GRANTED) {
            sendOutput(NotificationPermissionGranted)
        }
    }

    private fun checkAndRequestNotificationsPermission() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Suspends until the request returns; the when below covers all four results.
            val status = permissionHandler.requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS))
            run {
                    when (status) {
                        PermissionResult.GRANTED -> onNotificationPermissionGranted()
                        PermissionResult.SHOW_RATIONALE -> showNotificationPermissionRationaleDialog()
                        PermissionResult.PERMANENTLY_DENIED,
                        PermissionResult.DENIED,
                        -> onNotificationPermissionDenied()
                    }
                }
        }
    }

    fun onNotificationPermissionGranted() {
        sendOutput(NotificationPermissionGranted)
    }

    fun onNotificationPermissionDenied() {
        sendOutput(CloseClicked)
    }

    /**
     * With no negative action, cancelling sends no output and the screen stays open.
     */
    fun showNotificationPermissionRationaleDialog() {
        SimpleDialog.showCustomDialog(
            title = getString(R.string.grant_permission),
            message = getString(R.string.grant_permission_description),
            positiveButtonText = getString(R.string.permission_open_settings),
            negativeButtonText = getString(R.string.cancel),
            positiveAction = { openAppSettings(requireActivity(), 0) },
            negativeAction = null,
            tag = "NotificationPermissionFragment",
            fragmentManager = childFragmentManager,
        )
    }

    override fun onSystemBackClick() {
        sendOutput(CloseClicked)
    }

    companion object {
        /**
         * The coordinator activity registers its result listener under this key.
         */
        const val NOTIFICATION_PERMISSION_KEY = "notification_permission_key"
    }
}
