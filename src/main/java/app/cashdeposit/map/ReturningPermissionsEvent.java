/*
 * Immutable MapEvent recording whether location permission is granted; equality and hashing depend
 * only on that flag, so instances with equal flags compare and hash alike.
 */
package app.cashdeposit.map;

import app.crossfade.ToStringHelper;

public final class ReturningPermissionsEvent implements MapEvent {
   public final boolean hasLocationPermission;

   public ReturningPermissionsEvent(boolean hasLocationPermission) {
      this.hasLocationPermission = hasLocationPermission;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ReturningPermissionsEvent)) {
         return false;
      } else {
         ReturningPermissionsEvent event = (ReturningPermissionsEvent) other;
         return this.hasLocationPermission == event.hasLocationPermission;
      }
   }

   @Override
   public int hashCode() {
      return Boolean.hashCode(this.hasLocationPermission);
   }

   @Override
   public String toString() {
      // The printed label is HandleReturningPermissions, not the class name, so log output uses
      // that text.
      return ToStringHelper.appendBoolean(new StringBuilder("HandleReturningPermissions(hasLocationPermission="), this.hasLocationPermission, ")");
   }
}
