/*
 * Data-free parcelable singleton, another SavingsIntroOutput value besides CloseClicked.
 */
package com.alleria.wallet.savings.impl.intro

import kotlinx.parcelize.Parcelize

@Parcelize
internal data object GetStartedClicked : SavingsIntroOutput
