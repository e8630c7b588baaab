package app.tortezo;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.alleria.wallet.card.impl.reissue.coordinator.TorteZoCoordinatorActivity;
import com.alleria.wallet.managefunds.impl.plaid.PlaidCoordinatorActivity;

import app.coordinator2.CoordinatorInjector;
import app.mvi.BaseActivity;

public abstract class GeneratedComponentActivity extends BaseActivity implements em.b_2 {
    /**
     * Lock held only while the first componentManager is being built.
     */
    public final Object componentLock = new Object();

    /**
     * Volatile so the double-checked creation in componentManager() publishes a fully built object
     * to other threads.
     */
    public volatile cm.b_2 componentManager;

    public boolean injected = false;

    public final int activityType;

    public Z3.l viewModelHolder;

    public GeneratedComponentActivity(int type) {
        this.activityType = type;
        // Type 1 needs this to be a PlaidCoordinatorActivity and any other value a
        // TorteZoCoordinatorActivity, or the cast throws ClassCastException; the default branch
        // returns early, so exactly one listener is added.
        switch (type) {
            default:
                addOnContextAvailableListener(new CoordinatorInjector((TorteZoCoordinatorActivity) this, 17));
                return;
            case 1:
                break;
        }
        addOnContextAvailableListener(new CoordinatorInjector((PlaidCoordinatorActivity) this, 20));
    }

    @Override
    public final Object generatedComponent() {
        switch (activityType) {
            default:
                return componentManager().generatedComponent();
            case 0:
                break;
        }
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        switch (activityType) {
            default:
                return mh.j7_2.b(this, super.getDefaultViewModelProviderFactory());
            case 0:
                break;
        }
        return mh.j7_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        switch (activityType) {
            default:
                super.onCreate(savedInstanceState);
                // Skipped when the application does not implement em.b_2, which leaves
                // viewModelHolder null.
                if ((getApplication() instanceof em.b_2))
                    if ((viewModelHolder = componentManager().b()).x()) viewModelHolder.b = getDefaultViewModelCreationExtras();
                return;
            case 0:
                break;
        }
        super.onCreate(savedInstanceState);
        if ((getApplication() instanceof em.b_2))
            if ((viewModelHolder = componentManager().b()).x()) viewModelHolder.b = getDefaultViewModelCreationExtras();
    }

    @Override
    public void onDestroy() {
        switch (activityType) {
            default:
                super.onDestroy();
                Z3.l viewModelHolder = this.viewModelHolder;
                // The null check covers an activity whose onCreate never set the holder.
                if (viewModelHolder != null) viewModelHolder.b = null;
                return;
            case 0:
                break;
        }
        super.onDestroy();
        Z3.l viewModelHolder = this.viewModelHolder;
        if (viewModelHolder != null) viewModelHolder.b = null;
    }

    public final cm.b_2 componentManager() {
        switch (activityType) {
            default:
                // The second null test inside the lock stops two threads that both saw null from
                // each building a manager.
                if (componentManager == null)
                    synchronized (componentLock) {
                        if (componentManager == null) componentManager = new cm.b_2((Activity) this);
                    }
                return componentManager;
            case 0:
                break;
        }
        if (componentManager == null)
            synchronized (componentLock) {
                if (componentManager == null) componentManager = new cm.b_2((Activity) this);
            }
        return componentManager;
    }
}
