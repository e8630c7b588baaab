/*
 * Adapts a stored callback to Function0, with kind choosing the return value: kinds 7 and 8 return
 * Boolean.TRUE, and every other kind returns Unit after running the callback.
 */
package app.resend;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class DelayedAction implements Function0 {
  public final int kind;

  public final Function0 action;

  public DelayedAction(int kind, Function0 action) {
    this.kind = kind;
    this.action = action;
  }

  @Override
  public final Object invoke() {
    switch(this.kind) {
      case 0: 
      case 1: 
      case 2: 
      case 3: 
      case 4: 
      case 5: 
      case 6: {
        this.action.invoke();
        return Unit.INSTANCE;
      }
      case 7: {
        // Only kind 7 checks for a null callback; it skips the call but still returns TRUE, while
        // the other kinds call the action unconditionally.
        Function0 callback = this.action;
        if(callback != null) {
          callback.invoke();
        }
        return Boolean.TRUE;
      }
      case 8: {
        this.action.invoke();
        return Boolean.TRUE;
      }
      case 9: 
      case 10: 
      default: {
        this.action.invoke();
        return Unit.INSTANCE;
      }
    }
  }
}
