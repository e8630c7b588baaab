/*
 * Immutable one-flag settings value that kotlinx.serialization builds through
 * AppSettingsDtoSerializer, with value equality and a readable toString. The constructor takes a
 * bitmask of the fields seen while decoding and rejects input in which the flag was absent.
 */
package dto;

@kotlinx.serialization.Serializable(with = AppSettingsDtoSerializer.class)
public final class AppSettingsDto {
  public static final AppSettingsDtoCompanion Companion = new AppSettingsDtoCompanion();
  
  public final boolean isMultiConvoEnabled;
  
  public AppSettingsDto(int seenFields, boolean isMultiConvoEnabled) {
    // the field is required
    if (1 != (seenFields & 0x1)) {
      // Bit 0 marks the flag as read. With seenFields 2, 2 & 1 = 0, so this throws
      // MissingFieldException; 1 or 3 pass.
      kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seenFields, 1, AppSettingsDtoSerializer.INSTANCE.getDescriptor());
      // Never reached, since the call above always throws.
      throw null;
    } 
    this.isMultiConvoEnabled = isMultiConvoEnabled;
  }
  
  @Override
  public final boolean equals(Object other) {
    return (this == other) ? true : (!(other instanceof AppSettingsDto) ? false : ((this.isMultiConvoEnabled != ((AppSettingsDto)other).isMultiConvoEnabled) ? false : true));
  }
  
  @Override
  public final int hashCode() {
    // Boolean.hashCode gives 1231 for true and 1237 for false.
    return Boolean.hashCode(this.isMultiConvoEnabled);
  }
  
  @Override
  public final String toString() {
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("AppSettingsDto(isMultiConvoEnabled=");
    return stringBuilder.append(this.isMultiConvoEnabled).append(')').toString();
  }
}
