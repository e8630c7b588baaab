package com.alleria.account.velvinex.impl.permission

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.lifecycle.lifecycleScope
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.navigation.api.state.NoInput
import com.alleria.navigation.api.state.NoOutput
import com.google.android.gms.internal.measurement.u1_2
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import notifications.NotificationsRepository
import permissions.PermissionHandler
import permissions.PermissionResult
import settings.openAppSettings
import appshapes.ThemeDefaults

/**
 * Bottom sheet asking for notification permission; it cannot be cancelled and the back press is
 * ignored, so it closes only through its own buttons.
 */
@AndroidEntryPoint
class NotificationPermissionBottomSheetFragment : BaseBottomSheetFragment<NoInput, NoOutput>(
    NOTIFICATION_PERMISSION_BOTTOM_SHEET_KEY,
) {

    @Inject
    lateinit var permissionHandler: PermissionHandler

    @Inject
    lateinit var notificationsRepository: NotificationsRepository

    override val allowCancel: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Attached in onCreate, before the sheet is shown and any permission request is made.
        permissionHandler.attach(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view lifecycle, so the fetch is cancelled if the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            notificationsRepository.fetchNotificationPreferences()
        }
    }

    @Composable
    override fun ScreenContent() {
        // Read on each composition; the button handler captures this value, so the text and the
        // action always match.
        val status = permissionHandler.getPermissionStatus(Manifest.permission.POST_NOTIFICATIONS)
        u1_2.b(
            titleResId = null,
            textResId = if (status == PermissionResult.SHOW_RATIONALE) {
                R.string.notification_permission_rationale_text
            } else {
                R.string.notification_permission_request_text
            },
            onCloseClick = null,
            onButtonClick = {
                if (status == PermissionResult.SHOW_RATIONALE) {
                    // Once the rationale state is reached, the sheet sends the user to system
                    // settings and closes instead of asking again.
                    requireActivity().openAppSettings(0)
                    dismiss()
                } else {
                    checkNotificationPermissionAndRequestIfNeeded()
                }
            },
            ThemeDefaults.defaultPadding,
            1f,
        )
    }

    private fun checkNotificationPermissionAndRequestIfNeeded() {
        viewLifecycleOwner.lifecycleScope.launch {
            // onExecute closes the sheet directly; onParameterized closes it too unless a
            // rationale dialog must be shown first.
            permissionHandler.safeExecute(
                permissionName = Manifest.permission.POST_NOTIFICATIONS,
                onExecute = {
                    dismiss()
                },
                onParameterized = { status, _ ->
                    if (status == PermissionResult.SHOW_RATIONALE) {
                        showNotificationPermissionRationaleDialog()
                    } else {
                        dismiss()
                    }
                }
            )
        }
    }

    /**
     * Both dialog choices close the sheet, so it never stays open behind a dismissed dialog.
     */
    fun showNotificationPermissionRationaleDialog() {
        SimpleDialog.showCustomDialog(
            title = getString(R.string.grant_permission),
            message = getString(R.string.grant_permission_description),
            confirmText = getString(R.string.permission_open_settings),
            denyText = getString(R.string.cancel),
            onConfirm = {
                requireActivity().openAppSettings(0)
                dismiss()
            },
            onDeny = {
                dismiss()
            },
            tag = "NotificationPermissionBottomSheetFragment",
            manager = childFragmentManager,
        )
    }

    // Back presses are ignored while the sheet is shown.
    override fun onSystemBackClick() {}

    companion object {
        const val NOTIFICATION_PERMISSION_BOTTOM_SHEET_KEY = "notification_permission_bottom_sheet_key"
    }
}
