/*
 * An SSO deep-link action that carries the content for an error dialog.
 */
package app.onboarding.sso

import com.alleria.androidextensions.api.util.DialogContent

data class ShowErrorDialog(val dialogContent: DialogContent) : SsoDeepLinkAction
