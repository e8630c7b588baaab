/*
 * Wraps any DetailsState so that it can be emitted as a DetailsViewEvent.
 */
package com.alleria.transactiondetails.impl.details

data class SendOutput(val output: DetailsState) : DetailsViewEvent
