package app.intro.compose;

import I0.d_2;

/**
 * Holds the four preview lambdas, each wrapped with a fixed key so it keeps a stable identity.
 */
public abstract class BenefitsIntroComposables {
    public static final d_2 introTextStyleA;
    public static final d_2 introTextStyleB;
    public static final d_2 introTextStyleC;
    public static final d_2 introTextStyleD;

    static {
        // Each key is paired with one kind; changing a key or a pairing gives it a different
        // identity.
        introTextStyleA = new d_2(IntroPreviewContent.primaryPreview, -398191677, false);
        introTextStyleB = new d_2(IntroPreviewContent.secondaryPreview, 979298991, false);
        introTextStyleC = new d_2(IntroPreviewContent.tertiaryPreview, 709912230, false);
        introTextStyleD = new d_2(IntroPreviewContent.quaternaryPreview, -1049447641, false);
    }
}
