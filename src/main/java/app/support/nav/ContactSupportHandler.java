/*
 * Callback bound to the contact support coordinator activity, with kind choosing its role. Kind 0
 * consumes a support result by closing the activity. Any other kind forwards a bottom sheet output
 * to the activity's view model as a close-click action, run as a coroutine. Each path returns Unit
 * at once.
 */
package app.support.nav;

import androidx.lifecycle.ViewModelKt;

import app.coroutines.CoroutineLauncher;
import app.coroutines.CoroutineScopeHandle;
import app.parcel9.BottomSheetOutput;
import app.support.SupportResult;

import com.alleria.support.impl.coordinator.ContactSupportCoordinatorActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ContactSupportHandler implements Function1 {
    public ContactSupportHandler(ContactSupportCoordinatorActivity contactSupportCoordinatorActivity, int i) {
        this.kind = i;
        this.activity = contactSupportCoordinatorActivity;
    }

    public final int kind;
    public final ContactSupportCoordinatorActivity activity;

    public final Object invoke(Object p0) {
        switch (this.kind) {
            // The result value is not inspected; any SupportResult finishes the activity.
            case 0:
                SupportResult supportResult = (SupportResult) p0;
                int stable = ContactSupportCoordinatorActivity.$stable;
                ContactSupportCoordinatorActivity contactSupportCoordinatorActivity = this.activity;
                contactSupportCoordinatorActivity.finish();
                return Unit.INSTANCE;
            default:
                BottomSheetOutput bottomSheetOutput = (BottomSheetOutput) p0;
                int stable2 = ContactSupportCoordinatorActivity.$stable;
                ContactSupportCoordinatorActivity contactSupportCoordinatorActivity2 = this.activity;
                // The view model is read through the activity's delegate, so it is the same
                // instance the activity itself uses.
                ContactSupportCoordinatorViewModel viewModel = (ContactSupportCoordinatorViewModel) contactSupportCoordinatorActivity2.viewModelDelegate.getValue();
                CloseClickedAction closeClickedAction = new CloseClickedAction(bottomSheetOutput);
                CoroutineScopeHandle scope = ViewModelKt.getViewModelScope(viewModel);
                ShowCardLockedEffect effect = new ShowCardLockedEffect(closeClickedAction, viewModel, null);
                // The effect runs on the view model's dispatcher inside viewModelScope, so it is
                // cancelled if the view model is cleared before it completes.
                CoroutineLauncher.launch(scope, viewModel.dispatcher, effect, 2);
                return Unit.INSTANCE;
        }
    }
}
