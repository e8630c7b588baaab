/*
 * Holds one static I0.d_2, built once at class load from the shared PinEntryContent instance.
 */
package com.alleria.wallet.valsavex.impl.pinentry;

public abstract class PinEntryComposables {

    public static final I0.d_2 pinEntryContent;

    static {
        PinEntryContent content = PinEntryContent.INSTANCE;
        pinEntryContent = new I0.d_2(content, 758631218, false);
    }
}
