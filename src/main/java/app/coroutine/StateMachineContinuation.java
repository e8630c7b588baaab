/*
 * Holds the suspended state for LocalStorageDispatcher.dispatch; on resumption it stores the
 * result, marks state and calls dispatch again with itself.
 */
package app.coroutine;

import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateMachineContinuation extends ContinuationImpl {
  public int state;
  public final LocalStorageDispatcher owner;

  public StateMachineContinuation(LocalStorageDispatcher op, ContinuationImpl completion) {
    super(completion);
    this.owner = op;
  }
  
  public Object result;
  public Iterator iterator;

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Sets the sign bit while keeping the low bits: state 1 becomes Integer.MIN_VALUE + 1, so the
    // value turns negative and the step stays in the lower 31 bits.
    state |= Integer.MIN_VALUE;
    
    return owner.dispatch(this);
  }
}
