package dto;

/**
 * Gives access to the shared serializer singleton for AppSettingsDto.
 */
public final class AppSettingsDtoCompanion {
  public final vo.b_2 serializer() {
    return AppSettingsDtoSerializer.INSTANCE;
  }
}
