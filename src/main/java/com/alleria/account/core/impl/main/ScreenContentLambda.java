/*
 * Compose lambda for the account main screen's top area. Kind 0 draws
 * AccountMainComposables.TopBarContent. Any other kind draws a full-width, padded AppBarWithTitle
 * whose title slot is a new kind 0 instance of this class over the same state and onAction.
 */
package com.alleria.account.core.impl.main;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;

import app.compose.runtime.ComposableLambdas;

import app.compose.ui.ModifierCompanion;

import app.coordinator.Composer;
import app.coordinator.ComposerImpl;

import app.functions.Function1;
import app.functions.Function2;

import app.statements.ui.AccountMainComposables;

import app.types.Unit;

import app.ui.appbar.TopAppBarKt;

public final class ScreenContentLambda implements Function2 {
  // 0 renders the top bar content, any other value the app bar around it.
  public final int kind;
  public final AccountMainViewState state;
  public final Function1 onAction;

  public ScreenContentLambda(AccountMainViewState state, Function1 onAction, int kind) {
    this.kind = kind;
    this.state = state;
    this.onAction = onAction;
  }

  @Override
  public final Object invoke(Object p0, Object p1) {
    switch (kind) {
      case 0: {
        Composer composer = (Composer) p0;
        ComposerImpl composerImpl;
        // When the low two bits of p1 equal 2, for example 6 (binary 110), and the composer
        // reports it is skipping, the group is skipped instead of drawn. Otherwise the content
        // renders. The cast to ComposerImpl happens only when those bits equal 2.
        if ((((Number) p1).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
          composerImpl.skipToGroupEnd();
        } else {
          Function1 onAction = this.onAction;
          AccountMainComposables.TopBarContent(state, onAction, composer, 0);
        }
        return Unit.INSTANCE;
      }
      default: {
        Composer composer = (Composer) p0;
        ComposerImpl composerImpl;
        if ((((Number) p1).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
          composerImpl.skipToGroupEnd();
        } else {
          // Nesting a kind 0 lambda keeps the top bar content drawing in one place, and this
          // branch only adds the app bar frame around it.
          TopAppBarKt.AppBarWithTitle(PaddingKt.padding(SizeKt.fillMaxWidth(ModifierCompanion.INSTANCE,
              1.0F), 16, 0.0F, 2), null, null, null, null,
              ComposableLambdas.composableLambda(-883461595, new ScreenContentLambda(state, this.onAction, 0), composer), null, composer, 196614, 94);
        }
        return Unit.INSTANCE;
      }
    }
  }
}
