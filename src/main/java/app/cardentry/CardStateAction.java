/*
 * Bundles a focus requester, a callback and a mutable state into one no-argument action whose
 * behavior kind selects. On invoke it reads source, turns the value into an event or a plain
 * value, passes that to callback and requests focus on sink, in an order that differs for each
 * kind. Three constructor overloads differ only in parameter order, and that order alone sets kind
 * 0, 3 or 4. The four-argument form takes the kind explicitly.
 */
package app.cardentry;

import app.account.selmezo.CardNumberValid;
import app.account.selmezo.PhoneNumberValid;
import app.coordinator.MutableState;
import kotlin.Unit;
import focus.FocusRequester;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.passcode4.VerifyPasscode;
import app.onboarding.phonenumber.HandleContinueClick;

import java.util.List;

public final class CardStateAction implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final FocusRequester sink;
    public final MutableState source;

    public CardStateAction(FocusRequester focusRequester, Function1 callback, MutableState mutableState) {
        this.kind = 0;
        this.sink = focusRequester;
        this.callback = callback;
        this.source = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Focus is requested before the callback runs. The cast throws ClassCastException
                // if source holds anything but a List, while a null value passes the cast.
                FocusRequester.requestFocus(this.sink);
                this.callback.invoke(new ContinueClickEvent((List) this.source.getValue()));
                return Unit.INSTANCE;
            case 1: {
                Object value = this.source.getValue();
                PhoneNumberValid phoneNumberValid;
                // For any value that is not a PhoneNumberValid, null included, this kind does
                // nothing: it makes no focus request and no callback.
                if (value instanceof PhoneNumberValid) {
                    phoneNumberValid = (PhoneNumberValid) value;
                } else {
                    phoneNumberValid = null;
                }
                if (phoneNumberValid != null) {
                    FocusRequester.requestFocus(this.sink);
                    this.callback.invoke(new HandleContinueClick(phoneNumberValid));
                }
                return Unit.INSTANCE;
            }
            // Kind 2 repeats kind 1 step for step, so both send HandleContinueClick only for a
            // valid phone number.
            case 2: {
                Object value = this.source.getValue();
                PhoneNumberValid phoneNumberValid;
                if (value instanceof PhoneNumberValid) {
                    phoneNumberValid = (PhoneNumberValid) value;
                } else {
                    phoneNumberValid = null;
                }
                if (phoneNumberValid != null) {
                    FocusRequester.requestFocus(this.sink);
                    this.callback.invoke(new HandleContinueClick(phoneNumberValid));
                }
                return Unit.INSTANCE;
            }
            case 3: {
                // Unlike kinds 1 and 2, focus is requested before the check, so it happens even
                // when the value is not a CardNumberValid. Only the raw cardNumber reaches the
                // callback, not an event.
                FocusRequester.requestFocus(this.sink);
                Object value = this.source.getValue();
                CardNumberValid cardNumberValid;
                if (value instanceof CardNumberValid) {
                    cardNumberValid = (CardNumberValid) value;
                } else {
                    cardNumberValid = null;
                }
                if (cardNumberValid != null) {
                    this.callback.invoke(cardNumberValid.cardNumber);
                }
                return Unit.INSTANCE;
            }
            default: {
                // Any kind other than 0 to 3 lands here. The passcode is read and sent first, then
                // source is reset to the empty string, then focus is requested. Clearing before
                // the read would send an empty passcode. A value that is not a String throws
                // ClassCastException.
                MutableState mutableState = this.source;
                this.callback.invoke(new VerifyPasscode((String) mutableState.getValue()));
                mutableState.setValue("");
                FocusRequester.requestFocus(this.sink);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Kind 4 constructor: the callback comes first, then the state, then the focus requester.
     */
    public CardStateAction(Function1 onProceed, MutableState cardNumber, FocusRequester focusRequester) {
        this.kind = 4;
        this.callback = onProceed;
        this.source = cardNumber;
        this.sink = focusRequester;
    }

    /**
     * Kind 3 constructor: focus requester, then state, then callback. Putting the same arguments
     * in another overload's order selects a different kind.
     */
    public CardStateAction(FocusRequester focusRequester, MutableState cardNumber, Function1 onProceed) {
        this.kind = 3;
        this.sink = focusRequester;
        this.source = cardNumber;
        this.callback = onProceed;
    }

    /**
     * Takes kind explicitly and is the only way to build kinds 1 and 2. Values 0, 3 and 4 behave
     * as above, and any other value falls to the default branch.
     */
    public CardStateAction(int i, MutableState value, Function1 callback, FocusRequester focusRequester) {
        this.kind = i;
        this.source = value;
        this.sink = focusRequester;
        this.callback = callback;
    }
}
