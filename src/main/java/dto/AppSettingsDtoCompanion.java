/*
 * Gives callers the shared AppSettingsDtoSerializer instance for AppSettingsDto.
 */
package dto;

public final class AppSettingsDtoCompanion {
  public final kotlinx.serialization.KSerializer<AppSettingsDto> serializer() {
    return AppSettingsDtoSerializer.INSTANCE;
  }
}
