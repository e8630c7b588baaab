/*
 * Holds the values the security-check screen renders; the view model changes it only by emitting
 * copies. The three resend flags choose which resend control appears.
 */
package app.securitycheck.ui

import app.dialog.state.ViewState
import com.alleria.securitycheck.api.SecurityCheckTertiaryButtonAction as SecurityCheckMethod

data class SecurityCheckViewState(
    val titleRes: Int,
    val resendLabelRes: Int,
    val iconRes: Int,
    val contactMethod: String,
    val isResendTimeoutButton: Boolean,
    val isResendTimeoutSmsRow: Boolean,
    val isResendTimeoutEmailRow: Boolean,
    val tertiaryButtonAction: SecurityCheckMethod,
    val showBottomSheet: Boolean,
) : ViewState
