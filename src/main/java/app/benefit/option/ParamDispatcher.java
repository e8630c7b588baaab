/*
 * Holds the arguments of one deferred composable call and replays it when invoked with a composer
 * and a change mask. The kind field picks the target: 0 renders LandingScreens.InfoRow, 1 renders
 * WalletScreensKt.ListItemRow, and any other value renders ResourceMapper.map. The string
 * constructor serves the first two targets, while the Modifier constructor always sets kind 2 for
 * the mapping target.
 */
package app.benefit.option;

import app.statements.ui.WalletScreensKt;
import core.Unit;
import functions.Function0;
import functions.Function2;
import lambdas.ComposableLambda;
import modifier.Modifier;
import app.coordinator.Composer;
import app.coordinator.ComposerUtils;
import app.ui5.LandingScreens;
import app.ui5.ResourceMapper;

public final class ParamDispatcher implements Function2 {

    public final int kind;
    public final int number;
    public final Object first;
    public final Object second;
    public final ComposableLambda content;
    public final int changed;
    public final int defaultFlags;

    /**
     * Pair this constructor only with kind 0 or 1; any other kind reaches the default branch,
     * which casts the strings to Modifier and Function0 and fails with ClassCastException.
     */
    public ParamDispatcher(int number, String first, String second, ComposableLambda content, int changed, int defaultFlags, int kind) {
        this.kind = kind;
        this.number = number;
        this.first = first;
        this.second = second;
        this.content = content;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    public ParamDispatcher(Modifier modifier, int number, Function0 function0, ComposableLambda content, int changed, int defaultFlags) {
        this.kind = 2;
        this.first = modifier;
        this.number = number;
        this.second = function0;
        this.content = content;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                // Setting the low bit before the update means a stored changed of 6 is passed as
                // 7, and a stored 7 stays 7.
                int updateChangedFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
                ComposableLambda composableLambda = this.content;
                int i = this.defaultFlags;
                LandingScreens.InfoRow(this.number, (String) this.first, (String) this.second, composableLambda, composer, updateChangedFlags, i);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                int updateChangedFlags2 = ComposerUtils.updateChangedFlags(this.changed | 1);
                ComposableLambda composableLambda2 = this.content;
                int i2 = this.defaultFlags;
                WalletScreensKt.ListItemRow(this.number, (String) this.first, (String) this.second, composableLambda2, composer2, updateChangedFlags2, i2);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                int updateChangedFlags3 = ComposerUtils.updateChangedFlags(this.changed | 1);
                ComposableLambda composableLambda3 = this.content;
                int i3 = this.defaultFlags;
                ResourceMapper.map((Modifier) this.first, this.number, (Function0) this.second, composableLambda3, composer3, updateChangedFlags3, i3);
                return Unit.INSTANCE;
        }
    }
}
