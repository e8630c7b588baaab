/*
 * Shows the detail page for one marketplace offer. The page state is built from the input. A link
 * tap logs an event tagged with the offer type and then opens the URL in the browser. The
 * on-screen back button and system back both emit BackClicked. A pageview with the same type tag
 * is logged when the view is created.
 */
package com.alleria.galvemex.impl.offerdetail

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.browser.launcher.BrowserLauncher
import app.market.MarketplaceEffect
import app.signup.compose.LinkedTextScreen
import javax.inject.Inject

/**
 * Shows the details of the offer held by the input and lets the user open the vendor's page in the
 * browser or go back.
 *  */
internal class GalveMexOfferDetailFragment :
    Hilt_GalveMexOfferDetailFragment<GalveMexOfferDetailInput, MarketplaceEffect>(
        BENEFITS_MARKETPLACE_OFFER_DETAIL_KEY
    ) {

    companion object {
        const val BENEFITS_MARKETPLACE_OFFER_DETAIL_KEY = "benefits_marketplace_offer_detail_key"
        /**
         * Parameter key under which every event from this screen carries the offer type's name.
         */
        const val TYPE = "type"
    }

    @Inject
    lateinit var intentLauncher: BrowserLauncher

    private fun launchBrowserIntent(url: String) {
        // requireActivity throws if the fragment is not attached, so this must only run while the
        // screen is shown.
        intentLauncher.openUrl(requireActivity(), url, true)
    }

    @Composable
    override fun ScreenContent() {
        // remember has no keys, so the header is built on first composition and reused by later
        // recompositions.
        val headerState = remember { input.buildHeader(input.getOffer()) }
        // Keyed on the fragment, so the same lambda instance is kept across recompositions instead
        // of a new one each time.
        val onOfferUrlClicked: (String) -> Unit = remember(this) {
            {
                // The tap is logged before the browser is launched, so it is recorded even if
                // opening the URL fails.
                eventTracker.sendEvent(
                    "galveMex:product|root:primary.tap",
                    mapOf(TYPE to input.getOffer().galveMexOfferType.name)
                )
                launchBrowserIntent(it)
            }
        }
        val onBackClicked: () -> Unit = remember(this) {
            { sendOutput(GalveMexOfferDetailOutput.BackClicked) }
        }
        LinkedTextScreen(
            onClick = onOfferUrlClicked,
            onBackClicked = onBackClicked,
            uiState = headerState
        )
    }

    override fun onSystemBackClick() {
        // This is the same output the on-screen back button sends, so the receiver handles both
        // back paths the same way.
        sendOutput(GalveMexOfferDetailOutput.BackClicked)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        eventTracker.sendEvent(
            "galveMex:product|root:pageview",
            mapOf(TYPE to input.getOffer().galveMexOfferType.name)
        )
    }
}
