/*
 * Holds one static composable built from EmployerSelectionPreviewContent.INSTANCE at class load,
 * so every reader shares the same object.
 */
package com.alleria.wallet.directdeposit.impl.employerselection;

public abstract class EmployerSelectionComposables {

    // Composable singleton wrapping EmployerSelectionPreviewContent.
    public static final I0.d_2 lambda1 = new I0.d_2(EmployerSelectionPreviewContent.INSTANCE, 990256703, false);
}
