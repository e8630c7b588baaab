/*
 * Abstract parcelable state for one savings-adjust step, with a number and a title.
 */
package com.alleria.wallet.savings.impl.adjust;

import app.dialog.state.ParcelableState;

public abstract class SavingsAdjustStep implements ParcelableState {
   /**
    * Set by the constructor; getStep is abstract and need not return this field.
    */
   public final int step;

   public SavingsAdjustStep(int step) {
      this.step = step;
   }

   public abstract int getStep();

   public abstract String getTitle();
}
