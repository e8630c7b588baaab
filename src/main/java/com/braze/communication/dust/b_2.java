/*
 * Holds one suspended call's state: invokeSuspend stores the resume result in b, sets the top bit
 * of d while keeping its lower bits, and passes itself back to c's a method.
 */
package com.braze.communication.dust;

import continuations.Continuation2;

public final class b_2 extends Continuation2 {
    public h_2 a;
    public final h_2 c;
    public Object b;
    public int d;

    public b_2(h_2 outer, Continuation2 completion) {
        super(completion);
        this.c = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.b = result;
        this.d |= Integer.MIN_VALUE;
        return this.c.a(this);
    }
}
