/*
 * Geocodes the merchant's address into a LatLng. No merchant or address yields success(null) and a
 * match yields Success. A thrown error or an empty result becomes a failure holding UnknownError
 * with 905 and a matching error dialog.
 */
package com.alleria.transactiondetails.impl.details

import android.location.Geocoder

import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.networking.api.models.Either
import com.alleria.networking.api.models.failure
import com.alleria.networking.api.models.success
import com.google.android.gms.maps.model.LatLng

import com.alleria.networking.api.models.Success
import app.models.UnknownError

internal suspend fun resolveMerchantLatLng(
    state: WalletTransactionDetailsStateHolder,
    viewModel: WalletTransactionDetailsViewModel
) = state.transaction.merchant?.toAddress()?.let { address ->
    val geocoder = Geocoder(viewModel.host.application)
    // Only the zip is searched, with the city as fallback when zip is null; line1 and state are
    // not used.
    val query = address.zip ?: address.city
    try {
        val address = geocoder.getFromLocationName(query, 1)?.firstOrNull()
            ?: throw Exception("No Results")
        Success(LatLng(address.latitude, address.longitude))
    } catch (e: Exception) {
        Either.failure(
            UnknownError(
                e,
                905,
                DialogContent.Error(responseCode = 905)
            )
        )
    }
} ?: Either.success(null)
