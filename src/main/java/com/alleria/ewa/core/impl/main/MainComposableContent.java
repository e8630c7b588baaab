package com.alleria.ewa.core.impl.main;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.coordinator.Composer;
import app.coordinator.ComposerImpl;
import app.coordinator.ComposerEmpty;

import app.statements.ui.AccountTypeComponents;

import app.action.invoke.ButtonKt;

import com.alleria.wallet.savings.impl.landing.SavingsLandingEventLambda;

/**
 * One class serves two composable lambdas; classId picks the body, and the shared fields mean
 * different things in each.
 */
public final class MainComposableContent implements Function2 {
    public final int $r8$classId;
    public final boolean f$0;
    public final int f$1;
    public final Object f$2;
    public final Function f$3;

    /**
     * Form 0: f$0 and f$1 are passed through to ActionSection, and f$2 and f$3 are its two
     * actions.
     */
    public MainComposableContent(boolean z, int i, Function0 function0, Function0 function02) {
        this.$r8$classId = 0;
        this.f$0 = z;
        this.f$1 = i;
        this.f$2 = function0;
        this.f$3 = function02;
    }

    /**
     * Form 1: f$1 is the label string resource, f$2 an optional second resource, f$3 the click
     * handler taking an argument, and f$0 is passed to Button.
     */
    public MainComposableContent(int i, Integer num, Function1 function1, boolean z) {
        this.$r8$classId = 1;
        this.f$1 = i;
        this.f$2 = num;
        this.f$3 = function1;
        this.f$0 = z;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.$r8$classId) {
            case 0:
                {
                    ComposerImpl composerImpl;
                    // Skip when nothing changed and the composer allows skipping.
                    if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        Function0 secondAction = (Function0) this.f$3;
                        EwaMainComposables.ActionSection(this.f$0, this.f$1, (Function0) this.f$2, secondAction, composer, 0);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    ComposerImpl composerImpl;
                    // Low two bits equal to 2 mean no inputs changed, so the composer may skip;
                    // any other value recomposes.
                    if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        String label = AccountTypeComponents.stringResource(composer, this.f$1);
                        ComposerImpl composerImpl2 = (ComposerImpl) composer;
                        // The group keys must stay the same from one composition to the next so
                        // the composer can match slots.
                        composerImpl2.startReplaceGroup(-434304752);
                        Integer secondaryRes = (Integer) this.f$2;
                        // A null second resource gives a null second label; no lookup is done.
                        String secondaryLabel = secondaryRes == null ? null : AccountTypeComponents.stringResource(composerImpl2, secondaryRes.intValue());
                        composerImpl2.end(false);
                        composerImpl2.startReplaceGroup(-434299787);
                        Function1 onClick = (Function1) this.f$3;
                        boolean changed = composerImpl2.changed(onClick);
                        Object remembered = composerImpl2.rememberedValue();
                        // The click wrapper is rebuilt only when the handler changes or nothing is
                        // stored yet, so Button gets a stable lambda across recompositions.
                        if (changed || remembered == ComposerEmpty.Empty) {
                            remembered = new SavingsLandingEventLambda(onClick, 18);
                            composerImpl2.updateRememberedValue(remembered);
                        }
                        Function0 clickAction = (Function0) remembered;
                        composerImpl2.end(false);
                        ButtonKt.Button(label, clickAction, null, secondaryLabel, this.f$0, false, 0L, composerImpl2, 0, 228);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
