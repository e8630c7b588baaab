/*
 * Puts three unrelated composable calls behind one Function2 type. Mode 0 draws
 * TopAppBarKt.AppBarWithTitle, mode 1 draws ComposeCardsKt.ImageRowCard and mode 2 draws
 * ImageComposables.ModelImage. Each constructor fixes the mode and fills a shared set of untyped
 * slots, and invoke casts each slot back to the type that constructor stored. Slot meanings
 * therefore depend on mode and hold only for instances built through the matching constructor.
 */
package app.ui.appbar;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.ui5.ComposeCardsKt;
import images.ImageComposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import layout.LayoutHolder;
import app.map.ActionMapper;

public final class ThreeModeLambda implements Function2 {
    public final int mode;
    /**
     * Typed as kotlin.Function so it can hold onBack in mode 0, onClick in mode 1 or an
     * ActionMapper in mode 2.
     */
    public final kotlin.Function action;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    /**
     * In modes 0 and 2 this is the first changed mask; in mode 1 it is the count, passed as a
     * plain int argument.
     */
    public final int firstInt;
    public final Object fourthArg;
    public final Modifier modifier;
    public final Object fifthArg;
    /**
     * In mode 0 this is the defaults mask, in mode 1 the only changed mask, and in mode 2 the
     * second changed mask.
     */
    public final int secondInt;

    /**
     * Title and subtitle go to firstArg and secondArg, onBack to action, onClose to thirdArg,
     * actions to fourthArg and color to fifthArg.
     */
    public ThreeModeLambda(Modifier modifier, String title, String subtitle, Function0 onBack, Function0 onClose, Function2 actions, androidx.compose.ui.graphics.Color color, int changed, int defaults) {
        this.mode = 0;
        this.modifier = modifier;
        this.firstArg = title;
        this.secondArg = subtitle;
        this.action = onBack;
        this.thirdArg = onClose;
        this.fourthArg = actions;
        this.fifthArg = color;
        this.firstInt = changed;
        this.secondInt = defaults;
    }

    /**
     * This mode has no defaults mask: changed lands in secondInt and count in firstInt.
     */
    public ThreeModeLambda(Function0 onClick, String title, String subtitle, String caption, int count, String detail, Modifier modifier, androidx.compose.foundation.layout.PaddingValues padding, int changed) {
        this.mode = 1;
        this.action = onClick;
        this.firstArg = title;
        this.secondArg = subtitle;
        this.thirdArg = caption;
        this.firstInt = count;
        this.fourthArg = detail;
        this.modifier = modifier;
        this.fifthArg = padding;
        this.secondInt = changed;
    }

    /**
     * This mode keeps two changed masks, in firstInt and secondInt, and no defaults mask.
     */
    public ThreeModeLambda(LayoutHolder model, Modifier modifier, Function1 onState, ActionMapper mapper, androidx.compose.ui.Alignment alignment, androidx.compose.ui.layout.ContentScale scale, androidx.compose.ui.graphics.ColorFilter filter, int changed, int changed1) {
        this.mode = 2;
        this.firstArg = model;
        this.modifier = modifier;
        this.secondArg = onState;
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
                Composer composer = (Composer) composerObj;
                ((Integer) flagsObj).getClass();
                // changed 6 becomes 7 before updateChangedFlags; the defaults mask goes through
                // unchanged.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1);
                androidx.compose.ui.graphics.Color color = (androidx.compose.ui.graphics.Color) this.fifthArg;
                int defaults = this.secondInt;
                TopAppBarKt.AppBarWithTitle(this.modifier, (String) this.firstArg, (String) this.secondArg, (Function0) this.action, (Function0) this.thirdArg, (Function2) this.fourthArg, color, composer, updatedFlags, defaults);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerObj;
                ((Integer) flagsObj).getClass();
                // Here the low bit is forced on secondInt, so changed 0 becomes 1, while firstInt
                // travels as the count.
                int updatedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.secondInt | 1);
                androidx.compose.foundation.layout.PaddingValues padding = (androidx.compose.foundation.layout.PaddingValues) this.fifthArg;
                ComposeCardsKt.ImageRowCard((Function0) this.action, (String) this.firstArg, (String) this.secondArg, (String) this.thirdArg, this.firstInt, (String) this.fourthArg, this.modifier, padding, composer2, updatedFlags2);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) composerObj;
                ((Integer) flagsObj).getClass();
                int updatedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1);
                // Only the first mask gets the low bit; secondInt passes through
                // updateChangedFlags as stored.
                int updatedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.secondInt);
                LayoutHolder model = (LayoutHolder) this.firstArg;
                androidx.compose.ui.layout.ContentScale scale = (androidx.compose.ui.layout.ContentScale) this.fourthArg;
                androidx.compose.ui.graphics.ColorFilter filter = (androidx.compose.ui.graphics.ColorFilter) this.fifthArg;
                ImageComposables.ModelImage(model, this.modifier, (Function1) this.secondArg, (ActionMapper) this.action, (androidx.compose.ui.Alignment) this.thirdArg, scale, filter, composer3, updatedFlags3, updatedFlags4);
                return Unit.INSTANCE;
        }
    }
}
