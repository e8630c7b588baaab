/*
 * Static pass-throughs to three platform calls: setting ActivityOptions' pending-intent background
 * start mode to 1, overriding a StartupActivity transition with stay_in_place for both animations,
 * and adding visible line bounds to a CursorAnchorInfo builder.
 */
package app.compose.internal;

import android.app.ActivityOptions;
import android.view.inputmethod.CursorAnchorInfo;

public abstract class PlatformCompat {
    public static ActivityOptions withBackgroundStartMode(ActivityOptions activityOptions) {
        return activityOptions.setPendingIntentBackgroundActivityStartMode(1);
    }

    public static void overrideTransitionNone(StartupActivity startupActivity) {
        startupActivity.overrideActivityTransition(0, com.alleria.R.anim.stay_in_place, com.alleria.R.anim.stay_in_place);
    }

    public static void addVisibleLineBounds(CursorAnchorInfo.Builder builder, float f, float f2, float f3, float f4) {
        builder.addVisibleLineBounds(f, f2, f3, f4);
    }
}
