/*
 * Returns the shared SettingsResponseDtoSerializer instance as a raw KSerializer.
 */
package dto;

public final class ChannelDtoCompanion {
  public final kotlinx.serialization.KSerializer serializer() {
    return SettingsResponseDtoSerializer.INSTANCE;
  }
}
