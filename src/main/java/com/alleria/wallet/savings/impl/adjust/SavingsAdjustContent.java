package com.alleria.wallet.savings.impl.adjust;

import app.coordinator.ComposerLabels;

/**
 * Value type for the adjust screen; both ints take part in equals and hashCode.
 */
public final class SavingsAdjustContent implements SavingsAdjustContentModel {
   public final int amountInCents;
   public final int message;

   /**
    * The argument order is message, then amount, the reverse of the field order.
    */
   public SavingsAdjustContent(int message, int amountInCents) {
      this.message = message;
      this.amountInCents = amountInCents;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("Content(message=");
      builder.append(this.message).append(", amountInCents=");
      return ComposerLabels.appendAndBuild(builder, this.amountInCents, ")");
   }

   @Override
   public final int hashCode() {
      // For example, message 2 and amount 500 give 2*31+500 = 562.
      return Integer.hashCode(this.message) * 31 + Integer.hashCode(this.amountInCents);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SavingsAdjustContent)) {
         return false;
      } else {
         SavingsAdjustContent content = (SavingsAdjustContent)other;
         if (this.message != content.message) {
            return false;
         } else {
            return this.amountInCents == content.amountInCents;
         }
      }
   }
}
