/*
 * Defers a call that takes no arguments, selected only by kind. Targets include BrazeUser helpers,
 * networking helpers, and BrazeConfigurationProvider getters. A few branches compute their result
 * locally instead of calling another method.
 */
package app.braze.calls;

import app.braze.integration.BrazeWebViewClient2;

import com.braze.BrazeUser;
import com.braze.configuration.BrazeConfigurationProvider;

import Im.Function0;

public final class NoArgCall implements Function0 {

    /**
     * The only state. It chooses the branch on each invoke, and repeated invokes run the same
     * branch again.
     */
    public final int kind;

    public NoArgCall(int kind) {
        this.kind = kind;
    }

    @Override // Im.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return BrazeUser.F();
            case 1:
                return BrazeUser.x();
            case 2:
                return BrazeUser.J();
            case 3:
                // Case 3 passes the fixed argument Boolean.FALSE instead of forwarding any state.
                return A0.c_2.u(Boolean.FALSE);
            case 4:
                // Case 4 calls out to nothing and returns a constant message string, so its result
                // never changes.
                int defaultFlags = BrazeWebViewClient2.defaultFlags;
                return "The webview rendering process crashed, returning true";
            case 5:
                // Cases 5 to 15 go to networking helpers with no arguments. Note that h_2.a here
                // is the zero-argument overload, not the two-string one used elsewhere.
                return com.braze.communication.e_2.a();
            case 6:
                return com.braze.communication.e_2.b();
            case 7:
                return com.braze.communication.g_2.a();
            case 8:
                return com.braze.communication.g_2.b();
            case 9:
                return com.braze.communication.dust.c_2.a();
            case 10:
                return com.braze.communication.dust.g_2.a();
            case 11:
                return com.braze.communication.dust.g_2.d();
            case 12:
                return com.braze.communication.dust.g_2.b();
            case 13:
                return com.braze.communication.dust.g_2.c();
            case 14:
                return com.braze.communication.dust.g_2.e();
            case 15:
                return com.braze.communication.dust.h_2.a();
            case 16:
                // Case 16 builds a new Do.F_2 on every invoke, adds an Or.b_2 created with 0, and
                // wraps the builder in a new Do.G_2. No instance is shared between calls.
                Do.F_2 builder = new Do.F_2();
                builder.a(new Or.b_2(0));
                return new Do.G_2(builder);
            case 17:
                // Cases 17 to 28 each call one zero-argument BrazeConfigurationProvider method.
                return BrazeConfigurationProvider.n();
            case 18:
                return BrazeConfigurationProvider.m();
            case 19:
                return BrazeConfigurationProvider.t();
            case 20:
                return BrazeConfigurationProvider.k();
            case 21:
                return BrazeConfigurationProvider.o();
            case 22:
                return BrazeConfigurationProvider.i();
            case 23:
                return BrazeConfigurationProvider.l();
            case 24:
                return BrazeConfigurationProvider.s();
            case 25:
                return BrazeConfigurationProvider.u();
            case 26:
                return BrazeConfigurationProvider.p();
            case 27:
                return BrazeConfigurationProvider.h();
            case 28:
                return BrazeConfigurationProvider.j();
            // Kind 29, and any value above 28 or below 0 that no case matches, calls
            // BrazeConfigurationProvider.g.
            default:
                return BrazeConfigurationProvider.g();
        }
    }
}
