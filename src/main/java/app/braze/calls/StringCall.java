/*
 * Captures one string and, on invoke, passes it to one of thirty single-argument helpers selected
 * by kind. The helpers live mostly in BrazeUser, plus analytics, networking, configuration and
 * image loader classes. One branch builds a message around the string instead.
 */
package app.braze.calls;

import app.drawing.ParcelListReader;
import com.braze.BrazeUser;
import com.braze.configuration.BrazeConfigurationProvider;
import com.braze.images.DefaultBrazeImageLoader;
import com.braze.n0_2;

import Im.Function0;

public final class StringCall implements Function0 {

    public final int kind;
    public final String text;

    public StringCall(String str, int kind) {
        this.kind = kind;
        this.text = str;
    }

    @Override // Im.Function0
    public final Object invoke() {
        // Cases 0 to 16 all call BrazeUser methods whose names differ only slightly, so confirm
        // the letter before renumbering.
        switch (this.kind) {
            case 0:
                return BrazeUser.c(this.text);
            case 1:
                return BrazeUser.N(this.text);
            case 2:
                return BrazeUser.H(this.text);
            case 3:
                return BrazeUser.n(this.text);
            case 4:
                return BrazeUser.w(this.text);
            case 5:
                return BrazeUser.S(this.text);
            case 6:
                return BrazeUser.s(this.text);
            case 7:
                return BrazeUser.d(this.text);
            case 8:
                return BrazeUser.z(this.text);
            case 9:
                return BrazeUser.D(this.text);
            case 10:
                return BrazeUser.R(this.text);
            case 11:
                return BrazeUser.Q(this.text);
            case 12:
                return BrazeUser.l(this.text);
            case 13:
                return BrazeUser.E(this.text);
            case 14:
                return BrazeUser.v(this.text);
            case 15:
                return BrazeUser.L(this.text);
            case 16:
                return BrazeUser.h(this.text);
            case 17:
                // Cases 17 to 19 reach a top-level Braze class and an analytics helper.
                return n0_2.a(this.text);
            case 18:
                return com.braze.analytics.b_2.e(this.text);
            case 19:
                return com.braze.analytics.b_2.f(this.text);
            case 20:
                // Case 20 hands a fixed prefix, the string, and a fixed suffix to appendAndBuild,
                // building a message that names the URL being processed.
                return ParcelListReader.appendAndBuild(new StringBuilder("Unexpected exception while processing url "), this.text, ". Passing url back to WebView.");
            case 21:
                // Cases 21 to 25 call networking helpers using their single-string overloads.
                return com.braze.communication.dust.g_2.a(this.text);
            case 22:
                return com.braze.communication.dust.h_2.a(this.text);
            case 23:
                return com.braze.communication.dust.h_2.b(this.text);
            case 24:
                return com.braze.communication.dust.h_2.c(this.text);
            case 25:
                return com.braze.communication.dust.h_2.d(this.text);
            case 26:
                // Cases 26 to 28 go to configuration helpers.
                return BrazeConfigurationProvider.r(this.text);
            case 27:
                return com.braze.configuration.e_2.a(this.text);
            case 28:
                return com.braze.configuration.e_2.c(this.text);
            // Kind 29 and any unmatched value go to DefaultBrazeImageLoader.p.
            default:
                return DefaultBrazeImageLoader.p(this.text);
        }
    }
}
