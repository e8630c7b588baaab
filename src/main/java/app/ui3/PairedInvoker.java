/*
 * Composable callback that stores a target, a flag and two ints and, when invoked, forwards them
 * to one of two UI functions picked by kind. The five-argument constructor sets kind 0, with
 * target a click handler for a settings option; the four-argument one sets kind 1, with target a
 * ContentControl for a content section.
 */
package app.ui3;

import app.coordinator.Composer;
import app.coordinator.ComposerUtils;
import app.functions.Function0;
import app.functions.Function2;
import app.lang.Unit;
import app.ui5.SettingsComponents;
import com.alleria.ewa.core.impl.main.ContentControl;
import session.SessionControls;

public final class PairedInvoker implements Function2 {

    // 0: settings option, 1: content section
    public final int kind;

    public final Object target;

    public final boolean flag;

    public final int first;

    public final int second;

    public PairedInvoker(int first, int second, boolean flag, Function0 target, int flags) {
        this.kind = 0;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.target = target;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Any kind other than 0 takes the content branch.
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) o;
                    ((Integer) o1).getClass();
                    // In this branch second is a plain settingsOption argument and the changed key
                    // is always currentKey(1).
                    int changed = ComposerUtils.currentKey(1);
                    boolean flag = this.flag;
                    Function0 onClick = (Function0) this.target;
                    SettingsComponents.settingsOption(this.first, second, flag, onClick, composer, changed);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) o;
                    ((Integer) o1).intValue();
                    // Here second carries change flags: second | 1 sets the low bit, so second 4
                    // gives currentKey(5) and 5 stays 5.
                    int changed = ComposerUtils.currentKey(second | 1);
                    SessionControls.contentSection((ContentControl) this.target, this.flag, this.first, composer, changed);
                    return Unit.INSTANCE;
                }
        }
    }

    public PairedInvoker(ContentControl target, boolean flag, int first, int second) {
        this.kind = 1;
        this.target = target;
        this.flag = flag;
        this.first = first;
        this.second = second;
    }
}
