/*
 * Immutable one-flag value that kotlinx.serialization builds through
 * AttachmentsRulesDtoSerializer, with value equality and a readable toString. The constructor
 * takes a bitmask of the fields seen while decoding and rejects input in which the flag was
 * absent.
 */
package dto;

@kotlinx.serialization.Serializable(with = AttachmentsRulesDtoSerializer.class)
public final class AttachmentsRulesDto {
  public static final AttachmentsRulesDtoCompanion Companion = new AttachmentsRulesDtoCompanion();
  
  public final boolean multiAttachments;
  
  public AttachmentsRulesDto(int seenFields, boolean multiAttachments) {
    // the field is required
    if (1 != (seenFields & 0x1)) {
      // Bit 0 marks the flag as read. With seenFields 0, 0 & 1 = 0, so this throws
      // MissingFieldException; any odd mask passes.
      kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seenFields, 1, AttachmentsRulesDtoSerializer.INSTANCE.getDescriptor());
      // Never reached, since the call above always throws.
      throw null;
    } 
    this.multiAttachments = multiAttachments;
  }
  
  @Override
  public final boolean equals(Object other) {
    return (this == other) ? true : (!(other instanceof AttachmentsRulesDto) ? false : ((this.multiAttachments != ((AttachmentsRulesDto)other).multiAttachments) ? false : true));
  }
  
  @Override
  public final int hashCode() {
    // A true flag hashes to 1231 and a false flag to 1237.
    return Boolean.hashCode(this.multiAttachments);
  }
  
  @Override
  public final String toString() {
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("AttachmentsRulesDto(multiAttachments=");
    return stringBuilder.append(this.multiAttachments).append(')').toString();
  }
}
