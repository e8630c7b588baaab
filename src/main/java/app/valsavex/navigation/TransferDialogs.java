package app.valsavex.navigation;

import com.alleria.androidextensions.api.util.DialogContent;
import com.alleria.androidextensions.api.util.StringOrResValue;
import java.util.Collections;

/**
 * Dialogs shown during a transfer, built once at class load.
 */
public abstract class TransferDialogs {
    public static final DialogContent.Custom cancelDialog;
    public static final DialogContent.Custom retryDialog;

    // The numbers are string resource ids.
    static {
        // Leaves out the third text, unlike retryDialog, so the last argument is 28 rather than
        // 24.
        cancelDialog = new DialogContent.Custom(new StringOrResValue.ResValue(2131952292, Collections.emptyList(), null), new StringOrResValue.ResValue(2131952267, Collections.emptyList(), null), null, false, null);
        retryDialog = new DialogContent.Custom(new StringOrResValue.ResValue(2131952271, Collections.emptyList(), null), new StringOrResValue.ResValue(2131952269, Collections.emptyList(), null), new StringOrResValue.ResValue(2131952270, Collections.emptyList(), null), false, null);
    }
}
