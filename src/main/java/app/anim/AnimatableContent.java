/*
 * Holds the animatable properties of one drawable content element as nine final references fixed
 * at construction, plus a public mutable initialized flag that starts false. Opacity and stroke
 * are KeyframeFactory values, so what their toKeyframes returns depends on each factory's kind.
 * The other five animated properties are SingleKeyframeValue. The create method is the
 * ContentCreator entry point and receives the animation, layer and builder contexts.
 */
package app.anim;

import content.SessionState;

import paths.CompositionPath;

import contentmodel.ContentCreator;

import layers.Builder;

import rendering.AnimationContext;
import rendering.LayerContext;

public final class AnimatableContent implements ContentCreator {
    public boolean initialized = false;
    public final AnimatableValue value;
    public final KeyframeFactory opacity;
    public final SingleKeyframeValue shape;
    public final KeyframeFactory stroke;
    public final SingleKeyframeValue strokeWidth;
    public final SingleKeyframeValue dashOffset;
    public final SingleKeyframeValue trimStart;
    public final SingleKeyframeValue trimEnd;
    public final CompositionPath composition;
    /**
     * Builds an instance with every property and the composition path set to null, so code reading
     * any field must handle null.
     */
    public AnimatableContent() {
        this (null, null, null, null, null, null, null, null, null);
    }
    /**
     * Arguments are stored by position, whatever the parameter names say: composition path first,
     * then value, opacity, shape, stroke, stroke width, dash offset, trim start and trim end.
     */
    public AnimatableContent(
            CompositionPath compositionPath,
            AnimatableValue animatableValue,
            KeyframeFactory animatableIntegerValue,
            SingleKeyframeValue rectangleShapeValue,
            KeyframeFactory animatableIntegerValue1,
            SingleKeyframeValue animatableFloatValue,
            SingleKeyframeValue animatableFloatValue1,
            SingleKeyframeValue animatableFloatValue2,
            SingleKeyframeValue animatableFloatValue3) {
        this.composition = compositionPath;
        this.value = animatableValue;
        this.opacity = animatableIntegerValue;
        this.shape = rectangleShapeValue;
        this.stroke = animatableIntegerValue1;
        this.strokeWidth = animatableFloatValue;
        this.dashOffset = animatableFloatValue1;
        this.trimStart = animatableFloatValue2;
        this.trimEnd = animatableFloatValue3;
    }

    @Override
    public final SessionState create(
            AnimationContext animationContext,
            LayerContext layerContext,
            Builder builder){
        SessionState sessionState = null;
        return sessionState;
    }
}
