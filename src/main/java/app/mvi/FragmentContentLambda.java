package app.mvi;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.theme.ThemeMarker;
import theme2.AppThemeProvider;
import com.alleria.navigation.api.base.BaseFragment;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * This works like the bottom sheet version but for BaseFragment. Mode 0 draws the screen, and any
 * other mode wraps it in the app theme.
 */
public final class FragmentContentLambda implements Function2 {
    public final int mode;
    public final BaseFragment fragment;

    public FragmentContentLambda(BaseFragment fragment, int i) {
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
                // Skips the theme wrapper when the state bits say nothing changed and the composer
                // allows skipping.
                if ((((Number) state).intValue() & 3) == 2) {
                    ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                    if (composerImpl2.getSkipping()) {
                        composerImpl2.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                BaseFragment fragment = this.fragment;
                ThemeMarker appConfiguration = fragment.getAppConfiguration();
                // A fixed key, separate from the bottom sheet's key, keeps the remembered lambda
                // stable across compositions.
                ComposableLambda content = ComposableLambdaKt.rememberComposableLambda(
                        -2016448294, true,
                        new FragmentContentLambda(fragment, 0),
                        composer2, 54);
                ((AppThemeProvider) appConfiguration).render((kotlin.jvm.functions.Function2) content, composer2, 0);
                return Unit.INSTANCE;
        }
    }
}
