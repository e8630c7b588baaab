/*
 * Holds three static I0.d_2 instances, each built once at class load from a CashDepositMapContent
 * field, a fixed integer and false.
 */
package app.cashdeposit.map;

public abstract class MapStyles {
   public static final I0.d_2 lightStyle;
   public static final I0.d_2 darkStyle;
   public static final I0.d_2 nightStyle;

   static {
      // Each CashDepositMapContent field is read once here, so later reassignment of those fields
      // does not reach these finals.
      CashDepositMapContent mapItemRenderer = CashDepositMapContent.mapItemRenderer;
      lightStyle = new I0.d_2(mapItemRenderer, -46876004, false);
      CashDepositMapContent clusterRenderer = CashDepositMapContent.clusterRenderer;
      darkStyle = new I0.d_2(clusterRenderer, -1694317676, false);
      CashDepositMapContent emptyStateRenderer = CashDepositMapContent.emptyStateRenderer;
      nightStyle = new I0.d_2(emptyStateRenderer, 1223517957, false);
   }
}
