/*
 * Effect carrying the card account and organization flags that the fragment copies into the
 * coordinator input.
 */
package com.alleria.wallet.directdeposit.impl.takeover

import com.alleria.models.api.wallet.CardAccount

data class NavigateToDirectDepositForm(
    val cardAccount: CardAccount,
    val orgHasLogin: Boolean,
    val orgHasAutoEmail: Boolean,
    val onboardingIncludeDirectDepositSubmission: Boolean
) : DirectDepositTakeoverState
