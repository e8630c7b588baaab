/*
 * Immutable event carrying one flag. Equality and hash depend only on isActive, so two events with
 * the same flag compare equal, and toString gives SetResendTimeout(isActive=true).
 */
package app.dispatch9;

import app.crossfade.ToStringHelper;

public final class SetResendTimeoutEvent implements PhoneCodeEvent {
   public final boolean isActive;

   public SetResendTimeoutEvent(boolean isActive) {
      this.isActive = isActive;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         return other instanceof SetResendTimeoutEvent && this.isActive == ((SetResendTimeoutEvent)other).isActive;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      return Boolean.hashCode(this.isActive);
   }

   @Override
   public String toString() {
      return ToStringHelper.appendAndBuild(new StringBuilder("SetResendTimeout(isActive="), this.isActive, ")");
   }
}
