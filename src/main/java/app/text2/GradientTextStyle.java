/*
 * A text span that paints with a shader derived from a brush at a fixed alpha. updateDrawState
 * applies the alpha to the paint, then installs the shader read from a derived state built over
 * this span.
 */
package app.text2;

import app.coordinator.ComposerUtils;
import app.coordinator.ConfigHolder;
import app.coordinator.ReissueSource;

import textpaint.TextPaintUtils;

import lambdas.FunctionWrapper;

import units.ColorValue;

import brushes.Brush;

import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

public final class GradientTextStyle extends CharacterStyle implements UpdateAppearance {
    public final Brush style;
    public final float alpha;
    public final ReissueSource colorState;
    public final ConfigHolder shaderLazy;

    public GradientTextStyle(Brush brush, float alpha) {
        this.style = brush;
        this.alpha = alpha;
        // Two packed NaN halves: no value set yet.
        this.colorState = ComposerUtils.mutableStateOf(new ColorValue(9205357640488583168L));
        // The derived state is read only in updateDrawState, and its function wrapper receives
        // this span.
        this.shaderLazy = ComposerUtils.derivedStateOf(new FunctionWrapper(this, 2));
    }

    public final void updateDrawState(TextPaint paint) {
        // The alpha is applied before the shader is set, so the paint carries both when the text
        // is drawn.
        TextPaintUtils.applyAlpha(paint, this.alpha);
        paint.setShader((Shader) this.shaderLazy.getValue());
    }
}
