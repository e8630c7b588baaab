/*
 * Looks up the fragment tagged PhoneCodeEntryFragment. If it is that type and has a view model,
 * sends SetResendTimeoutEvent(true) to it; otherwise it does nothing.
 */
package app.dispatch9;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alleria.onboarding.base.api.entry.phonecode.PhoneCodeEntryFragment;

public final class PhoneCodeFragmentKt {
   public static final void enableResend(FragmentManager fragmentManager) {
      Fragment found = fragmentManager.findFragmentByTag("PhoneCodeEntryFragment");
      PhoneCodeEntryFragment entryFragment;
      // instanceof is false for a null lookup, so a missing fragment and a fragment of another
      // class both end as a no-op.
      if (found instanceof PhoneCodeEntryFragment) {
         entryFragment = (PhoneCodeEntryFragment)found;
      } else {
         entryFragment = null;
      }

      if (entryFragment != null) {
         PhoneCodeEntryViewModel viewModel = entryFragment.getViewModel();
         if (viewModel != null) {
            viewModel.onAction(new SetResendTimeoutEvent(true));
         }

      }
   }
}
