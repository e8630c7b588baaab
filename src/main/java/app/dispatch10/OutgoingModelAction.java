/*
 * Wraps an instance of models l and, when invoked, passes it to one of five r_2 static methods
 * chosen by kind.
 */
package app.dispatch10;

import functions.Function0;

public final class OutgoingModelAction implements Function0 {
    public final int kind;
    public final com.braze.models.l model;

    public OutgoingModelAction(com.braze.models.l model, int i) {
        this.kind = i;
        this.model = model;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 3 call b, c, d and e in turn; any other value, 4 included, calls a.
        switch (this.kind) {
            case 0:
                return com.braze.managers.r_2.b(this.model);
            case 1:
                return com.braze.managers.r_2.c(this.model);
            case 2:
                return com.braze.managers.r_2.d(this.model);
            case 3:
                return com.braze.managers.r_2.e(this.model);
            default:
                return com.braze.managers.r_2.a(this.model);
        }
    }
}
