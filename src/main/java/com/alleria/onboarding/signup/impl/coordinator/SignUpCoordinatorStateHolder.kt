package com.alleria.onboarding.signup.impl.coordinator

import com.alleria.applaunch.api.deeplinks.OrgSearchDeepLink
import com.alleria.models.api.wallet.cardactivation.InstantCardLookUpResult
import com.alleria.onboarding.base.api.terms.TermsData
import kotlinx.parcelize.Parcelize
import app.dialog.state.DialogType

/**
 * Data class that holds all data in the sign-up flow
 *
 * @property orgId The ID of the organization selected in the organization search phase
 * @property locationId The ID of the location selected or activated
 * @property email Email of the user signing up.
 * @property firstName First name of the user signing up.
 * @property lastName Last name of the user signing up.
 * @property strippedPhoneNumber Phone number of the user signing up.
 * @property formattedPhoneNumber Formatted phone number of the user signing up.
 * @property alreadyHasCard Whether the user already has a card.
 * @property appIntroductionNavigationReason Where the sign up flow was started from.
 * Defaults to [AppIntroductionNavigationReason.ManualSignUp].
 * @property isAutoJoinDefaultLocation Whether the user is signing up to a default location from autojoin.
 * @property hasConfirmedLocationPasscode Whether the user has confirmed the location passcode.
 * @property orgSearchDeepLink Deep link used for the organization search.
 * @property instantCardLookUpResult Card look up result of the user signing up.
 * @property redirectUrl The redirect url of the activated location if exists.
 */
@Parcelize
internal data class SignUpCoordinatorStateHolder(
    val orgId: Long? = null,
    val locationId: String? = null,
    val email: String = "",
    val firstName: String = "",
    val lastName: String = "",
    val strippedPhoneNumber: String = "",
    val formattedPhoneNumber: String = "",
    val alreadyHasCard: Boolean = false,
    val appIntroductionNavigationReason: AppIntroductionNavigationReason =AppIntroductionNavigationReason.ManualSignUp,
    val isAutoJoinDefaultLocation: Boolean = false,
    val hasConfirmedLocationPasscode: Boolean = false,
    val orgSearchDeepLink: OrgSearchDeepLink? = null,
    val instantCardLookUpResult: InstantCardLookUpResult? = null,
    val redirectUrl: String? = null,
    val selectedOrgName: String? = null,
    val employeeId: String? = null,
    val termsData: TermsData? = null,
    val isSigningUpManually: Boolean = true
): DialogType
