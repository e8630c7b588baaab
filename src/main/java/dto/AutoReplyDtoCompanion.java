/*
 * Returns the shared SettingsDtoSerializer instance as a raw KSerializer.
 */
package dto;

public final class AutoReplyDtoCompanion {
  public final kotlinx.serialization.KSerializer serializer() {
    return SettingsDtoSerializer.INSTANCE;
  }
}
