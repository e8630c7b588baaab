/*
 * Output sent when the user chooses to add the card now.
 */
package com.alleria.wallet.googlepay.impl.prompt

import kotlinx.parcelize.Parcelize

@Parcelize
data object AddCardToGooglePayClicked : PromptFragmentOutput
