/*
 * Builds four ComposableLambdaImpl constants when the class loads, one wrapping each
 * IntroPreviewContent singleton. Each has its own fixed integer key and false as the third
 * argument. The class is abstract and holds only these static fields.
 */
package app.intro.compose;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class BenefitsIntroComposables {
    public static final ComposableLambdaImpl introTextStyleA;
    public static final ComposableLambdaImpl introTextStyleB;
    public static final ComposableLambdaImpl introTextStyleC;
    public static final ComposableLambdaImpl introTextStyleD;

    static {
        introTextStyleA = new ComposableLambdaImpl(IntroPreviewContent.primaryPreview, -398191677, false);
        introTextStyleB = new ComposableLambdaImpl(IntroPreviewContent.secondaryPreview, 979298991, false);
        introTextStyleC = new ComposableLambdaImpl(IntroPreviewContent.tertiaryPreview, 709912230, false);
        introTextStyleD = new ComposableLambdaImpl(IntroPreviewContent.quaternaryPreview, -1049447641, false);
    }
}
