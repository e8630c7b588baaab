/*
 * Carries a nullable details state; two instances are equal when their states match.
 */
package app.coordinator2

import com.alleria.transactiondetails.impl.details.DetailsState

data class HandleTransactionDetailsOutput(val output: DetailsState?) : InjectableMarker
