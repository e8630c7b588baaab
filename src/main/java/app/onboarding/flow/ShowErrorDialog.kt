package app.onboarding.flow

import com.alleria.androidextensions.api.util.DialogContent

/** Show an error dialog. */
data class ShowErrorDialog(val dialogContent: DialogContent) : PermissionCallback
