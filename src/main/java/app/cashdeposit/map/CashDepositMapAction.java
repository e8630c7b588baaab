/*
 * Function0 whose invoke hands the stored fragment to one of two static factories on
 * CashDepositMapFragment, chosen by the id fixed at construction.
 */
package app.cashdeposit.map;

import com.alleria.wallet.deposit.impl.cashdeposit.map.CashDepositMapFragment;

import kotlin.jvm.functions.Function0;

public final class CashDepositMapAction implements Function0 {
   public final int id;
   public final CashDepositMapFragment viewModel;

   public CashDepositMapAction(CashDepositMapFragment fragment, int id) {
      this.id = id;
      this.viewModel = fragment;
   }

   @Override
   public Object invoke() {
      // Id 0 picks createPrimaryValue; any other id, negatives included, picks
      // createSecondaryValue.
      switch (this.id) {
         case 0:
            return CashDepositMapFragment.createPrimaryValue(this.viewModel);
         default:
            return CashDepositMapFragment.createSecondaryValue(this.viewModel);
      }
   }
}
