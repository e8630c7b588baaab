/*
 * Phone support screen. It renders TorreDorContent from the view model's state and routes user
 * actions to handleAction. Effects from the view model either open the dialer with a phone number
 * or are passed on through sendOutput. A system back press sends the close output.
 */
package com.alleria.support.impl.torredor

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.browser.launcher.BrowserLauncher
import app.navigation.sheet.ScreenContract
import app.support.LaunchPhoneIntent
import support.PhoneSupportEffect
import support.PhoneSupportOutput
import app.support.TorreDorViewModel
import app.support.SendOutput
import app.support.TorreDorContent
import androidx.lifecycle.compose.collectAsStateWithLifecycle as collectWithLifecycleAsState

@AndroidEntryPoint
class TorreDorFragment :
    Hilt_TorreDorFragment<TorreDorInput, PhoneSupportOutput>(
        PHONE_SUPPORT_KEY,
    ),
    ScreenContract<PhoneSupportEffect, TorreDorViewModel> {

    @Inject
    lateinit var intentLauncher: BrowserLauncher

    override val viewModel: TorreDorViewModel by viewModels()

    override fun handleEffect(effect: PhoneSupportEffect) {
        when (effect) {
            is LaunchPhoneIntent -> {
                // requireActivity throws if the fragment is not attached, so this effect must
                // arrive while it is attached.
                intentLauncher.openDialer(requireActivity(),
                    effect.phoneNumber)
            }
            is SendOutput -> sendOutput(effect.output)
        }
    }

    @Composable
    override fun ScreenContent() {
        // Collection follows the lifecycle, so state updates pause while the screen is below the
        // started state.
        val viewModelState =
            viewModel.viewState.collectWithLifecycleAsState()
        val state = viewModelState.value
        TorreDorContent(
            state = state,
            actionConsumer = viewModel::handleAction
        )
    }

    override fun onSystemBackClick() {
        sendOutput(`PhoneSupportOutput$CloseClicked`)
    }

    companion object {
        const val PHONE_SUPPORT_KEY = "phone_support_key"
    }
}
