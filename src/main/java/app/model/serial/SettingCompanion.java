/*
 * Returns SettingSerializer's shared instance, the serializer for Setting.
 */
package app.model.serial;

import app.model.settings.SettingSerializer;

import kotlinx.serialization.KSerializer;

public final class SettingCompanion {
    public final KSerializer serializer() {
        return SettingSerializer.INSTANCE;
    }
}
