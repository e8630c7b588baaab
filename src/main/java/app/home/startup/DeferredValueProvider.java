package app.home.startup;

import A0.p0_2;

import Qb.z_2;

import app.elbebex.ui.ConnectionActionLambda;
import app.compose.internal.StartupActivity;
import app.dialog.content.DialogContent;

import android.app.Activity;
import android.content.Intent;
import android.os.BaseBundle;

import androidx.lifecycle.c0_2;

import com.alleria.deeplink.impl.DeepLinkDispatchActivity;
import com.alleria.ewa.core.impl.main.EwaMainViewModel;
import com.alleria.ewa.core.impl.main.ReloadCoroutine;

import kotlin.jvm.functions.Function0;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.ui5.C6_2;

import kotlin.Unit;

/**
 * Packs several no-argument lambdas into one class; id picks the body and decides how value is
 * cast.
 */
public final class DeferredValueProvider implements Function0 {
    public final int id;
    public final Object value;

    public DeferredValueProvider(Object obj, int i) {
        this.id = i;
        this.value = obj;
    }

    @Override
    public final Object invoke() {
        // Cases that only run side effects return Unit.
        Unit unit = Unit.INSTANCE;
        Object found = null;
        Object obj = this.value;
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
                    // A missing intent, missing extras or a non-String value all give an empty
                    // string rather than null.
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
                    // Gives null when the extra is missing or is not a DialogContent.
                    return content instanceof DialogContent ? content : found;
                }
            case 2:
                ((eo.g_2) obj).resumeWith(unit);
                return unit;
            case 3:
                {
                    r0.p_2 staticState = ck.h_2.h;
                    // The new state is handed to the callback first and then returned, so the
                    // caller sees any changes made to it.
                    ck.h_2 state = ck.a_2.a();
                    ((z_2) obj).invoke(state);
                    return state;
                }
            case 4:
                {
                    ConnectionActionLambda connectionActionLambda = (ConnectionActionLambda) obj;
                    return C6_2.b("Scope for type parameter " + ((vn.f_2) connectionActionLambda.first).b(), ((an.g_2) connectionActionLambda.second).getUpperBounds());
                }
            case 5:
                {
                    an.o_2 typeScope = (an.o_2) obj;
                    // A HashSet drops members that come from both lookups for the same key.
                    Collection collection = new HashSet<>();
                    // Null keys abort with an error rather than being skipped.
                    for (vn.f_2 key : (Set<vn.f_2>) typeScope.e.i.invoke()) {
                        if (key == null) {
                            an.o_2.h(5);
                            throw null;
                        }
                        collection.addAll((Collection) typeScope.b.invoke(key));
                        collection.addAll((Collection) typeScope.c.invoke(key));
                    }
                    return collection;
                }
            case 6:
                return (List) obj;
            case 7:
                {
                    EwaMainViewModel ewaMainViewModel = (EwaMainViewModel) obj;
                    T2.a_2 scope = c0_2.i(ewaMainViewModel);
                    ReloadCoroutine reloadCoroutine = new ReloadCoroutine(ewaMainViewModel, null);
                    // Starts the reload coroutine without waiting; the call returns before the
                    // reload finishes.
                    eo.y_2.w(scope, ewaMainViewModel.viewModelScope, reloadCoroutine, 2);
                    return unit;
                }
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
                    // Gives null when there is no String shortcut id.
                    return shortcutId instanceof String ? shortcutId : found;
                }
            case 9:
                return ((p0_2) ((j0.w_2) obj).d.b).l();
            default:
                {
                    ((Function0) obj).invoke();
                    return unit;
                }
        }
    }
}
