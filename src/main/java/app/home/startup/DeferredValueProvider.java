/*
 * No-argument callback whose behaviour is picked by id. Its single stored value is cast to a
 * different type in each case. It reads string or DialogContent extras from an activity's intent,
 * resumes a Continuation, returns a list or a scroll position, or runs a Function0.
 */
package app.home.startup;

import app.compose.internal.StartupActivity;
import com.alleria.androidextensions.api.util.DialogContent;

import android.app.Activity;
import android.content.Intent;
import android.os.BaseBundle;

import androidx.compose.foundation.ScrollState;

import com.alleria.deeplink.impl.DeepLinkDispatchActivity;

import kotlin.jvm.functions.Function0;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

public final class DeferredValueProvider implements Function0 {
    public final int id;
    public final Object value;

    public DeferredValueProvider(Object obj, int i) {
        this.id = i;
        this.value = obj;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Object found = null;
        Object obj = this.value;
        // found stays null unless an extra is read, so a missing intent or missing extras reach
        // the type checks below as null.
        switch (this.id) {
            case 0:
                {
                    Intent intent = ((Activity) obj).getIntent();
                    if (intent != null) {
                        BaseBundle extras = intent.getExtras();
                        if (extras != null) {
                            found = extras.get("location_id_to_change");
                        }
                    }
                    // Any non-String value, including null, yields the empty string; an Integer
                    // extra, for example, also gives "".
                    return !(found instanceof String) ? "" : found;
                }
            case 1:
                {
                    Intent intent = ((StartupActivity) obj).getIntent();
                    BaseBundle extras;
                    Object content;
                    if (intent != null && (extras = intent.getExtras()) != null) {
                        content = extras.get("extra_dialog_content");
                    } else {
                        content = null;
                    }
                    // Unlike case 0, a missing or mistyped "extra_dialog_content" yields null
                    // rather than an empty value.
                    return content instanceof DialogContent ? content : found;
                }
            // Resumes the stored continuation with Unit, then returns Unit.
            case 2:
                ((Continuation) obj).resumeWith(unit);
                return unit;
            // Cases 3 to 5 were bodies of library internals (a Compose state factory and two
            // kotlin-reflect type-parameter scopes) merged into this class; no app caller uses them.
            // Case 7 (launching the EWA main screen's ReloadCoroutine in its view model scope) has
            // no caller either.
            case 6:
                // Returns the stored value cast to List, so a non-List value throws
                // ClassCastException.
                return (List) obj;
            case 8:
                {
                    Intent intent = ((DeepLinkDispatchActivity) obj).getIntent();
                    BaseBundle extras;
                    Object shortcutId;
                    if (intent != null && (extras = intent.getExtras()) != null) {
                        shortcutId = extras.get("shortcut_id");
                    } else {
                        shortcutId = null;
                    }
                    // A non-String "shortcut_id" extra, or no extra at all, yields null.
                    return shortcutId instanceof String ? shortcutId : found;
                }
            case 9:
                // Reads the current scroll position each time invoke runs, so the result follows
                // later scrolling.
                return ((ScrollState) obj).getValue();
            // Any id not listed above treats the stored value as a Function0, runs it and returns
            // Unit.
            default:
                {
                    ((Function0) obj).invoke();
                    return unit;
                }
        }
    }
}
