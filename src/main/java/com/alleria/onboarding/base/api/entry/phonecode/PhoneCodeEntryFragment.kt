/*
 * Hosts the phone code entry screen as Compose content inside a fragment. The view model's state
 * is collected and redrawn on each change, user actions and system back go to the view model, and
 * its SendOutput effects become this fragment's output. A companion helper finds the open instance
 * through the fragment manager to restart the resend wait.
 */
package com.alleria.onboarding.base.api.entry.phonecode

import analytics.EventTracker
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import app.dispatch9.SetResendTimeoutEvent
import app.ui5.PhoneCodeEntryContent
import app.navigation.sheet.ScreenContract
import app.dispatch9.CloseClickedAction
import app.dispatch9.PhoneCodeEntryViewModel
import app.dispatch9.PhoneCodeHost
import app.dispatch9.PhoneCodeView
import app.dispatch9.SendOutput

class PhoneCodeEntryFragment : Hilt_PhoneCodeEntryFragment<PhoneCodeEntryInput, PhoneCodeHost>(
    PHONE_CODE_ENTRY_KEY
), ScreenContract<PhoneCodeView, PhoneCodeEntryViewModel>
{

    /**
     * Scoped to this fragment, so the same instance survives configuration changes while the
     * fragment lives.
     */
    override val viewModel by viewModels<PhoneCodeEntryViewModel>()

    // Only SendOutput is sent to this screen; any other effect is ignored.
    override fun handleEffect(effect: PhoneCodeView) = when (effect)
    {
        is SendOutput -> sendOutput(effect.output)
        else -> Unit
    }

    @Composable
    override fun ScreenContent()
    {
        val viewState by viewModel.viewState.collectAsState()
        PhoneCodeEntryContent(
            viewState = viewState,
            onAction = viewModel::onAction,
        )
    }

    /**
     * Back is handled as a close tap, leaving the view model to decide how the screen exits.
     */
    override fun onSystemBackClick()
    {
        viewModel.onAction(CloseClickedAction)
    }

    /**
     * Both events are logged each time the view is created, so a recreated view logs them again.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        (eventTracker as EventTracker).trackEvent("onboardingV2:contactInfo|phoneNumberPin:pageview")
        (eventTracker as EventTracker).trackEvent("onboardingV2:contactInfo|phoneNumberPin:codeField.tap")
    }

    companion object
    {
        internal const val PHONE_CODE_ENTRY_KEY = "phone_code_entry_key"

        /** Starts the open phone code screen's resend wait again, after which it offers resending the code. */
        fun enableResend(fragmentManager: FragmentManager)
        {
            (fragmentManager.findFragmentByTag("PhoneCodeEntryFragment") as? PhoneCodeEntryFragment)
                ?.viewModel
                ?.onAction(SetResendTimeoutEvent(true))
        }
    }
}
