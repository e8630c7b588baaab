/*
 * Draws or skips a small tinted icon, as a composable body run with a Composer and a changed mask.
 * The three shared instances differ only in contentId: 0 and 2, like any other id, run the same
 * drawing code, while 1 draws nothing and at most skips its group. Each drawing branch builds a
 * modifier, gets a Painter and a description string by fixed resource ids, reads the
 * inverse-surface tint from LocalColorTokens, and hands all four to i0_2.a.
 */
package app.ui.dispatch;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;
import app.statements.ui.AccountTypeComponents;
import app.statements.ui.ImageResourcesKt;
import app.theme.AppTheme;
import app.theme.LocalColorTokens;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import w0.i0_2;
import androidx.compose.ui.graphics.painter.Painter;

public final class IconTextContent implements Function2 {
    /**
     * Fixed per instance, and the only state the class holds.
     */
    public final int contentId;
    public static final IconTextContent PRIMARY = new IconTextContent(0);
    public static final IconTextContent SECONDARY = new IconTextContent(1);
    public static final IconTextContent TERTIARY = new IconTextContent(2);

    public IconTextContent(int contentId) {
        this.contentId = contentId;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        int idx = contentId;
        switch (idx) {
            case 0: {
                Composer p02 = (Composer) p0;
                ComposerImpl composerImpl;
                // Skip the group when nothing changed and the composer allows skipping.
                if ((((Number) p1).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) p02).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    Modifier modifier = androidx.compose.foundation.layout.c_2.l(Modifier.Companion, 12);
                    Painter painter = ImageResourcesKt.painterResource(2131231074, 0, p02);
                    AppTheme.INSTANCE.getClass();
                    long tint = LocalColorTokens.currentInverseSurface(p02);
                    i0_2.a(painter, AccountTypeComponents.getStringResource(p02, 2131952803), modifier, tint, p02, 384, 0);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer p02 = (Composer) p0;
                // Id 1 has no else branch. When it cannot skip it simply returns, so nothing is
                // emitted.
                if ((((Number) p1).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) p02;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            // Same steps as id 0, so TERTIARY renders exactly like PRIMARY.
            default: {
                Composer p03 = (Composer) p0;
                ComposerImpl composerImpl;
                if ((((Number) p1).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) p03).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    Modifier modifier3 = androidx.compose.foundation.layout.c_2.l(Modifier.Companion, 12);
                    Painter painter3 = ImageResourcesKt.painterResource(2131231074, 0, p03);
                    AppTheme.INSTANCE.getClass();
                    long tint3 = LocalColorTokens.currentInverseSurface(p03);
                    i0_2.a(painter3, AccountTypeComponents.getStringResource(p03, 2131952803), modifier3, tint3, p03, 384, 0);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
