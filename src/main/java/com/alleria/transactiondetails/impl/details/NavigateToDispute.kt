package com.alleria.transactiondetails.impl.details

import com.alleria.disputes.api.disputecenter.DisputeCenterInput
import kotlinx.parcelize.Parcelize
import options.BaseOption

/**
 * Parcelable; with no argument the dispute flow opens at the intake step.
 */
@Parcelize
data class NavigateToDispute(val input: BaseOption = DisputeCenterInput.Intake) : DetailsState
