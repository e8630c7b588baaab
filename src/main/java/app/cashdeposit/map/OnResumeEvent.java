/*
 * Immutable MapEvent recording whether location permission is granted; equality and hashing use
 * only that flag, so two instances with the same flag are interchangeable.
 */
package app.cashdeposit.map;

import app.crossfade.ToStringHelper;

public final class OnResumeEvent implements MapEvent {
   public final boolean hasLocationPermission;

   public OnResumeEvent(boolean hasLocationPermission) {
      this.hasLocationPermission = hasLocationPermission;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof OnResumeEvent)) {
         return false;
      } else {
         OnResumeEvent event = (OnResumeEvent) other;
         return this.hasLocationPermission == event.hasLocationPermission;
      }
   }

   @Override
   public int hashCode() {
      return Boolean.hashCode(this.hasLocationPermission);
   }

   @Override
   public String toString() {
      // The printed label is HandleOnResume, not the class name, so searches in logs must use that
      // text.
      return ToStringHelper.appendBoolean(new StringBuilder("HandleOnResume(hasLocationPermission="), this.hasLocationPermission, ")");
   }
}
