package app.compose.lambda;

import M0.o_2;
import tm.A_2;

/**
 * Restart lambda for the dismissible highlight; it holds every argument needed to repeat the call
 * exactly.
 */
public final class ScaffoldContentLambda implements Im.n_2 {

    public final KeyedStateCache cache;

    public final I0.d_2 content;

    public final int key;

    public final Im.a_2 firstAction;

    public final o_2 modifier;

    public final o0.e_2 typography;

    public final Im.a_2 secondAction;

    public final Im.a_2 thirdAction;

    public final Im.a_2 fourthAction;

    public final int changed;

    public final int defaultFlags;

    public ScaffoldContentLambda(KeyedStateCache keyedStateCache, I0.d_2 composableLambda, int i, Im.a_2 function0, o_2 modifierCompanion, o0.e_2 typography, Im.a_2 function02, Im.a_2 function03, Im.a_2 function04, int i2, int i3) {
        this.cache = keyedStateCache;
        this.content = composableLambda;
        this.key = i;
        this.firstAction = function0;
        this.modifier = modifierCompanion;
        this.typography = typography;
        this.secondAction = function02;
        this.thirdAction = function03;
        this.fourthAction = function04;
        this.changed = i2;
        this.defaultFlags = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        A0.m composer = (A0.m) obj;
        ((Integer) obj2).getClass();
        // Arguments are passed in the same order as the constructor stored them; reordering the
        // fields here would swap the actions.
        HighlightComposables.DismissibleHighlight(this.cache, this.content, this.key, this.firstAction, this.modifier, this.typography, this.secondAction, this.thirdAction, this.fourthAction, composer, A0.c_2.C(this.changed | 1), this.defaultFlags);
        return A_2.a;
    }
}
