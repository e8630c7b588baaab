/*
 * Deferred call into QualificationsFragment chosen by kind. Kind 0 sends close clicked, kind 1
 * sends help clicked, and any other kind reads whether the fragment handles a system back click.
 */
package app.telvozo;

import com.alleria.ewa.onboarding.impl.qualifications.QualificationsFragment;

import kotlin.jvm.functions.Function0;

public final class QualificationsGetter implements Function0 {
    public final int kind;
    public final QualificationsFragment fragment;

    public QualificationsGetter(QualificationsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return QualificationsFragment.sendCloseClicked(fragment);
            case 1: return QualificationsFragment.sendHelpClicked(fragment);
            default: return QualificationsFragment.readHandlesSystemBackClick(fragment);
        }
    }
}
