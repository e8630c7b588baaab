package app.ui.format;

import androidx.fragment.app.FragmentActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Both kinds do the same thing and finish the activity, so the kind value does not change what
 * happens.
 */
public final class ActivityFinisher implements Function0 {
    public final int kind;
    public final FragmentActivity activity;

    public ActivityFinisher(FragmentActivity fragmentActivity, int i) {
        this.kind = i;
        this.activity = fragmentActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.activity.finish();
                return Unit.INSTANCE;
            default:
                this.activity.finish();
                return Unit.INSTANCE;
        }
    }
}
