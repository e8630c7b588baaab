/*
 * Shows a message that an existing account was found for the organization passed as input, and
 * reports the user's choice through sendOutput. Pressing Continue emits Continue with the same
 * organization, and system back emits BackClicked. ORGANIZATION_SEARCH_LANDING_KEY is passed to
 * the base class through its constructor.
 */
package com.alleria.onboarding.signup.impl.orgsearch.landing

import androidx.compose.runtime.Composable
import com.alleria.onboarding.signup.impl.R
import dagger.hilt.android.AndroidEntryPoint
import app.ui5.ClaimAccountMessageScreen
import app.statements.ui.getFormattedString
import app.statements.ui.getStringResource

@AndroidEntryPoint
class OrganizationSearchLandingFragment :
    Hilt_OrganizationSearchLandingFragment<OrganizationSearchLandingInput, OrganizationSearchLandingOutput>(
        ORGANIZATION_SEARCH_LANDING_KEY,
    ) {

    @Composable
    override fun ScreenContent() {
        ClaimAccountMessageScreen(
            logoUrl = input.organization.logoUrl,
            title = getStringResource(R.string.sign_up_account_found_title),
            subtitle = getStringResource(R.string.sign_up_account_found_subtitle),
            description = getFormattedString(
                id = R.string.sign_up_account_found_description,
                input.organization.name,
                getStringResource(R.string.branch),
            ),
            hint = getFormattedString(
                id = R.string.sign_up_account_found_hint,
                getStringResource(R.string.menu_forgot_password),
            ),
            continueLabel = getStringResource(R.string.action_continue),
            onContinue = {
                sendOutput(OrganizationSearchLandingOutput.Continue(organization = input.organization))
            },
        )
    }

    /**
     * Back does nothing on this screen itself; it only emits BackClicked, so whoever receives the
     * output decides where to go.
     */
    override fun onSystemBackClick() {
        sendOutput(OrganizationSearchLandingOutput.BackClicked)
    }

    companion object {
        const val ORGANIZATION_SEARCH_LANDING_KEY = "organization_search_landing_key"
    }
}
