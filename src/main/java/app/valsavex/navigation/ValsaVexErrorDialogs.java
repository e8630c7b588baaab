package app.valsavex.navigation;

import com.alleria.androidextensions.api.util.DialogContent$Custom;
import com.alleria.androidextensions.api.util.StringOrResValue$ResValue;

/**
 * Holds the generic and dismiss dialogs for the EBT cash flow; the instance carries no state of
 * its own.
 */
public final class ValsaVexErrorDialogs {

    public static final DialogContent$Custom dismissDialog;
    public static final ValsaVexErrorDialogs INSTANCE = new ValsaVexErrorDialogs();

    public static final DialogContent$Custom genericErrorDialog;

    // The numbers are string resource ids.
    static {
        genericErrorDialog = new DialogContent$Custom(new StringOrResValue$ResValue(2131952292, 6, null, null), new StringOrResValue$ResValue(2131952332, 6, null, null), null, false, null, 28);
        // Only this dialog sets a fifth text, with 8 as the last argument instead of 24 or 28.
        dismissDialog = new DialogContent$Custom(new StringOrResValue$ResValue(2131952336, 6, null, null), new StringOrResValue$ResValue(2131952334, 6, null, null), new StringOrResValue$ResValue(2131952335, 6, null, null), false, new StringOrResValue$ResValue(2131952333, 6, null, null), 8);
    }
}
