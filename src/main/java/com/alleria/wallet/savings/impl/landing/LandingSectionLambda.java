/*
 * Captures sizing, padding and two colors for one of two composable calls, chosen by mode. Mode 0
 * forwards them to BoxComposables.coloredBox with the captured object as a Modifier. Any other
 * mode forwards them to HighlightComposables.TooltipPlacement with that object as a
 * ComposableLambda. Both calls pass fixed changed flags.
 */
package com.alleria.wallet.savings.impl.landing;

import common.BoxComposables;

import functions.Function2;

import app.compose.lambda.HighlightComposables;

import kotlin.Unit;

import lambdas.ComposableLambda;

import modifiers.Modifier;

import app.coordinator.Composer;
import app.coordinator.ComposerUtils;

public final class LandingSectionLambda implements Function2 {
   public final int mode;
   public final float val$width;
   public final float val$height;
   public final float val$padding;
   public final long val$backgroundColor;
   public final long val$textColor;
   public final Object val$targetId;

   /**
    * The last argument sets mode, and the two longs go to the background and text color fields in
    * that order.
    */
   public LandingSectionLambda(float var1, float var2, float var3, long var4, long var6, Object var8, int var9, int var10) {
      this.mode = var10;
      this.val$width = var1;
      this.val$height = var2;
      this.val$padding = var3;
      this.val$backgroundColor = var4;
      this.val$textColor = var6;
      this.val$targetId = var8;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
       switch(this.mode) {
           case 0:
               // p2 is cast to Integer and unboxed, so a null or non-Integer value throws here.
               return invokeBox((Composer)p1, (Integer)p2);
           default:
               return invokeTooltip((Composer)p1, (Integer)p2);
       }
   }

   public Unit invokeBox(Composer composer, int changed) {
      int $changed = ComposerUtils.updateChangedFlags(55);
      // The cast needs val$targetId to be a Modifier when mode is 0; otherwise a
      // ClassCastException is thrown.
      BoxComposables.coloredBox(this.val$width, this.val$height, this.val$padding, this.val$backgroundColor, this.val$textColor, (Modifier)this.val$targetId, composer, $changed);
      return Unit.INSTANCE;
   }

   public Unit invokeTooltip(Composer composer, int changed) {
      int $changed = ComposerUtils.updateChangedFlags(1575937);
      HighlightComposables.TooltipPlacement(this.val$width, this.val$height, this.val$padding, this.val$backgroundColor, this.val$textColor, (ComposableLambda)this.val$targetId, composer, $changed);
      return Unit.INSTANCE;
   }
}
