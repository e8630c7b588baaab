/*
 * Abstract base for serialized settings, which the SettingSerializer named in its annotation
 * encodes and decodes.
 */
package app.model.serial;

import app.model.settings.SettingSerializer;

import kotlinx.serialization.Serializable;

@Serializable(with = SettingSerializer.class)
public abstract class Setting {
    public static final SettingCompanion Companion;

    static {
        Companion = new SettingCompanion();
    }
}
