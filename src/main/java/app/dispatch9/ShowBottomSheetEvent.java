/*
 * Immutable event carrying whether the bottom sheet should show; equality and hash use only that
 * flag. toString uses the label HandleShowBottomSheet, not the class name, for example
 * HandleShowBottomSheet(showBottomSheet=false).
 */
package app.dispatch9;

import app.crossfade.ToStringHelper;

public final class ShowBottomSheetEvent implements PhoneCodeEvent {
   public final boolean showBottomSheet;

   public ShowBottomSheetEvent(boolean showBottomSheet) {
      this.showBottomSheet = showBottomSheet;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         return other instanceof ShowBottomSheetEvent && this.showBottomSheet == ((ShowBottomSheetEvent)other).showBottomSheet;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      return Boolean.hashCode(this.showBottomSheet);
   }

   @Override
   public String toString() {
      return ToStringHelper.appendAndBuild(new StringBuilder("HandleShowBottomSheet(showBottomSheet="), this.showBottomSheet, ")");
   }
}
