package com.alleria.models.api.wallet.cardactivation

import activation.InstantCardActivationMethod
import kotlinx.parcelize.Parcelize

@Parcelize
public class Camera(val barcode: String) : InstantCardActivationMethod() {

    /**
     * A Camera equals another Camera with the same barcode; any other object falls back to
     * super.equals.
     */
    override fun equals(other: Any?): Boolean {
      return if (other !is Camera) {
        super.equals(other)
      } else {
        barcode == other.barcode
      }
    }
  }
