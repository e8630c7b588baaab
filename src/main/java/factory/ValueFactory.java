package factory;

import app.theme.CardType;
import app.theme.LocalColorScheme;
import app.theme.LocalColorTokens;
import app.theme.LocalTypography;
import kotlin.jvm.functions.Function0;

/**
 * Default value of one of the theme's composition locals, chosen by id: 1 the colour scheme,
 * 2 the colour tokens, 4 the card brand, 5 the typography.
 */
public final class ValueFactory implements Function0<Object> {
    public final int id;

    public ValueFactory(int id) {
        this.id = id;
    }

    @Override
    public Object invoke() {
        switch (this.id) {
            case 1:
                return LocalColorScheme.defaultValue;
            case 2:
                return LocalColorTokens.defaultTokens;
            case 4:
                return CardType.BranchCard;
            case 5:
                return LocalTypography.defaultTypography;
            default:
                throw new IllegalArgumentException("No theme default for id " + this.id);
        }
    }
}
