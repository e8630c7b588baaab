/*
 * Holds a view's mutable counters and error state: the lock and active counters start at 0, the
 * pending counter at -1, and the error state wraps DispatchFunction(2).
 */
package app.resend;

import app.coordinator.ComposerUtils;
import app.coordinator.MutableIntState;
import app.coordinator.ReissueSource;
import app.drawing.ModifierLambda;
import app.onboarding.state.DispatchFunction;

import modifier.Modifier;
import modifier.ModifierCompanion;

import input.GetCardAccountAndDisputeBalance;

public final class ViewState {
  public final MutableIntState activeCounter;
  public final ReissueSource errorState;
  public final Modifier modifier;
  public final MutableIntState pendingCounter;
  public final MutableIntState lockCounter;

  public ViewState() {
    this.lockCounter = new MutableIntState(0);
    this.activeCounter = new MutableIntState(0);
    this.errorState = ComposerUtils.mutableStateOf(new DispatchFunction(2));
    this.pendingCounter = new MutableIntState(-1);
    // The modifier is built once from lockCounter's value at construction, which is 0, and gets
    // this instance through ModifierLambda; lockCounter must be assigned before this line.
    this.modifier = GetCardAccountAndDisputeBalance.inputModifier(ModifierCompanion.INSTANCE, this.lockCounter.getIntValue(), new ModifierLambda(this, 4));
  }
}
