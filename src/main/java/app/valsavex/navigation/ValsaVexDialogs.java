package app.valsavex.navigation;

import com.alleria.androidextensions.api.util.DialogContent;
import com.alleria.androidextensions.api.util.StringOrResValue;
import java.util.Collections;

/**
 * Shared error dialogs for the EBT cash flow, built once at class load.
 */
public abstract class ValsaVexDialogs {
    public static final DialogContent.Custom cardErrorDialog;
    public static final DialogContent.Custom pinErrorDialog;
    public static final DialogContent.Custom transferFailedDialog;

    // The numbers are string resource ids.
    static {
        // Passes null for the third text, so this dialog has one less text than the other two; the
        // final argument differs to match.
        transferFailedDialog = new DialogContent.Custom(new StringOrResValue.ResValue(2131952294, Collections.emptyList(), null), new StringOrResValue.ResValue(2131952293, Collections.emptyList(), null), null, false, null);
        pinErrorDialog = new DialogContent.Custom(new StringOrResValue.ResValue(2131952282, Collections.emptyList(), null), new StringOrResValue.ResValue(2131952280, Collections.emptyList(), null), new StringOrResValue.ResValue(2131952281, Collections.emptyList(), null), false, null);
        cardErrorDialog = new DialogContent.Custom(new StringOrResValue.ResValue(2131952301, Collections.emptyList(), null), new StringOrResValue.ResValue(2131952299, Collections.emptyList(), null), new StringOrResValue.ResValue(2131952300, Collections.emptyList(), null), false, null);
    }
}
