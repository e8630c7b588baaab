/*
 * Builds one shared d_2 around the PreviewLambda singleton when the class initializes.
 */
package app.directdeposit.share;

import I0.d_2;

public abstract class ComposableDefaults {
    public static final d_2 content;

    static {
        PreviewLambda previewLambda = PreviewLambda.INSTANCE;
        content = new d_2(previewLambda, 1046502951, false);
    }
}
