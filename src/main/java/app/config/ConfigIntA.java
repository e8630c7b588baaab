/*
 * Singleton whose value() reads InstallationConfig.readConfigA afresh on every call and caches
 * nothing.
 */
package app.config;

import app.installation.InstallationConfig;

public final class ConfigIntA {
    public static final ConfigIntA INSTANCE;

    static {
        ConfigIntA a = new ConfigIntA();
        INSTANCE = a;
    }

    public int value() {
        return InstallationConfig.readConfigA();
    }
}
