/*
 * Sends one incoming value to one of eight static handlers on the coordinator fragment, chosen by
 * the kind fixed at construction. A single class therefore serves as eight different one-argument
 * callbacks. Each branch casts the argument to the type its handler takes and returns whatever
 * that handler returns.
 */
package app.ewa.flow;

import Im.k_2;

import app.navigation.sheet.ScreenConfig;

import app.wallet.page.PageContent;

import callback2.AddressCallback;

import app.zenlatro.EwaActionMarker;

import content.ContentUpdateEvent;

import app.config.source.SettingsSource;

import app.navigation.contract.NavigationTarget;

import com.alleria.ewa.core.impl.coordinator.EwaCoordinatorFragment;

import com.alleria.ewa.core.impl.main.EwaMainState;

public final class EwaCoordinatorAction implements k_2 {
    public final EwaCoordinatorFragment fragment;
    /**
     * Values 0 to 6 select specific handlers. Every other value, including 7 and negatives,
     * reaches the navigation-target branch.
     */
    public final int kind;

    public EwaCoordinatorAction(EwaCoordinatorFragment ewaCoordinatorFragment, int i) {
        this.kind = i;
        this.fragment = ewaCoordinatorFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must match the type for this kind; for example, kind 2 given a ScreenConfig
        // fails its cast with a ClassCastException.
        switch (this.kind) {
            case 0:
                return EwaCoordinatorFragment.handleScreenConfig(this.fragment, (ScreenConfig) obj);
            case 1:
                return EwaCoordinatorFragment.handleEwaMainState(this.fragment, (EwaMainState) obj);
            case 2:
                return EwaCoordinatorFragment.handlePageContent(this.fragment, (PageContent) obj);
            case 3:
                return EwaCoordinatorFragment.handleAddressCallback(this.fragment, (AddressCallback) obj);
            case 4:
                return EwaCoordinatorFragment.handleEwaAction(this.fragment, (EwaActionMarker) obj);
            case 5:
                return EwaCoordinatorFragment.handleContentUpdate(this.fragment, (ContentUpdateEvent) obj);
            case 6:
                return EwaCoordinatorFragment.handleSettingsSource(this.fragment, (SettingsSource) obj);
            default:
                return EwaCoordinatorFragment.handleNavigationTarget(this.fragment, (NavigationTarget) obj);
        }
    }
}
