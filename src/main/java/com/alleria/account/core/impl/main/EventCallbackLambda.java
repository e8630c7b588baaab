/*
 * Zero-argument callback that passes a fixed singleton event to the stored Function1 and then
 * returns Unit.INSTANCE.
 */
package com.alleria.account.core.impl.main;

import app.events.ClickEvent;

import app.functions.Function0;
import app.functions.Function1;

import app.types.Unit;

public final class EventCallbackLambda implements Function0 {
  // Selects which event is passed to the callback.
  public final int kind;
  public final Function1 callback;

  public EventCallbackLambda(Function1 callback, int kind) {
    this.kind = kind;
    this.callback = callback;
  }

  @Override
  public final Object invoke() {
    // kind 0 sends BalanceLoadedEvent.INSTANCE; every other value, including negatives, sends
    // ClickEvent.INSTANCE.
    switch (this.kind) {
      case 0: {
        BalanceLoadedEvent event = BalanceLoadedEvent.INSTANCE;
        callback.invoke(event);
        return Unit.INSTANCE;
      }
      default: {
        ClickEvent event = ClickEvent.INSTANCE;
        callback.invoke(event);
        return Unit.INSTANCE;
      }
    }
  }
}
