package app.maintenance;

import com.alleria.home.impl.maintenance.ActiveMaintenanceFragment;
import kotlin.jvm.functions.Function0;

/**
 * Kind 0 finishes through the secondary action, and any other kind finishes through the primary
 * action.
 */
public final class MaintenanceFragmentAction implements Function0 {
    public final int kind;
    public final ActiveMaintenanceFragment fragment;

    public MaintenanceFragmentAction(ActiveMaintenanceFragment activeMaintenanceFragment, int i) {
        this.kind = i;
        this.fragment = activeMaintenanceFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ActiveMaintenanceFragment.finishBySecondaryAction(this.fragment);
            default:
                return ActiveMaintenanceFragment.finishByPrimaryAction(this.fragment);
        }
    }
}
