package com.alleria.models.api.wallet.cardactivation

import activation.InstantCardActivationMethod
import kotlinx.parcelize.Parcelize

@Parcelize
public class ManualEntry(
    val nameOnCard: String,
    val cardLastFour: String
  ) : InstantCardActivationMethod() {

    /**
     * Two ManualEntry values are equal only when both name and last four match; anything else
     * falls back to super.equals.
     */
    override fun equals(other: Any?): Boolean {
      return if (other !is ManualEntry) {
        super.equals(other)
      } else {
        nameOnCard == other.nameOnCard && cardLastFour == other.cardLastFour
      }
    }
  }
