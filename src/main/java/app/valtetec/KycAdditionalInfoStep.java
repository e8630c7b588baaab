/*
 * Supplies one shared step whose GenericSimpleInput is built once in the static block from three
 * ResValue texts, an integer resource id and the kyc_additional_info_key key. equals checks only
 * the type, so two instances built from different inputs still compare equal and share the
 * constant hashCode.
 */
package app.valtetec;

import com.alleria.androidextensions.api.util.StringOrResValue;
import app.confetti.AccountStatusType;
import java.util.Collections;
import com.alleria.generic.api.GenericSimpleInput;

/**
 * KYC additional-info screen of the upgrade flow.
 */
public final class KycAdditionalInfoStep extends GenericSimpleScreen {
   public static final KycAdditionalInfoStep INSTANCE;

   public KycAdditionalInfoStep(GenericSimpleInput input) {
      super(input);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return other instanceof KycAdditionalInfoStep;
      }
   }

   @Override
   public final int hashCode() {
      return -576945719;
   }

   @Override
   public final String toString() {
      return "KycAdditionalInfo";
   }

   static {
      StringOrResValue.ResValue firstText = new StringOrResValue.ResValue(2131952606, Collections.emptyList(), null);
      StringOrResValue.ResValue secondText = new StringOrResValue.ResValue(2131953488, Collections.emptyList(), null);
      // This third text uses the same id, 2131952125, as KycInReviewStep's third text.
      StringOrResValue.ResValue thirdText = new StringOrResValue.ResValue(2131952125, Collections.emptyList(), null);
      // Runs at class initialization, so INSTANCE is already assigned whenever code outside the
      // class reads it.
      INSTANCE = new KycAdditionalInfoStep(new GenericSimpleInput("kyc_additional_info_key", firstText,
              Integer.valueOf(2131231180), secondText, null, false, thirdText, false, true, AccountStatusType.StatusBar));
   }
}
