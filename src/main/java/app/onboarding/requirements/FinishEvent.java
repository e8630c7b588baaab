/*
 * Immutable RequirementsEvent carrying whether the flow succeeded; equality, hashing and the
 * Finish(isSuccess=...) text all derive from that one flag.
 */
package app.onboarding.requirements;

import app.crossfade.ToStringHelper;

public final class FinishEvent implements RequirementsEvent {
   public final boolean isSuccess;

   public FinishEvent(boolean isSuccess) {
      this.isSuccess = isSuccess;
   }

   @Override
   public boolean equals(Object other) {
      // Identity returns true at once; otherwise only another FinishEvent with the same isSuccess
      // is equal, and null or any other type falls through to false.
      if (this != other) {
         if (other instanceof FinishEvent) {
            FinishEvent event = (FinishEvent) other;
            if (this.isSuccess == event.isSuccess) {
               return true;
            }
         }

         return false;
      }

      return true;
   }

   @Override
   public int hashCode() {
      return Boolean.hashCode(this.isSuccess);
   }

   @Override
   public String toString() {
      return ToStringHelper.appendBoolean(new StringBuilder("Finish(isSuccess="), this.isSuccess, ")");
   }
}
