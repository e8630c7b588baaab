/*
 * Builds a bottom sheet dialog fragment's Compose content in two layers, chosen by mode. A
 * non-zero mode gets the fragment's app configuration. It wraps a fresh mode-0 instance for the
 * same fragment in a remembered composable lambda and passes that to AppThemeProvider.render, so
 * the screen is drawn inside the provider. Mode 0 is the inner layer and calls the fragment's
 * ScreenContent. Each layer runs the same skip check before doing any work.
 */
package app.mvi;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.theme.ThemeMarker;
import theme2.AppThemeProvider;
import com.alleria.navigation.api.base.BaseBottomSheetDialogFragment;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class BottomSheetContentLambda implements Function2 {
    /**
     * 0 selects the inner ScreenContent call; every other value takes the default branch, which
     * adds the theme wrapper.
     */
    public final int mode;
    public final BaseBottomSheetDialogFragment fragment;

    public BottomSheetContentLambda(BaseBottomSheetDialogFragment fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object composer, Object state) {
        switch (mode) {
            case 0:
                Composer composer1 = (Composer) composer;
                // nothing changed: skip the group if the composer allows it
                if ((((Number) state).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer1;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                this.fragment.ScreenContent(composer1, 0);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composer;
                // Same check as mode 0: a state of 2 or 6 masks to 2 and may skip, while 0, 1 or 3
                // reaches the work below.
                if ((((Number) state).intValue() & 3) == 2) {
                    ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                    if (composerImpl2.getSkipping()) {
                        composerImpl2.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                BaseBottomSheetDialogFragment fragment = this.fragment;
                // The configuration is cast to AppThemeProvider when rendering, so any other
                // ThemeMarker type fails there with ClassCastException.
                ThemeMarker appConfiguration = fragment.getAppConfiguration();
                ComposableLambda content = ComposableLambdaKt.rememberComposableLambda(
                        1886803590, true,
                        new BottomSheetContentLambda(fragment, 0),
                        composer2, 54);
                ((AppThemeProvider) appConfiguration).render((kotlin.jvm.functions.Function2) content, composer2, 0);
                return Unit.INSTANCE;
        }
    }
}
