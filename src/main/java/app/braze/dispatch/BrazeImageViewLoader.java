/*
 * Defers one of two static ImageView calls until invoke runs. Type 0 picks the first, and every
 * other value, including negatives, picks the second; the result is returned as is.
 */
package app.braze.dispatch;

import android.widget.ImageView;

import com.braze.support.BrazeImageUtils;

import functions.Function0;

public final class BrazeImageViewLoader implements Function0 {
    public final int loaderType;
    public final ImageView imageView;

    public BrazeImageViewLoader(ImageView imageView, int loaderType) {
        this.loaderType = loaderType;
        this.imageView = imageView;
    }

    @Override
    public final Object invoke() {
        switch (this.loaderType) {
            case 0:
                return BrazeImageUtils.l(this.imageView);
            default:
                return BrazeImageUtils.q(this.imageView);
        }
    }
}
