package com.alleria.models.api.wallet.cardactivation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * How an instant card is identified: by its scanned barcode or by the name and last four digits typed in.
 */
sealed class InstantCardActivationMethod : Parcelable {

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
}
