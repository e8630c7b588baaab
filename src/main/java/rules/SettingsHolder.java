/*
 * Holds a Settings taken by casting field b of the argument.
 */
package rules;

public final class SettingsHolder {
    public final Settings settings;

    public SettingsHolder(K2.a_2 renderer) {
        this.settings = (Settings) renderer.b;
    }
}
