/*
 * A parcelable DetailsState carrying dispute center input; leaving the input out makes it
 * DisputeCenterInput.Intake.
 */
package com.alleria.transactiondetails.impl.details

import com.alleria.disputes.api.disputecenter.DisputeCenterInput
import kotlinx.parcelize.Parcelize

@Parcelize
data class NavigateToDispute(val input: DisputeCenterInput = DisputeCenterInput.Intake) : DetailsState
