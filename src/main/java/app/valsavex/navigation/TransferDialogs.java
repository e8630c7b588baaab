package app.valsavex.navigation;

import com.alleria.androidextensions.api.util.DialogContent$Custom;
import com.alleria.androidextensions.api.util.StringOrResValue$ResValue;

/**
 * Dialogs shown during a transfer, built once at class load.
 */
public abstract class TransferDialogs {
    public static final DialogContent$Custom cancelDialog;
    public static final DialogContent$Custom retryDialog;

    // The numbers are string resource ids.
    static {
        // Leaves out the third text, unlike retryDialog, so the last argument is 28 rather than
        // 24.
        cancelDialog = new DialogContent$Custom(new StringOrResValue$ResValue(2131952292, 6, null, null), new StringOrResValue$ResValue(2131952267, 6, null, null), null, false, null, 28);
        retryDialog = new DialogContent$Custom(new StringOrResValue$ResValue(2131952271, 6, null, null), new StringOrResValue$ResValue(2131952269, 6, null, null), new StringOrResValue$ResValue(2131952270, 6, null, null), false, null, 24);
    }
}
