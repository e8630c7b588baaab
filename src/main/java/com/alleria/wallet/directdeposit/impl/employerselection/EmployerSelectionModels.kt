package com.alleria.wallet.directdeposit.impl.employerselection

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.alleria.wallet.directdeposit.impl.R

/** The pill shown on an employer card: what the card's direct deposit status is. */
enum class EmployerPillLayout(@StringRes val kind: Int, @ColorRes val colorRes: Int?) {
    /** No form sent yet: the card offers to set up direct deposit. */
    ADD_PILL(R.string.direct_deposit_employer_pill_add, null),

    /** A form was sent; the date it was sent shows next to the pill. */
    PROGRESS(R.string.direct_deposit_employer_pill_progress, null),

    /** Same as PROGRESS, for a submission still waiting for the employer. */
    PENDING(R.string.direct_deposit_employer_pill_pending, null),

    /** Minor accounts cannot add another employer. */
    MINOR(R.string.direct_deposit_employer_pill_minor, null),

    /** Adding another employer is possible. */
    ADD_ANOTHER(R.string.direct_deposit_employer_pill_add_another, null),
}

/** Which of the two employer cards is selected. */
enum class SelectedCardType {
    CURRENT_EMPLOYER,
    ADD_EMPLOYER,
}

/** What the employer selection screen sends to its view model. */
sealed interface EmployerSelectionAction {
    data object CloseClick : EmployerSelectionAction
    data object ContinueClick : EmployerSelectionAction
    data class SelectCard(val type: SelectedCardType) : EmployerSelectionAction
    data object DismissPreconfiguredSheet : EmployerSelectionAction
    data object ConfirmPreconfiguredSheet : EmployerSelectionAction
}
