package app.fallback

/** Supplies remote-config default values (RemoteConfigManager takes it, optionally). */
interface FallbackSource
