package dto;

/**
 * Returns the settings serializer singleton, not one named after this companion.
 */
public final class AutoReplyDtoCompanion {
  public final vo.b_2 serializer() {
    return SettingsDtoSerializer.INSTANCE;
  }
}
