/*
 * Shows the terms screen in a fragment. The Compose content draws the state of TermsViewModel and
 * sends user actions back to it. The view model's effects come back through handleEffect, which
 * opens a URL in the browser, shows an error dialog or passes an output up to the caller. Both
 * system back and the error dialog's callback close the screen by sending CloseClicked.
 */
package com.alleria.account.core.impl.legaldocuments

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.viewModels
import app.browser.launcher.BrowserLauncher
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.navigation.api.state.NoInput
import javax.inject.Inject
import app.terms.LaunchExternalWebView
import app.terms.ScreenEffect
import app.terms.SendOutput
import app.terms.ShowErrorDialog
import app.terms.TermsViewModel
import app.navigation.sheet.ScreenContract
import app.ui5.TermsComponents

class LegalDocumentsFragment :
    Hilt_LegalDocumentsFragment<NoInput, LegalDocumentsOutput>(LEGAL_DOCUMENTS_KEY), ScreenContract<ScreenEffect, TermsViewModel> {

    override val viewModel: TermsViewModel by viewModels()

    @Inject
    lateinit var intentLauncher: BrowserLauncher

    override fun onSystemBackClick() {
        sendOutput(LegalDocumentsOutput.CloseClicked)
    }

    /**
     * The when has no else branch, so every ScreenEffect type must be handled here.
     */
    override fun handleEffect(effect: ScreenEffect) {
        when (effect) {
            is LaunchExternalWebView -> intentLauncher.openUrl(requireActivity(), effect.url, false)
            is ShowErrorDialog -> SimpleDialog.showDialogContent(
                effect.dialogContent,
                childFragmentManager,
                "LegalDocumentsFragment",
            ) {
                // Runs when the error dialog calls back, and leaves the screen the same way system
                // back does.
                sendOutput(LegalDocumentsOutput.CloseClicked)
            }
            is SendOutput -> sendOutput(effect.output)
        }
    }

    @Composable
    override fun ScreenContent() {
        // collectAsState recomposes the screen whenever the view model publishes a new state.
        TermsComponents.TermsScreen(viewModel.viewState.collectAsState().value, viewModel::handleAction)
    }

    companion object {
        const val LEGAL_DOCUMENTS_KEY = "legal_documents_key"
    }
}
