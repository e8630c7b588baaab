/*
 * Composable body that wraps a TextFieldContent, built from the stored icon, label and enabled
 * flag, in a ComposableLambda. It renders that lambda through the toast presenter's app
 * configuration, unless the changed-mask check sends it to O() instead.
 */
package app.comparisontable;

import config.AppConfiguration;

import app.coordinator.Composer;
import app.coordinator.ComposerImpl;

import core.Unit;

import functions.Function2;

import lambdas.ComposableLambda;
import lambdas.ComposableLambdas;

import textfield.TextFieldContent;

import theme2.AppThemeProvider;

public final class ActionCardLambda implements Function2 {
    public final ToastPresenter toastPresenter;
    public final String label;
    public final Integer icon;
    public final boolean enabled;

    public ActionCardLambda(ToastPresenter toastPresenter, String str, Integer n, boolean z) {
        this.toastPresenter = toastPresenter;
        this.label = str;
        this.icon = n;
        this.enabled = z;
    }

    @Override
    public final Object invoke(Object composable, Object changed) {
        Composer composer = (Composer) composable;
        ComposerImpl composerImpl;
        if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).y()) {
            composerImpl.O();
        } else {
            // The configuration is cast to AppThemeProvider at render time. Any other
            // implementation of AppConfiguration would throw ClassCastException there.
            AppConfiguration configuration = this.toastPresenter.appConfiguration;
            // The content lambda is created against the same composer and passed straight to
            // render within this composition.
            ComposableLambda content = ComposableLambdas.create(-1923067163, new TextFieldContent(this.icon, this.label, this.enabled), composer);
            ((AppThemeProvider) configuration).render(content, composer);
        }
        return Unit.INSTANCE;
    }
}
