/*
 * Lookup table indexed by EwaDetailStatus ordinal. It is sized to the number of constants and sets
 * slot 3 to 1, leaving every other slot 0.
 */
package app.zenlatro;

import com.alleria.models.api.ewa.EwaDetailStatus;

public abstract class EwaStatusSwitchMap {
    public static final int[] $SwitchMap$com$alleria$models$api$ewa$EwaDetailStatus;

    static {
        int[] statusOrdinals = new int[EwaDetailStatus.values().length];
        try {
            EwaDetailStatus notStarted = EwaDetailStatus.NOT_STARTED;
            // Slot 3 is written directly, so EwaDetailStatus needs at least four constants.
            statusOrdinals[3] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$alleria$models$api$ewa$EwaDetailStatus = statusOrdinals;
    }
}
