/*
 * Captures the arguments of one of two composable calls so they can be replayed later with a
 * composer. The constructor used sets kind: the Integer and Modifier form gives 0 and renders
 * BiometricUi.ErrorMessage, and the String and AnnotatedText form gives 1 and calls h0_2.a. The
 * shared Object fields value and modifier hold differently typed arguments for each kind, and
 * invoke casts them back.
 */
package app.resend;

import modifier.Modifier;

import androidx.datastore.preferences.protobuf.h0_2;

import app.coordinator.Composer;
import app.coordinator.ComposerUtils;
import app.ui5.BiometricUi;

import text.AnnotatedText;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class DualModeLambda implements Function2 {
  public final int kind;
  public final boolean checked;
  public final boolean enabled;
  public final int flags;
  public final Function0 onClick;
  public final Object modifier;
  public final String text;
  public final Object value;

  /**
   * With kind 0, value holds an Integer and modifier a Modifier, matching the casts in the first
   * branch of invoke.
   */
  public DualModeLambda(String text, Integer value, boolean enabled, Function0 onClick, Modifier modifier, boolean checked, int flags) {
    this.kind = 0;
    this.text = text;
    this.value = value;
    this.enabled = enabled;
    this.onClick = onClick;
    this.modifier = modifier;
    this.checked = checked;
    this.flags = flags;
  }

  /**
   * With kind 1, value receives a String and modifier an AnnotatedText, the types the default
   * branch casts to.
   */
  public DualModeLambda(boolean enabled, String text, String value, AnnotatedText modifier, boolean checked, Function0 onClick, int flags) {
    this.kind = 1;
    this.enabled = enabled;
    this.text = text;
    this.value = value;
    this.modifier = modifier;
    this.checked = checked;
    this.onClick = onClick;
    this.flags = flags;
  }

  @Override
  public final Object invoke(Object composer, Object changed) {
    switch(this.kind) {
      case 0: {
        // The changed argument of invoke is ignored; the stored flags get bit 0 set before
        // updateChangedFlags, so flags 4 becomes 5.
        BiometricUi.ErrorMessage(
          this.text,
          (Integer)this.value,
          this.enabled,
          this.onClick,
          (Modifier)this.modifier,
          this.checked,
          ((Composer)composer),
          ComposerUtils.updateChangedFlags(this.flags | 1)
        );
        return Unit.INSTANCE;
      }
      // Any kind other than 0 lands here, so value and modifier must hold a String and an
      // AnnotatedText or the casts fail.
      default: {
        h0_2.a(
          this.enabled,
          this.text,
          (String)this.value,
          (AnnotatedText)this.modifier,
          this.checked,
          this.onClick,
          ((Composer)composer),
          ComposerUtils.updateChangedFlags(this.flags | 1)
        );
        return Unit.INSTANCE;
      }
    }
  }
}
