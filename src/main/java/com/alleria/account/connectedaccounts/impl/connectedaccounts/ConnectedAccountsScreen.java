/*
 * Three shared composable bodies, selected by kind and exposed as LAMBDA_0 to LAMBDA_2. Kinds 0
 * and 2 render the same ContentBlockMapper block from a loaded icon and a string resource. Kind 1
 * shows ShowAnimatedVisibility with null and false arguments. Each body first checks whether the
 * composer can skip its group.
 */
package com.alleria.account.connectedaccounts.impl.connectedaccounts;

import base.Unit;
import app.statements.ui.AccountTypeComponents;
import app.statements.ui.AtmUiKt;
import composables.IconResources;
import app.coordinator.Composer;
import app.coordinator.ComposerImpl;
import functions.Function2;
import app.ui5.ContentBlockMapper;

public final class ConnectedAccountsScreen implements Function2 {
    public static final ConnectedAccountsScreen LAMBDA_0 = new ConnectedAccountsScreen(0);
    public static final ConnectedAccountsScreen LAMBDA_1 = new ConnectedAccountsScreen(1);
    public static final ConnectedAccountsScreen LAMBDA_2 = new ConnectedAccountsScreen(2);
    public final int kind;

    public ConnectedAccountsScreen(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int flags = ((Number) obj2).intValue();
        // Assigned only inside the skip test, after the flags check succeeds, so the cast to
        // ComposerImpl happens only when the low bits equal 2.
        ComposerImpl composerImpl;
        switch (this.kind) {
            case 0:
                // Skips when nothing changed and the composer allows skipping.
                if ((flags & 3) == 2 && (composerImpl = (ComposerImpl) composer).isSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    ContentBlockMapper.render(IconResources.loadIcon(2131231060, 0, composer), AccountTypeComponents.getStringResource(composer, 2131952046), null, null, null, 0.0f, null, composer, 0, 124);
                }
                return Unit.INSTANCE;
            case 1:
                // The test passes only when the low two bits are exactly binary 10. Flags 6
                // qualifies, while flags 3 or 1 always render.
                if ((flags & 3) == 2 && (composerImpl = (ComposerImpl) composer).isSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    AtmUiKt.ShowAnimatedVisibility(null, false, null, composer, 0, 7);
                }
                return Unit.INSTANCE;
            // Any kind other than 0 and 1 lands here and renders the same block as kind 0.
            default:
                if ((flags & 3) == 2 && (composerImpl = (ComposerImpl) composer).isSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    ContentBlockMapper.render(IconResources.loadIcon(2131231060, 0, composer), AccountTypeComponents.getStringResource(composer, 2131952046), null, null, null, 0.0f, null, composer, 0, 124);
                }
                return Unit.INSTANCE;
        }
    }
}
