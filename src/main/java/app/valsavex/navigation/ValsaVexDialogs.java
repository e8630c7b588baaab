package app.valsavex.navigation;

import com.alleria.androidextensions.api.util.DialogContent$Custom;
import com.alleria.androidextensions.api.util.StringOrResValue$ResValue;

/**
 * Shared error dialogs for the EBT cash flow, built once at class load.
 */
public abstract class ValsaVexDialogs {
    public static final DialogContent$Custom cardErrorDialog;
    public static final DialogContent$Custom pinErrorDialog;
    public static final DialogContent$Custom transferFailedDialog;

    // The numbers are string resource ids.
    static {
        // Passes null for the third text, so this dialog has one less text than the other two; the
        // final argument differs to match.
        transferFailedDialog = new DialogContent$Custom(new StringOrResValue$ResValue(2131952294, 6, null, null), new StringOrResValue$ResValue(2131952293, 6, null, null), null, false, null, 28);
        pinErrorDialog = new DialogContent$Custom(new StringOrResValue$ResValue(2131952282, 6, null, null), new StringOrResValue$ResValue(2131952280, 6, null, null), new StringOrResValue$ResValue(2131952281, 6, null, null), false, null, 24);
        cardErrorDialog = new DialogContent$Custom(new StringOrResValue$ResValue(2131952301, 6, null, null), new StringOrResValue$ResValue(2131952299, 6, null, null), new StringOrResValue$ResValue(2131952300, 6, null, null), false, null, 24);
    }
}
