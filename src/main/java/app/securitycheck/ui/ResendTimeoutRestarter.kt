/*
 * Looks through a fragment manager's current fragments for the first SecurityCheckFragment and
 * restarts its resend timeout; with none present, nothing happens.
 */
package app.securitycheck.ui

import androidx.fragment.app.FragmentManager
import com.alleria.securitycheck.impl.SecurityCheckFragment

class ResendTimeoutRestarter {
    fun restartResendTimeout(fragmentManager: FragmentManager) {
        fragmentManager.fragments.find { it is SecurityCheckFragment }?.apply {
            (this as SecurityCheckFragment).startResendTimeout()
        }
    }
}
