/*
 * Zero-argument function whose invoke result depends on the kind fixed at construction. Most kinds
 * forward to a static accessor on Braze configuration, dispatch or event classes. The remaining
 * kinds build a DefaultState, return the integer 3, build an enum serializer, or throw.
 */
package providers;

import com.braze.configuration.BrazeConfigurationProvider;
import com.braze.configuration.CachedConfigurationProvider;
import com.braze.configuration.RuntimeAppConfigurationProvider;
import com.braze.configuration.e_2;
import com.braze.dispatch.c_2;
import com.braze.dispatch.f_2;
import com.braze.dispatch.g_2;
import com.braze.dispatch.h_2;

import defaults.DefaultState;

import kotlin.jvm.functions.Function0;

import java.lang.annotation.Annotation;

import messaging.FayeMessageType;

import serialization.EnumSerializers;

public final class ProviderFactory implements Function0 {

    @Override
    public final Object invoke() {
        // Kinds 0 to 28 have their own cases; any other value, including a negative one, takes the
        // default branch.
        switch (this.kind) {
            case 0: {
                return BrazeConfigurationProvider.q();
            }
            case 1: {
                return CachedConfigurationProvider.e();
            }
            case 2: {
                return CachedConfigurationProvider.a();
            }
            case 3: {
                return RuntimeAppConfigurationProvider.b();
            }
            case 4: {
                return e_2.b();
            }
            case 5: {
                // Kind 5 throws IllegalStateException from invoke instead of returning a value.
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present".toString());
            }
            case 6: {
                // Kinds 6 and 7 each build a new DefaultState on every call, so separate calls
                // never share the result.
                return new DefaultState();
            }
            case 7: {
                return new DefaultState();
            }
            case 8: {
                return c_2.a();
            }
            case 9: {
                return c_2.b();
            }
            case 10: {
                // This class is written out in full because the imported e_2 is the configuration
                // class used for kind 4.
                return com.braze.dispatch.e_2.a();
            }
            case 11: {
                return f_2.a();
            }
            case 12: {
                return f_2.j();
            }
            case 13: {
                return f_2.g();
            }
            case 14: {
                return f_2.h();
            }
            case 15: {
                return f_2.d();
            }
            case 16: {
                return f_2.e();
            }
            case 17: {
                return g_2.a();
            }
            case 18: {
                return h_2.d();
            }
            case 19: {
                return h_2.c();
            }
            case 20: {
                return h_2.b();
            }
            case 21: {
                return h_2.a();
            }
            case 22: {
                // Kind 22 returns the boxed Integer 3.
                return 3;
            }
            case 23: {
                // Kind 23 builds a new serializer on each call, passing the FayeMessageType values
                // alongside eight names and eight null annotation arrays, matched by position.
                return EnumSerializers.create("zendesk.conversationkit.android.internal.faye.WsFayeMessageType", FayeMessageType.values(), new String[]{"message", "activity", "conversation:added", "conversation:removed", "conversation:update", "user:merge", "upload:failed", "unknown"}, new Annotation[][]{null, null, null, null, null, null, null, null});
            }
            case 24: {
                // Kinds 24 to 28 and the default call the Braze events a_2 by its full name, since
                // that a_2 is not imported.
                return com.braze.events.a_2.b();
            }
            case 25: {
                return com.braze.events.a_2.e();
            }
            case 26: {
                return com.braze.events.a_2.c();
            }
            case 27: {
                return com.braze.events.a_2.d();
            }
            case 28: {
                return com.braze.events.a_2.V();
            }
            default: {
                return com.braze.events.a_2.W();
            }
        }
    }

    public ProviderFactory(int kind) {
        this.kind = kind;
    }

    /**
     * Read on every invoke; it alone selects the branch.
     */
    public final int kind;
}
