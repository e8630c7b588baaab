package app.ui.appbar;

import app.ui5.ComposeCardsKt;
import images.ImageComposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import layout.LayoutHolder;
import app.map.ActionMapper;

/**
 * Serves three call targets selected by mode, and the Object, action and int slots are reused with
 * different types in each mode.
 */
public final class ThreeModeLambda implements Function2 {
    public final int mode;
    public final tm.e_2 action;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final int firstInt;
    public final Object fourthArg;
    public final M0.r_2 modifier;
    public final Object fifthArg;
    public final int secondInt;

    public ThreeModeLambda(M0.r_2 modifier, String title, String subtitle, Im.a_2 onBack, Im.a_2 onClose, Function2 actions, T0.r_2 color, int changed, int defaults) {
        this.mode = 0;
        this.modifier = modifier;
        this.firstArg = title;
        this.secondArg = subtitle;
        // In mode 0, action holds onBack and thirdArg holds onClose, so the two handlers sit in
        // different slots even though they have the same type.
        this.action = onBack;
        this.thirdArg = onClose;
        this.fourthArg = actions;
        this.fifthArg = color;
        this.firstInt = changed;
        this.secondInt = defaults;
    }

    public ThreeModeLambda(Im.a_2 onClick, String title, String subtitle, String caption, int count, String detail, M0.r_2 modifier, h0.b0_2 padding, int changed) {
        this.mode = 1;
        this.action = onClick;
        this.firstArg = title;
        this.secondArg = subtitle;
        this.thirdArg = caption;
        // In mode 1, firstInt is a count that is passed straight to the callee, and secondInt is
        // the changed mask.
        this.firstInt = count;
        this.fourthArg = detail;
        this.modifier = modifier;
        this.fifthArg = padding;
        this.secondInt = changed;
    }

    public ThreeModeLambda(LayoutHolder model, M0.r_2 modifier, Im.k_2 onState, ActionMapper mapper, M0.e_2 alignment, j1.k_2 scale, T0.s_2 filter, int changed, int changed1) {
        this.mode = 2;
        this.firstArg = model;
        this.modifier = modifier;
        this.secondArg = onState;
        // In mode 2, action holds an ActionMapper, not a click handler, and both ints are changed
        // masks.
        this.action = mapper;
        this.thirdArg = alignment;
        this.fourthArg = scale;
        this.fifthArg = filter;
        this.firstInt = changed;
        this.secondInt = changed1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object flagsObj) {
        switch (this.mode) {
            case 0:
                A0.m composer = (A0.m) composerObj;
                ((Integer) flagsObj).getClass();
                // Mode 0 sets bit 0 on firstInt, while mode 1 sets it on secondInt, because the
                // changed mask sits in a different field in each mode.
                int updatedFlags = A0.c_2.C(this.firstInt | 1);
                T0.r_2 color = (T0.r_2) this.fifthArg;
                int defaults = this.secondInt;
                TopAppBarKt.AppBarWithTitle(this.modifier, (String) this.firstArg, (String) this.secondArg, (Im.a_2) this.action, (Im.a_2) this.thirdArg, (Function2) this.fourthArg, color, composer, updatedFlags, defaults);
                return Unit.INSTANCE;
            case 1:
                A0.m composer2 = (A0.m) composerObj;
                ((Integer) flagsObj).getClass();
                int updatedFlags2 = A0.c_2.C(this.secondInt | 1);
                h0.b0_2 padding = (h0.b0_2) this.fifthArg;
                ComposeCardsKt.ImageRowCard((Im.a_2) this.action, (String) this.firstArg, (String) this.secondArg, (String) this.thirdArg, this.firstInt, (String) this.fourthArg, this.modifier, padding, composer2, updatedFlags2);
                return Unit.INSTANCE;
            default:
                A0.m composer3 = (A0.m) composerObj;
                ((Integer) flagsObj).getClass();
                int updatedFlags3 = A0.c_2.C(this.firstInt | 1);
                // The second mask in mode 2 is passed on without bit 0, just like the extra mask
                // in ParamGroupLambda.
                int updatedFlags4 = A0.c_2.C(this.secondInt);
                LayoutHolder model = (LayoutHolder) this.firstArg;
                j1.k_2 scale = (j1.k_2) this.fourthArg;
                T0.s_2 filter = (T0.s_2) this.fifthArg;
                ImageComposables.ModelImage(model, this.modifier, (Im.k_2) this.secondArg, (ActionMapper) this.action, (M0.e_2) this.thirdArg, scale, filter, composer3, updatedFlags3, updatedFlags4);
                return Unit.INSTANCE;
        }
    }
}
