/*
 * One callback class with two roles, chosen by variant. Variant 0 maps value 0, 1 or 2 to a call
 * on a captured function; 0 and 1 call the function in captured with 1 and 2, and 2 sends
 * GetStartedClicked through extra. Any other variant builds an array of descriptors named from a
 * prefix.
 */
package com.alleria.wallet.savings.impl.intro;

import app.ui5.i0_2;

import tm.A_2;

import zo.u_2;

public final class SavingsIntroClickLambda implements Im.a_2 {
    public final int variant;
    public final int value;
    public final Object captured;
    public final Object extra;

    /**
     * Argument order differs from field order: the second argument becomes value and the third
     * becomes variant.
     */
    public SavingsIntroClickLambda(Object obj, int i, int i2, Object obj2) {
        this.variant = i2;
        this.value = i;
        this.captured = obj;
        this.extra = obj2;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                int i = this.value;
                Im.k_2 function1 = (Im.k_2) this.captured;
                // For example, value 1 calls function1.invoke(2). A value outside 0 to 2 calls
                // nothing and returns unit.
                if (i != 0) {
                    if (i != 1) {
                        if (i == 2) {
                            ((Im.k_2) this.extra).invoke(SavingsIntroOutput$GetStartedClicked.INSTANCE);
                            break;
                        }
                    } else {
                        function1.invoke(2);
                        break;
                    }
                } else {
                    function1.invoke(1);
                    break;
                }
                break;
            default:
                int i2 = this.value;
                // With captured "Prefix" and value 2, the names are "Prefix." + e[0] and "Prefix."
                // + e[1]. value must not exceed e's length, and a value of 0 returns an empty
                // array.
                xo.g_2[] serialDescriptorArr = new xo.g_2[i2];
                for (int i3 = 0; i3 < i2; i3++) {
                    StringBuilder sb = new StringBuilder();
                    sb.append((String) this.captured);
                    sb.append(".");
                    serialDescriptorArr[i3] = i0_2.f(sb.append(((u_2) this.extra).e[i3]).toString(), xo.k_2.g, new xo.g_2[0]);
                }
                return serialDescriptorArr;
        }
        return A_2.a;
    }
}
