/*
 * Renders two fixed landing visuals from one Function2 class. Mode 0 draws an icon from a painter
 * resource, with a string resource as its description and the default tint. Any other mode draws a
 * spinner image with no description. Each body skips rendering when the composer allows it.
 */
package com.alleria.wallet.savings.impl.landing;

import androidx.compose.foundation.layout.c_2;

import app.statements.ui.AccountTypeComponents;
import common.ResourceLoaders;

import functions.Function2;

import graphics.ColorValue;

import kotlin.Unit;

import material.DensityImpl;

import modifiers.Modifier;
import modifiers.ModifierCompanion;

import app.coordinator.Composer;
import app.coordinator.ComposerImpl;

import shared.ImageComposables;

public final class LandingContentLambda implements Function2 {
    public static final LandingContentLambda iconLambda = new LandingContentLambda(0);
    public static final LandingContentLambda spinnerLambda = new LandingContentLambda(1);
    public final int mode;

    public LandingContentLambda(int var1) {
        this.mode = var1;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
       // Any mode except 0 selects the spinner.
       switch(this.mode) {
           case 0:
               return iconLambda$lambda_2((Composer)p1, ((Number)p2).intValue());
           default:
               return spinnerLambda$lambda_5((Composer)p1, ((Number)p2).intValue());
       }
    }

    public Unit iconLambda$lambda_2(Composer $composer, int $changed) {
        // When the low two bits of $changed equal 2 and the composer reports skipping,
        // skipToGroupEnd reuses the earlier output instead of emitting the icon again.
        if (($changed & 3) == 2 && ((ComposerImpl) $composer).getSkipping()) {
            ((ComposerImpl) $composer).skipToGroupEnd();
        } else {
            Modifier v2 = c_2.e(ModifierCompanion.INSTANCE, 20);
            int v0 = 3456;
            DensityImpl.icon(ResourceLoaders.painter(2131231137, 0, $composer), AccountTypeComponents.getStringResource($composer, 2131953487), v2, ColorValue.defaultTint, $composer, v0, 0);
        }

        return Unit.INSTANCE;
    }

   private static final Unit spinnerLambda$lambda_5(Composer composer, int $changed) {
      // This is the icon's skip rule inverted: the image is drawn unless the low bits equal 2 and
      // skipping is on.
      if (($changed & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
         Modifier modifier = c_2.l(ModifierCompanion.INSTANCE, 30);
         ImageComposables.image(ResourceLoaders.painter(2131231089, 0, composer), null, modifier, null, null, 0.0F, null, composer, 432, 120);
      } else {
         ((ComposerImpl) composer).skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }
}
