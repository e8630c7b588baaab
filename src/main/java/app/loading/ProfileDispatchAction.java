package app.loading;

import app.offers.HandlePhoneRowClick;
import app.offers.HandleWebUrlClick;
import app.terms.HandleUrlClick;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import statements.webview.HandleDownloadAsCsvClick;

/**
 * Hands the captured string to a callback. Kinds 1, 2, 4 and 5 first wrap it in an event object,
 * and every other kind passes it raw.
 */
public final class ProfileDispatchAction implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final String value;

    public ProfileDispatchAction(Function1 function1, String str, int i) {
        this.kind = i;
        this.callback = function1;
        this.value = str;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.callback.invoke(this.value);
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke(new HandlePhoneRowClick(this.value));
                return Unit.INSTANCE;
            case 2:
                this.callback.invoke(new HandleWebUrlClick(this.value));
                return Unit.INSTANCE;
            case 3:
                this.callback.invoke(this.value);
                return Unit.INSTANCE;
            case 4:
                this.callback.invoke(new HandleUrlClick(this.value));
                return Unit.INSTANCE;
            case 5:
                this.callback.invoke(new HandleDownloadAsCsvClick(this.value));
                return Unit.INSTANCE;
            case 6:
                this.callback.invoke(this.value);
                return Unit.INSTANCE;
            // Any kind above 6 falls through to passing the raw value.
            default:
                this.callback.invoke(this.value);
                return Unit.INSTANCE;
        }
    }
}
