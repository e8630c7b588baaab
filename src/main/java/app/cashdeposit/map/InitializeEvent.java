/*
 * Immutable MapEvent recording whether location permission is granted; two instances are equal
 * exactly when that flag matches, and the hash and text come from the same flag.
 */
package app.cashdeposit.map;

import app.crossfade.ToStringHelper;

public final class InitializeEvent implements MapEvent {
   public final boolean hasLocationPermission;

   public InitializeEvent(boolean hasLocationPermission) {
      this.hasLocationPermission = hasLocationPermission;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof InitializeEvent)) {
         return false;
      } else {
         InitializeEvent event = (InitializeEvent) other;
         return this.hasLocationPermission == event.hasLocationPermission;
      }
   }

   @Override
   public int hashCode() {
      return Boolean.hashCode(this.hasLocationPermission);
   }

   @Override
   public String toString() {
      // The printed label is Initialize, not the class name, so logs show that text.
      return ToStringHelper.appendBoolean(new StringBuilder("Initialize(hasLocationPermission="), this.hasLocationPermission, ")");
   }
}
