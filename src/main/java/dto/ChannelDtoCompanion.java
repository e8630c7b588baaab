package dto;

/**
 * Returns the settings-response serializer singleton, not one named after this companion.
 */
public final class ChannelDtoCompanion {
  public final vo.b_2 serializer() {
    return SettingsResponseDtoSerializer.INSTANCE;
  }
}
