/*
 * A stateless LandingAction singleton: equals accepts any HandleContributeClick, and hashCode
 * returns a fixed constant so every equal instance hashes alike, as the equals contract requires.
 */
package com.alleria.wallet.savings.impl.landing;

public final class HandleContributeClick implements LandingAction {
   public static final HandleContributeClick INSTANCE = new HandleContributeClick();

   public boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof HandleContributeClick)) {
            return false;
         }
      }

      return true;
   }

   public int hashCode() {
      return 666341200;
   }

   public String toString() {
      return "HandleContributeClick";
   }
}
