/*
 * A DetailsEntryPoint that carries an Address for a directions request.
 */
package com.alleria.transactiondetails.impl.details

import com.alleria.models.api.profile.Address

data class HandleDirectionsClick(val address: Address) : DetailsEntryPoint
