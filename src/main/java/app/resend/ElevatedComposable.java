/*
 * Stores every argument of a WrapperKt.ElevatedWrapper call and replays that call when invoked as
 * a two-argument function with a composer, returning Unit. This lets the wrapper content be passed
 * wherever a Function2 taking a composer and change flags is expected, with all of its inputs
 * fixed at construction.
 */
package app.resend;

import modifier.Modifier;

import app.coordinator.Composer;
import app.coordinator.ComposerUtils;
import app.drawing.ColorScheme;
import app.ui5.WrapperKt;

import shapes.ShapeSpec;

import lambdas.ComposableLambda;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ElevatedComposable implements Function2 {
  public final float alpha;
  public final long color;
  public final ColorScheme colors;
  public final ComposableLambda content;
  public final float height;
  public final Function0 onClick;
  public final Modifier modifier;
  public final ShapeSpec shape;
  public final float width;

  /**
   * flags is adjusted before each replay, while extraFlags is forwarded exactly as given.
   */
  public final int flags;
  public final int extraFlags;

  public ElevatedComposable(Modifier modifier, long color, Function0 onClick, float alpha, ShapeSpec shape, float width, float height, ColorScheme colors, ComposableLambda content, int flags, int extraFlags) {
    this.modifier = modifier;
    this.color = color;
    this.onClick = onClick;
    this.alpha = alpha;
    this.shape = shape;
    this.width = width;
    this.height = height;
    this.colors = colors;
    this.content = content;
    this.flags = flags;
    this.extraFlags = extraFlags;
  }

  @Override
  public final Object invoke(Object composer, Object changed) {
    // The incoming changed value is unused; instead the stored flags, with bit 0 forced on, go
    // through updateChangedFlags, so 6 becomes 7.
    WrapperKt.ElevatedWrapper(
      this.modifier,
      this.color,
      this.onClick,
      this.alpha,
      this.shape,
      this.width,
      this.height,
      this.colors,
      this.content,
      ((Composer)composer),
      ComposerUtils.updateChangedFlags(this.flags | 1),
      this.extraFlags
    );
    return Unit.INSTANCE;
  }
}
