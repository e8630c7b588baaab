/*
 * Records the arguments of a WrapperKt.Wrapper call, including kind and count, and replays them as
 * a Function2 that takes a composer and change flags and returns Unit. Every input is fixed when
 * the object is built, so each invoke repeats the same call.
 */
package app.resend;

import modifier.Modifier;

import app.coordinator.Composer;
import app.coordinator.ComposerUtils;
import app.drawing.ColorScheme;
import app.ui5.WrapperKt;

import shapes.ShapeSpec;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class WrapperComposable implements Function2 {
  public final int kind;

  public final float alpha;
  public final int count;
  public final ColorScheme colors;
  public final long duration;
  public final float height;
  public final Function0 onClick;
  public final Modifier modifier;
  public final ShapeSpec shape;
  public final float width;

  /**
   * extraFlags skips the bit adjustment that invoke applies to flags.
   */
  public final int flags;
  public final int extraFlags;

  public WrapperComposable(int kind, int count, Modifier modifier, Function0 onClick, long duration, float alpha, ShapeSpec shape, float width, float height, ColorScheme colors, int flags, int extraFlags) {
    this.kind = kind;
    this.count = count;
    this.modifier = modifier;
    this.onClick = onClick;
    this.duration = duration;
    this.alpha = alpha;
    this.shape = shape;
    this.width = width;
    this.height = height;
    this.colors = colors;
    this.flags = flags;
    this.extraFlags = extraFlags;
  }

  @Override
  public final Object invoke(Object composer, Object changed) {
    // kind and count go straight to Wrapper and are not switched on here; changed is unused, and
    // flags gets bit 0 set before updateChangedFlags, so 8 becomes 9.
    WrapperKt.Wrapper(
      this.kind,
      this.count,
      this.modifier,
      this.onClick,
      this.duration,
      this.alpha,
      this.shape,
      this.width,
      this.height,
      this.colors,
      ((Composer)composer),
      ComposerUtils.updateChangedFlags(this.flags | 1),
      this.extraFlags
    );
    return Unit.INSTANCE;
  }
}
