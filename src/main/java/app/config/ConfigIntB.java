/*
 * Singleton whose value() reads InstallationConfig.readConfigB afresh on every call and caches
 * nothing.
 */
package app.config;

import app.installation.InstallationConfig;

public final class ConfigIntB {
    public static final ConfigIntB INSTANCE;

    static {
        ConfigIntB a = new ConfigIntB();
        INSTANCE = a;
    }

    public int value() {
        return InstallationConfig.readConfigB();
    }
}
