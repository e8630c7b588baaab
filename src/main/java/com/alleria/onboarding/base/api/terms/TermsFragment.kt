/*
 * Hosts the terms screen as a Hilt fragment that takes a TermsInput and reports TermsOutput events
 * under TERMS_KEY. The Compose content collects the view model's state and passes user actions
 * back to it. The view model answers with effects, and a SendOutputEvent is handed straight to
 * sendOutput. When the view is created, one page-view analytics event is sent, named by the flow
 * type and tagged with the term's name.
 */
package com.alleria.onboarding.base.api.terms

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.browser.launcher.BrowserLauncher
import app.navigation.sheet.ScreenContract
import app.terms2.SendOutputEvent
import app.terms2.TermsEffect
import app.terms2.TermsType
import app.terms2.TermsViewModel
import app.ui5.TermsScreen
import androidx.compose.runtime.collectAsState

@AndroidEntryPoint
internal class TermsFragment : Hilt_TermsFragment<TermsInput, TermsOutput>(TERMS_KEY), ScreenContract<TermsEffect, TermsViewModel> {

    override val viewModel: TermsViewModel by viewModels<TermsViewModel>()

    @Inject
    lateinit var intentLauncher: BrowserLauncher

    override fun handleEffect(effect: TermsEffect) {
        when (effect) {
            is SendOutputEvent -> sendOutput(effect.output)
        }
    }

    @Composable
    override fun ScreenContent() {
        val state by viewModel.viewState.collectAsState()
        TermsScreen(
            state = state,
            onAction = viewModel::handleAction
        )
    }

    /**
     * System back emits BackClicked only when the input allows back; otherwise nothing is sent.
     */
    override fun onSystemBackClick() {
        if (this.input.showBack) {
            sendOutput(TermsOutput.BackClicked)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This when has no else branch, so it must cover every TermsType; adding a flow type means
        // adding an event name here.
        val eventName = when(this.input.flow) {
            TermsType.ACCOUNT -> "terms:account|term:pageview"
            TermsType.PREMIER -> "terms:premier|term:pageview"
            TermsType.ESSENTIAL -> "terms:essential|term:pageview"
            TermsType.ESSENTIAL_TO_PREMIER -> "terms:essentialToPremierUpgrade|term:pageview"
            TermsType.BACKFILL -> "terms:backfill|term:pageview"
        }
        eventTracker.sendEvent(
            eventName = eventName,
            mapOf(
                "term_name" to this.input.term.name
            )
        )
    }

    companion object {
        const val TERMS_KEY = "terms_key"
    }
}
