package app.mvi;

import android.content.DialogInterface;

import com.alleria.navigation.api.base.BaseBottomSheetDialogFragment;

/**
 * When the dialog is shown, the bottom sheet is expanded through the fragment helper.
 */
public final class FragmentShowListener implements DialogInterface.OnShowListener {
    @Override
    public final void onShow(DialogInterface dialog) {
        BaseBottomSheetDialogFragment.expandSheet(dialog);
    }
}
