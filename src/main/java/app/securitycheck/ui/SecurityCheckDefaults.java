/*
 * Shared icon configuration, created once, that MfaMethodSelectionContent uses for its final row.
 */
package app.securitycheck.ui;

public abstract class SecurityCheckDefaults {
    public static final I0.d_2 uiConfig;

    static {
        uiConfig = new I0.d_2(BottomSheetIconRow.INSTANCE, 41494603, false);
    }
}
