/*
 * Wraps a File and a numeric selector so that a later no-argument invoke runs one of three static
 * file calls and returns its result unchanged. The choice is fixed when the object is built.
 */
package app.braze.dispatch;

import com.braze.support.BrazeFileUtils;
import com.braze.support.BrazeImageUtils;

import functions.Function0;

import java.io.File;

public final class BrazeFileLoader implements Function0 {
    public final int loaderType;
    public final File file;

    public BrazeFileLoader(File file, int loaderType) {
        this.loaderType = loaderType;
        this.file = file;
    }

    @Override
    public final Object invoke() {
        // Only 0 and 1 are matched. Any other value, such as 2 or -1, takes the default branch.
        switch (this.loaderType) {
            case 0:
                return BrazeFileUtils.g(this.file);
            case 1:
                return BrazeImageUtils.f(this.file);
            default:
                return com.braze.triggers.managers.a_2.b(this.file);
        }
    }
}
