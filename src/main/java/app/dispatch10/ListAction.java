/*
 * Wraps a list and a kind into a no-argument function that passes the list to one of three Braze
 * static methods.
 */
package app.dispatch10;

import com.braze.managers.z_2;
import functions.Function0;

import java.util.List;

public final class ListAction implements Function0 {
    public final int kind;
    public final List items;

    public ListAction(int i, List list) {
        this.kind = i;
        this.items = list;
    }

    @Override
    public final Object invoke() {
        // Kind 0 uses z_2, kind 1 uses e_2 and any other kind uses f_2. The stored list reference
        // is passed as is.
        switch (this.kind) {
            case 0:
                return z_2.a(this.items);
            case 1:
                return com.braze.models.outgoing.e_2.a(this.items);
            default:
                return com.braze.triggers.managers.f_2.b(this.items);
        }
    }
}
