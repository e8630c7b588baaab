/*
 * Holds a single static I0.d_2 that wraps ValsaVexEducationContent.INSTANCE.
 */
package com.alleria.wallet.valsavex.impl.education;

public abstract class EducationComposables {
    public static final I0.d_2 educationContent = new I0.d_2(ValsaVexEducationContent.INSTANCE, -1044594730, false);
}
