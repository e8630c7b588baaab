/*
 * Compose content lambda that draws one AccountMainComposables piece from a view state and an
 * action callback. The kind set at construction picks the piece, and every call returns
 * Unit.INSTANCE.
 */
package com.alleria.account.core.impl.main;

import app.coordinator.Composer;
import app.coordinator.ComposerUtils;

import app.functions.Function1;
import app.functions.Function2;

import app.statements.ui.AccountMainComposables;

import app.types.Unit;

public final class ActionStateLambda implements Function2 {
  // Selects which composable this lambda renders.
  public final int kind;
  public final AccountMainViewState state;
  public final Function1 onAction;

  public ActionStateLambda(AccountMainViewState state, Function1 onAction, int changed, int kind) {
    this.kind = kind;
    this.state = state;
    this.onAction = onAction;
  }

  @Override
  public final Object invoke(Object p0, Object p1) {
    int kind = this.kind;
    // p0 must be a Composer, or the cast throws ClassCastException.
    Composer composer = (Composer) p0;
    // 0 draws ScreenContent, 1 ScreenHeader, 2 ScreenBody; any other value, such as 3 or -1, falls
    // to TopBarContent.
    switch (kind) {
      case 0: {
        // Every branch builds its key from the same value 1, so the branches differ only in which
        // composable receives state and onAction.
        int _c0 = ComposerUtils.keyFor(1);
        AccountMainComposables.ScreenContent(state, this.onAction, composer, _c0);
        return Unit.INSTANCE;
      }
      case 1: {
        int _c0 = ComposerUtils.keyFor(1);
        AccountMainComposables.ScreenHeader(state, this.onAction, composer, _c0);
        return Unit.INSTANCE;
      }
      case 2: {
        int _c0 = ComposerUtils.keyFor(1);
        AccountMainComposables.ScreenBody(state, this.onAction, composer, _c0);
        return Unit.INSTANCE;
      }
      default: {
        int _c0 = ComposerUtils.keyFor(1);
        AccountMainComposables.TopBarContent(state, this.onAction, composer, _c0);
        return Unit.INSTANCE;
      }
    }
  }
}
