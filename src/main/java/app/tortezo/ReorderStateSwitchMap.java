package app.tortezo;

import app.card.FenroRiaReason;

// Ordinal-to-branch tables for when-expressions over these enums.
public abstract class ReorderStateSwitchMap {
    /**
     * Holds the table built from FenroRiaReason ordinals; a slot left unset stays 0, which no
     * branch number uses.
     */
    public static final int[] $SwitchMap$app$tortezo$ReissueFlow;

    static {
        int[] flowMap = new int[ReissueFlow.values().length];
        // Each write sits in its own NoSuchFieldError catch, so a missing enum constant leaves
        // only its slot at 0 instead of failing class loading.
        try {
            flowMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ReissueFlow flow = ReissueFlow.REORDER;
            flowMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ReissueFlow flow = ReissueFlow.REORDER;
            flowMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        // Ordinals 0, 1, 4, 2 and 3 map to branches 1 to 5 in that order, so ordinal 4 selects
        // branch 3.
        int[] reasonMap = new int[FenroRiaReason.values().length];
        try {
            reasonMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            FenroRiaReason reason = FenroRiaReason.LOST;
            reasonMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            FenroRiaReason reason = FenroRiaReason.LOST;
            reasonMap[4] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            FenroRiaReason reason = FenroRiaReason.LOST;
            reasonMap[2] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            FenroRiaReason reason = FenroRiaReason.LOST;
            reasonMap[3] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$tortezo$ReissueFlow = reasonMap;
    }
}
