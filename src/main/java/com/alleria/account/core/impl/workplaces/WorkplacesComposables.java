/*
 * Holds one shared I0.d_2 built once from WorkplacesContentLambda.INSTANCE, a fixed integer key
 * and false.
 */
package com.alleria.account.core.impl.workplaces;

public abstract class WorkplacesComposables {
    public static final I0.d_2 workplacesComposable = new I0.d_2(WorkplacesContentLambda.INSTANCE, -91647817, false);
}
