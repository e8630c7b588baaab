/*
 * Provides the KYC in-review step as one prebuilt INSTANCE, whose input is filled in the static
 * block with ResValue texts, an integer resource id and the kyc_in_review_key key. Equality looks
 * at the type alone, so the input never affects equals or the fixed hashCode.
 */
package app.valtetec;

import com.alleria.androidextensions.api.util.StringOrResValue;
import app.confetti.AccountStatusType;
import java.util.Collections;
import com.alleria.generic.api.GenericSimpleInput;

/**
 * KYC in-review screen of the upgrade flow.
 */
public final class KycInReviewStep extends GenericSimpleScreen {
   public static final KycInReviewStep INSTANCE;

   public KycInReviewStep(GenericSimpleInput input) {
      super(input);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return other instanceof KycInReviewStep;
      }
   }

   @Override
   public final int hashCode() {
      return -956519375;
   }

   @Override
   public final String toString() {
      return "KycInReview";
   }

   static {
      // The first text id and the integer id 2131231196 are the same as in KycStillProcessingStep.
      // Only the second and third texts and the key set the two steps apart.
      StringOrResValue.ResValue firstText = new StringOrResValue.ResValue(2131953500, Collections.emptyList(), null);
      StringOrResValue.ResValue secondText = new StringOrResValue.ResValue(2131953035, Collections.emptyList(), null);
      StringOrResValue.ResValue thirdText = new StringOrResValue.ResValue(2131952125, Collections.emptyList(), null);
      INSTANCE = new KycInReviewStep(new GenericSimpleInput("kyc_in_review_key", firstText,
              Integer.valueOf(2131231196), secondText, null, false, thirdText, false, true, AccountStatusType.StatusBar));
   }
}
