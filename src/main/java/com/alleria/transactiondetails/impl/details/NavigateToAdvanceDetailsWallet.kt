/*
 * A parcelable DetailsState object with no fields, so every reference is the same instance.
 */
package com.alleria.transactiondetails.impl.details

import kotlinx.parcelize.Parcelize

@Parcelize
data object NavigateToAdvanceDetailsWallet : DetailsState
