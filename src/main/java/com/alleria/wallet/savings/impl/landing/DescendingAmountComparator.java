/*
 * Orders SavingsTransaction objects by their createdTime values, handing W1_2.c the second
 * argument's time before the first, so the parameters are swapped.
 */
package com.alleria.wallet.savings.impl.landing;

import com.google.android.gms.internal.measurement.W1_2;

import java.util.Comparator;

import app.model.savings.SavingsTransaction;

public final class DescendingAmountComparator implements Comparator {
   @Override
   public final int compare(Object o2, Object o1) {
      return W1_2.c(((SavingsTransaction)o1).createdTime, ((SavingsTransaction)o2).createdTime);
   }
}
