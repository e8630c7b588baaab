/*
 * Zero-argument callback with two behaviours, chosen by which constructor built it. Case 0 clears
 * a Boolean holder and sends a HandleDeleteWorkplace for the held Location. Case 1 reads an
 * Integer and a LocalDate from the two holders and sends a HandleSetGoalClick, skipping when no
 * Integer is held. Both cases report through onResult and return tm.A_2.a.
 */
package com.alleria.account.core.impl.workplaces;

import A0.h0_2;

import com.alleria.models.api.location.Location;
import com.alleria.wallet.savings.impl.goaldetails.HandleSetGoalClick;

import java.time.LocalDate;

public final class WorkplacesCallback implements Im.a_2 {
    public final int caseIndex;
    public final h0_2 stateHolder;
    public final Im.k_2 onResult;
    public final h0_2 locationHolder;

    /**
     * The two constructors take the same three types, and only their parameter order selects the
     * case: holder first gives case 1, onResult first gives case 0.
     */
    public WorkplacesCallback(h0_2 stateHolder, Im.k_2 onResult, h0_2 locationHolder) {
        this.caseIndex = 1;
        this.stateHolder = stateHolder;
        this.onResult = onResult;
        this.locationHolder = locationHolder;
    }

    public WorkplacesCallback(Im.k_2 onResult, h0_2 stateHolder, h0_2 locationHolder) {
        this.caseIndex = 0;
        this.onResult = onResult;
        this.stateHolder = stateHolder;
        this.locationHolder = locationHolder;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                // The Boolean holder is reset to false before onResult runs, so the event is sent
                // after that state change.
                this.stateHolder.setValue(Boolean.FALSE);
                this.onResult.invoke(new HandleDeleteWorkplace((Location) this.locationHolder.getValue()));
                return tm.A_2.a;
            default:
                // In case 1, stateHolder must hold an Integer and locationHolder a LocalDate; in
                // case 0, they must hold a Boolean and a Location.
                Number value = (Integer) this.stateHolder.getValue();
                // With no Integer held, the callback returns without calling onResult, so no
                // HandleSetGoalClick is sent.
                if (value == null) {
                    return tm.A_2.a;
                }
                this.onResult.invoke(new HandleSetGoalClick(value.intValue(), (LocalDate) this.locationHolder.getValue()));
                return tm.A_2.a;
        }
    }
}
