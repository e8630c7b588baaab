package app.loading;

import androidx.compose.runtime.MutableState;
import app.raltarel.HandleButtonClick;
import app.onboarding.HandleSearchValueChange;
import app.passcode3.ConfirmationDismissed;
import app.tour.TourContentState;
import app.wallet.cardactivation.CardActivationKind;
import com.alleria.models.api.profile.Address;
import com.alleria.wallet.core.impl.main.DialogDismissed;
import com.alleria.wallet.core.impl.main.TourDismissed;
import java.time.LocalDate;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import misc.DateSelected;

/**
 * Each kind is one UI action, and the type stored in state depends on the kind.
 */
public final class ProfileValueAction implements Function0 {
    public final int kind;
    public final MutableState state;
    public final Function1 callback;

    public ProfileValueAction(MutableState mutableState, Function1 function1, int i) {
        this.kind = i;
        this.state = mutableState;
        this.callback = function1;
    }

    /**
     * Takes the same parameters in a different order and behaves the same way.
     */
    public ProfileValueAction(Function1 function1, MutableState mutableState, int i) {
        this.kind = i;
        this.callback = function1;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kinds 0 and 1 reset the field state first and then report the text of the fresh
                // value, so the callback sees the cleared query.
                this.state.setValue(new B1.y_2(0L, null, 7));
                QueryChanged queryChanged = new QueryChanged(((B1.y_2) this.state.getValue()).a.b);
                this.callback.invoke(queryChanged);
                return Unit.INSTANCE;
            case 1:
                this.state.setValue(new B1.y_2(0L, null, 7));
                HandleSearchValueChange handleSearchValueChange = new HandleSearchValueChange(((B1.y_2) this.state.getValue()).a.b);
                this.callback.invoke(handleSearchValueChange);
                return Unit.INSTANCE;
            case 2:
                // Kinds 2, 6, 9 and 11 do nothing when the state is null.
                Integer num = (Integer) this.state.getValue();
                if (num != null) {
                    this.callback.invoke(num);
                }
                return Unit.INSTANCE;
            case 3:
                // The flag is cleared before the callback runs, so the dismissal handler already
                // sees it as closed.
                this.state.setValue(Boolean.FALSE);
                this.callback.invoke(ConfirmationDismissed.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                this.callback.invoke(this.state.getValue());
                return Unit.INSTANCE;
            case 5:
                this.callback.invoke(this.state.getValue());
                return Unit.INSTANCE;
            case 6:
                CardActivationKind cardActivationKind = (CardActivationKind) this.state.getValue();
                if (cardActivationKind != null) {
                    this.callback.invoke(cardActivationKind);
                }
                return Unit.INSTANCE;
            case 7:
                // The dismissal is reported before the tour is hidden.
                this.callback.invoke(TourDismissed.INSTANCE);
                ((TourContentState) this.state.getValue()).hide();
                return Unit.INSTANCE;
            case 8:
                this.state.setValue(Boolean.FALSE);
                this.callback.invoke(DialogDismissed.INSTANCE);
                return Unit.INSTANCE;
            case 9:
                Address address = (Address) this.state.getValue();
                if (address != null) {
                    this.callback.invoke(new HandleButtonClick(address));
                }
                return Unit.INSTANCE;
            case 10:
                MutableState mutableState = this.state;
                // The state is flipped first, and then the callback receives the new value.
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                this.callback.invoke((Boolean) this.state.getValue());
                return Unit.INSTANCE;
            default:
                LocalDate localDate = (LocalDate) this.state.getValue();
                if (localDate != null) {
                    this.callback.invoke(new DateSelected(localDate));
                }
                return Unit.INSTANCE;
        }
    }
}
