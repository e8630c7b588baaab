package app.onboarding.flow

import app.parcel2.AccountOption

/** Show an error dialog. */
data class ShowErrorDialog(val dialogContent: AccountOption) : PermissionCallback
