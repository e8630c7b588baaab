/*
 * Supplies four Function2 (Composer, Integer) bodies as shared singletons, one per kind from 0 to
 * 3. Kind 0 passes a string resource, looked up through the composer, to TextWithLetterSpacing.
 * The other three kinds make the same centeredIcon call with the same arguments. Before drawing,
 * every branch tests the low two bits of the Integer argument and then the composer, and calls
 * composerImpl.O() instead of drawing when both tests pass.
 */
package app.intro.compose;

import app.statements.ui.AccountTypeComponents;
import app.ui5.ComposeHelpers2;
import app.ui5.TextKt;

import androidx.compose.runtime.Composer;
import A0.ComposerImpl;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class IntroPreviewContent implements Function2 {
    /**
     * BenefitsIntroComposables wraps each of these four instances in a ComposableLambdaImpl.
     */
    public static final IntroPreviewContent primaryPreview = new IntroPreviewContent(0);
    public static final IntroPreviewContent secondaryPreview = new IntroPreviewContent(1);
    public static final IntroPreviewContent tertiaryPreview = new IntroPreviewContent(2);
    public static final IntroPreviewContent quaternaryPreview = new IntroPreviewContent(3);

    /**
     * Any int is accepted. Values above 3, or below 0, take the default branch and behave like
     * kind 3.
     */
    public IntroPreviewContent(int i) {
        this.kind = i;
    }

    public final int kind;

    @Override
    public final Object invoke(Object p1, Object compositionValue) {

        Composer composer;
        ComposerImpl composerImpl;
        switch (this.kind) {
            case 0:
                composer = (Composer) p1;
                // skips when nothing changed and the composer allows skipping
                if ((((Number) compositionValue).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).y()) {
                    composerImpl.O();
                } else {
                    TextKt.TextWithLetterSpacing(AccountTypeComponents.getStringResource(composer, 2131951867), null, 0L, null, 0, 0, null, null, null, composer, 0, 1022);
                }
                break;
            case 1:
                composer = (Composer) p1;
                if ((((Number) compositionValue).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).y()) {
                    composerImpl.O();
                } else {
                    // Kinds 1, 2 and the default run identical code, so those previews render the
                    // same icon.
                    ComposeHelpers2.centeredIcon(androidx.compose.foundation.layout.c_2.l(M0.o_2.b, 20), composer, 6);
                }
                break;
            case 2:
                composer = (Composer) p1;
                if ((((Number) compositionValue).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).y()) {
                    composerImpl.O();
                } else {
                    ComposeHelpers2.centeredIcon(androidx.compose.foundation.layout.c_2.l(M0.o_2.b, 20), composer, 6);
                }
                break;
            default:
                composer = (Composer) p1;
                if ((((Number) compositionValue).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).y()) {
                    composerImpl.O();
                } else {
                    ComposeHelpers2.centeredIcon(androidx.compose.foundation.layout.c_2.l(M0.o_2.b, 20), composer, 6);
                }
                break;
        }

        return Unit.INSTANCE;
    }
}
