/*
 * Singleton final step of the upgrade flow. Equality goes by type alone, which matches the
 * constant hashCode, so any FinishStep works as the same lookup key.
 */
package app.valtetec;

/**
 * Step that finishes the upgrade flow.
 */
public final class FinishStep implements UpgradeScreen {
   public static final FinishStep INSTANCE = new FinishStep();

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return other instanceof FinishStep;
      }
   }

   @Override
   public final int hashCode() {
      return -794582909;
   }

   @Override
   public final String toString() {
      return "Finish";
   }
}
