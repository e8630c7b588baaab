/*
 * Carries a user token, organization id and card activation method together as one Parcelable
 * value.
 */
package com.alleria.models.api.wallet.cardactivation


import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
public data class InstantCardLookUpResult(
    val userToken: String,
    val organizationId: String,
    val activationMethod: InstantCardActivationMethod
  ) : Parcelable
