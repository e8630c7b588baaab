package app.valsavex.navigation;

import com.alleria.androidextensions.api.util.DialogContent;
import com.alleria.androidextensions.api.util.StringOrResValue;
import java.util.Collections;

/**
 * Holds the generic and dismiss dialogs for the EBT cash flow; the instance carries no state of
 * its own.
 */
public final class ValsaVexErrorDialogs {

    public static final DialogContent.Custom dismissDialog;
    public static final ValsaVexErrorDialogs INSTANCE = new ValsaVexErrorDialogs();

    public static final DialogContent.Custom genericErrorDialog;

    // The numbers are string resource ids.
    static {
        genericErrorDialog = new DialogContent.Custom(new StringOrResValue.ResValue(2131952292, Collections.emptyList(), null), new StringOrResValue.ResValue(2131952332, Collections.emptyList(), null), null, false, null);
        // Only this dialog sets a fifth text, with 8 as the last argument instead of 24 or 28.
        dismissDialog = new DialogContent.Custom(new StringOrResValue.ResValue(2131952336, Collections.emptyList(), null), new StringOrResValue.ResValue(2131952334, Collections.emptyList(), null), new StringOrResValue.ResValue(2131952335, Collections.emptyList(), null), false, new StringOrResValue.ResValue(2131952333, Collections.emptyList(), null));
    }
}
