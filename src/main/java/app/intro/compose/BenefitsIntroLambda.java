/*
 * Forwards a click to one of three static handlers on GalveMexIntroFragment, passing the stored
 * fragment. Index 0 calls onCloseClicked, 1 calls onGetStartedClicked and any other index calls
 * onHelpClicked. The handler's return value is passed back unchanged.
 */
package app.intro.compose;

import com.alleria.galvemex.impl.intro.GalveMexIntroFragment;

import kotlin.jvm.functions.Function0;

public final class BenefitsIntroLambda implements Function0 {

    public final GalveMexIntroFragment fragment;
    public BenefitsIntroLambda(GalveMexIntroFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    public final int caseIndex;

    @Override
    public final Object invoke() {

        Object obj;
        switch (this.caseIndex) {
            case 0:
                obj = GalveMexIntroFragment.onCloseClicked(this.fragment);
                break;
            case 1:
                obj = GalveMexIntroFragment.onGetStartedClicked(this.fragment);
                break;
            default:
                obj = GalveMexIntroFragment.onHelpClicked(this.fragment);
                break;
        }
        return obj;
    }

}
