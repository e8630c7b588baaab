/*
 * Static one-line wrappers over platform calls: app night mode, expedited jobs, render effects,
 * view translation values, remote views built from a map, and window rounded corners. Each method
 * forwards its arguments directly and keeps no state, so the wrappers can be called in any order.
 */
package app.compat2;

import android.app.UiModeManager;
import android.app.job.JobInfo;
import android.graphics.RenderEffect;
import android.graphics.RenderNode;
import android.graphics.Shader;
import android.view.RoundedCorner;
import android.view.WindowInsets;
import android.view.autofill.AutofillId;
import android.view.translation.TranslationRequestValue;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationRequest;
import android.view.translation.ViewTranslationResponse;
import android.widget.RemoteViews;

import java.util.Map;

public abstract class WindowRenderApi {

    public static void noOp() {
    }

    public static void disableNightMode(UiModeManager uiModeManager) {
        // Forces light mode for this app whatever the system-wide setting is.
        uiModeManager.setApplicationNightMode(UiModeManager.MODE_NIGHT_NO);
    }

    public static void setExpedited(JobInfo.Builder builder) {
        builder.setExpedited(true);
    }

    public static void setRenderEffect(RenderNode node, RenderEffect effect) {
        node.setRenderEffect(effect);
    }

    public static void setTranslationValue(ViewTranslationRequest.Builder builder, TranslationRequestValue value) {
        // Uses the same "android:text" key that getTranslatedText reads from responses.
        builder.setValue("android:text", value);
    }

    public static RemoteViews createRemoteViews(Map map) {
        return new RemoteViews(map);
    }

    public static RenderEffect createIdentityEffect() {
        // A zero offset moves nothing, so this effect leaves content unchanged and can serve as a
        // neutral input, for example to createBlurEffect.
        return RenderEffect.createOffsetEffect(0.0f, 0.0f);
    }

    public static RenderEffect createBlurEffect(float radiusX, float radiusY, RenderEffect renderEffect) {
        // The blur applies to the output of renderEffect; CLAMP extends the edge pixels past the
        // bounds while sampling.
        return RenderEffect.createBlurEffect(radiusX, radiusY, renderEffect, Shader.TileMode.CLAMP);
    }

    public static TranslationResponseValue getTranslatedText(ViewTranslationResponse response) {
        return response.getValue("android:text");
    }

    public static ViewTranslationRequest.Builder createTranslationRequestBuilder(AutofillId id, long virtualChildId) {
        return new ViewTranslationRequest.Builder(id, virtualChildId);
    }

    public static RoundedCorner getTopLeftCorner(WindowInsets insets) {
        // getRoundedCorner returns null when the display has no rounded corner at that position,
        // so callers must handle null here and in getTopRightCorner.
        return insets.getRoundedCorner(RoundedCorner.POSITION_TOP_LEFT);
    }

    public static RoundedCorner getTopRightCorner(WindowInsets insets) {
        return insets.getRoundedCorner(RoundedCorner.POSITION_TOP_RIGHT);
    }
}
