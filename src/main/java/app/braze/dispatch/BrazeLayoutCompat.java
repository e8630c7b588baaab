/*
 * Gathers one-line static forwarders to Android text layout, input, WebView, Bundle and
 * PackageManager methods that older platform releases lack. Every method keeps no state and adds
 * only fixed arguments or keys. None checks the running release, so each call assumes the API is
 * present on the device.
 */
package app.braze.dispatch;

import android.content.pm.PackageManager;
import android.graphics.text.LineBreakConfig;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.inputmethod.EditorBoundsInfo;
import android.webkit.WebSettings;

import com.braze.ui.contentcards.handlers.IContentCardsUpdateHandler;
import com.braze.ui.contentcards.handlers.IContentCardsViewBindingHandler;

public abstract class BrazeLayoutCompat {
    public static LineBreakConfig.Builder createLineBreakConfigBuilder() {
        return new LineBreakConfig.Builder();
    }

    public static BoringLayout.Metrics createBoringMetrics(CharSequence str, TextPaint paint, TextDirectionHeuristic dir) {
        // Passing null metrics makes isBoring allocate a new Metrics object. The result is null
        // when the text cannot be laid out as a single boring line, and the true flag turns on
        // fallback line spacing.
        return BoringLayout.isBoring(str, paint, dir, true, (BoringLayout.Metrics) null);
    }

    public static BoringLayout createBoringLayout(CharSequence str, TextPaint paint, int width, Layout.Alignment align, BoringLayout.Metrics metrics, boolean includePad, TextUtils.TruncateAt ellipsize, int ellipsizedWidth) {
        // Fixes the spacing multiplier at 1.0 and the extra spacing at 0.0, and turns on fallback
        // line spacing. Callers control only width, alignment, metrics, padding and ellipsizing.
        return new BoringLayout(str, paint, width, align, 1.0f, 0.0f, metrics, includePad, ellipsize, ellipsizedWidth, true);
    }

    public static EditorBoundsInfo.Builder createEditorBoundsInfoBuilder() {
        return new EditorBoundsInfo.Builder();
    }

    public static Object restoreUpdateHandlerState(Bundle bundle) {
        // The typed lookup returns null when the key is absent or holds another type, as in the
        // other two restore methods. Callers receive Object and must cast it.
        return bundle.getParcelable("UPDATE_HANDLER_SAVED_INSTANCE_STATE_KEY", IContentCardsUpdateHandler.class);
    }

    public static void verifyGsfPackage(PackageManager packageManager, PackageManager.PackageInfoFlags flags)
            throws PackageManager.NameNotFoundException {
        // The returned PackageInfo is discarded. The call works only as a presence check, throwing
        // NameNotFoundException when the fixed package cannot be found.
        packageManager.getPackageInfo("com.google.android.gsf", flags);
    }

    public static void applyLineBreakConfig(StaticLayout.Builder builder, LineBreakConfig config) {
        builder.setLineBreakConfig(config);
    }

    public static void enableAlgorithmicDarkening(WebSettings webSettings) {
        webSettings.setAlgorithmicDarkeningAllowed(true);
    }

    public static Object restoreViewBindingHandlerState(Bundle bundle) {
        return bundle.getParcelable("VIEW_BINDING_HANDLER_SAVED_INSTANCE_STATE_KEY", IContentCardsViewBindingHandler.class);
    }

    public static Object restoreLayoutManagerState(Bundle bundle) {
        return bundle.getParcelable("LAYOUT_MANAGER_SAVED_INSTANCE_STATE_KEY", Parcelable.class);
    }
}
