package app.accountstatus;

import android.content.Intent;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;

/**
 * an interface marker for the account status app module
 **/
public interface AccountStatusMarker {
    /** True while the passcode reset (SyviVia) flow is open. */
    boolean isActive();

    /** Starts the passcode reset; its output comes back through resultLauncher. */
    void navigateToSyviVia(FragmentActivity activity, ActivityResultLauncher<Intent> resultLauncher);
}
