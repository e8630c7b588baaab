/*
 * Holds a string and a JSONObject, then on invoke hands both to a BrazeUser helper or to the
 * outgoing event helper, depending on kind.
 */
package app.braze.calls;

import com.braze.BrazeUser;

import org.json.JSONObject;

import Im.Function0;

public final class JsonEventCall implements Function0 {

    public final int kind;
    public final String text;
    public final JSONObject json;

    public JsonEventCall(int kind, String str, JSONObject jSONObject) {
        this.kind = kind;
        this.text = str;
        this.json = jSONObject;
    }

    @Override // Im.Function0
    public final Object invoke() {
        // Kind 0 calls BrazeUser.b. Any other kind calls the event helper, which takes the same
        // (text, json) order.
        switch (this.kind) {
            case 0:
                return BrazeUser.b(this.text, this.json);
            default:
                return com.braze.models.outgoing.event.a_2.b(this.text, this.json);
        }
    }
}
