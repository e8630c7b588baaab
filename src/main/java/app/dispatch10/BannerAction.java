/*
 * Packages a Braze Banner and a kind into a no-argument function that passes the banner to one of
 * two static h_2 methods and returns that method's result.
 */
package app.dispatch10;

import com.braze.models.Banner;
import functions.Function0;

public final class BannerAction implements Function0 {
    public final Banner banner;
    public final int kind;

    public BannerAction(Banner banner, int i) {
        this.kind = i;
        this.banner = banner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Kind 0 calls c; every other value calls d.
            case 0:
                return com.braze.managers.h_2.c(this.banner);
            default:
                return com.braze.managers.h_2.d(this.banner);
        }
    }
}
