/*
 * Maps each ContactChannel ordinal to a small index: EMAIL to 1 and SMS to 2. Any other constant
 * stays at 0.
 */
package app.securitycheck.ui;

import contact.ContactChannel;

public abstract class SecurityMethodOrdinals {
    public static final int[] $SwitchMap$contact$ContactChannel;

    static {
        int[] arr = new int[ContactChannel.values().length];
        // If a constant no longer exists at run time, NoSuchFieldError is caught and that slot
        // simply stays 0.
        try {
            arr[ContactChannel.EMAIL.ordinal()] = 1;
        }
        catch(NoSuchFieldError unused_ex) {
        }

        try {
            arr[ContactChannel.SMS.ordinal()] = 2;
        }
        catch(NoSuchFieldError unused_ex) {
        }

        $SwitchMap$contact$ContactChannel = arr;
    }
}
