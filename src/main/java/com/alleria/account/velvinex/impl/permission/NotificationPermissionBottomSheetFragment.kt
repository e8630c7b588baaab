/*
 * Shows a bottom sheet that asks for the notification permission and cannot be cancelled. When it
 * is created it attaches the permission handler to itself, and once its view exists it fetches
 * notification preferences. The composable picks rationale or request text from the current
 * permission status. Its button either opens app settings or requests the permission, and the
 * result of that request decides whether the sheet closes or shows a rationale dialog.
 */
package com.alleria.account.velvinex.impl.permission

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.lifecycle.lifecycleScope
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.navigation.api.state.NoInput
import com.alleria.navigation.api.state.NoOutput
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.repository.NotificationsRepository
import app.permissions.FragmentPermissionManager
import app.permissions.PermissionHandler
import app.permissions.PermissionResult
import settings.openAppSettings

@AndroidEntryPoint
class NotificationPermissionBottomSheetFragment : Hilt_NotificationPermissionBottomSheetFragment<NoInput, NoOutput>(
    NOTIFICATION_PERMISSION_BOTTOM_SHEET_KEY,
) {

    @Inject
    lateinit var permissionHandler: PermissionHandler

    @Inject
    lateinit var notificationsRepository: NotificationsRepository

    /**
     * Together with the empty onSystemBackClick, this means the sheet closes only through the
     * dismiss calls in this class.
     */
    override val allowCancel: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // The handler is cast to FragmentPermissionManager, so any other PermissionHandler
        // implementation throws ClassCastException here.
        super.onCreate(savedInstanceState)
        (permissionHandler as FragmentPermissionManager).attach(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Launched in the view lifecycle scope, so the fetch is cancelled if the view is
        // destroyed. Its result is not used in this class.
        viewLifecycleOwner.lifecycleScope.launch {
            notificationsRepository.fetchNotificationPreferences()
        }
    }

    @Composable
    override fun ScreenContent() {
        // Read on each composition. For example, SHOW_RATIONALE gives the rationale text and makes
        // the button open settings instead of requesting.
        val status = permissionHandler.getPermissionStatus(Manifest.permission.POST_NOTIFICATIONS)
        PermissionPrompt(
            titleResId = null,
            textResId = if (status == PermissionResult.SHOW_RATIONALE) {
                R.string.notification_permission_rationale_text
            } else {
                R.string.notification_permission_request_text
            },
            onCloseClick = null,
            onButtonClick = {
                if (status == PermissionResult.SHOW_RATIONALE) {
                    openAppSettings(requireActivity(), 0)
                    dismiss()
                } else {
                    checkNotificationPermissionAndRequestIfNeeded()
                }
            },
        )
    }

    private fun checkNotificationPermissionAndRequestIfNeeded() {
        viewLifecycleOwner.lifecycleScope.launch {
            // A grant closes the sheet directly; any other result closes it too unless a
            // rationale dialog must be shown first.
            val status = permissionHandler.requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS))
            if (status == PermissionResult.GRANTED) {
                    dismiss()
            } else {
                    // Both DENIED and PERMANENTLY_DENIED end in the dismiss branch.
                    if (status == PermissionResult.SHOW_RATIONALE) {
                        showNotificationPermissionRationaleDialog()
                    } else {
                        dismiss()
                    }
            }
        }
    }

    /**
     * Both buttons dismiss the sheet, and the positive one opens app settings first. The dialog is
     * placed in childFragmentManager, so it belongs to this sheet.
     */
    fun showNotificationPermissionRationaleDialog() {
        SimpleDialog.showCustomDialog(
            title = getString(R.string.grant_permission),
            message = getString(R.string.grant_permission_description),
            positiveButtonText = getString(R.string.permission_open_settings),
            negativeButtonText = getString(R.string.cancel),
            positiveAction = {
                openAppSettings(requireActivity(), 0)
                dismiss()
            },
            negativeAction = {
                dismiss()
            },
            tag = "NotificationPermissionBottomSheetFragment",
            fragmentManager = childFragmentManager,
        )
    }

    // Back presses are ignored while the sheet is shown.
    override fun onSystemBackClick() {}

    companion object {
        /**
         * Passed to the base constructor as this sheet's key.
         */
        const val NOTIFICATION_PERMISSION_BOTTOM_SHEET_KEY = "notification_permission_bottom_sheet_key"
    }
}
