/*
 * Builds the KYC still-processing step once as INSTANCE, filling its GenericSimpleInput in the
 * static block. The arguments after the first three texts match the other two KYC steps: null,
 * false, the third text, false, true and AccountStatusType.StatusBar. equals compares by type only
 * and hashCode is a constant, so the two stay consistent whatever input an instance holds.
 */
package app.valtetec;

import com.alleria.androidextensions.api.util.StringOrResValue;
import app.confetti.AccountStatusType;
import java.util.Collections;
import com.alleria.generic.api.GenericSimpleInput;

/**
 * KYC still-processing screen of the upgrade flow.
 */
public final class KycStillProcessingStep extends GenericSimpleScreen {
    public static final KycStillProcessingStep INSTANCE;

    public KycStillProcessingStep(GenericSimpleInput input) {
        super(input);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return other instanceof KycStillProcessingStep;
        }
    }

    @Override
    public final int hashCode() {
        return 124479751;
    }

    @Override
    public final String toString() {
        return "KycStillProcessing";
    }

    static {
        StringOrResValue.ResValue firstText = new StringOrResValue.ResValue(2131953500, Collections.emptyList(), null);
        StringOrResValue.ResValue secondText = new StringOrResValue.ResValue(2131953508, Collections.emptyList(), null);
        // The third text id, 2131952031, is where this step's input differs from KycInReviewStep,
        // besides the second text and the key.
        StringOrResValue.ResValue thirdText = new StringOrResValue.ResValue(2131952031, Collections.emptyList(), null);
        INSTANCE = new KycStillProcessingStep(new GenericSimpleInput("kyc_still_processing_key", firstText,
                Integer.valueOf(2131231196), secondText, null, false, thirdText, false, true, AccountStatusType.StatusBar));
    }
}
