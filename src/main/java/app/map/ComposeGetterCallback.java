package app.map;

import kotlin.jvm.functions.Function0;

/**
 * Supplier returning ck.a_2.a().
 */
public final class ComposeGetterCallback implements Function0 {

    @Override
    public final Object invoke() {
        // Reading the static field makes sure its class is initialized first.
        r0.p_2 saver = ck.h_2.h;
        return ck.a_2.a();
    }
}
