/*
 * Holds three shared I0.d_2 values. The static initializer builds each one once, from one
 * BottomSheetRowIconLambda row, a fixed number and false.
 */
package app.dispatch9;

public abstract class SheetAnimations {
   public static final I0.d_2 dismissAnimation;

   public static final I0.d_2 hideAnimation;

   public static final I0.d_2 showAnimation;

   static {
      hideAnimation = new I0.d_2(BottomSheetRowIconLambda.firstIconRow, -609361749, false);
      showAnimation = new I0.d_2(BottomSheetRowIconLambda.secondIconRow, 167398832, false);
      dismissAnimation = new I0.d_2(BottomSheetRowIconLambda.thirdIconRow, -1285257959, false);
   }
}
