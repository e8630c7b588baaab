/*
 * Gives callers the shared AttachmentsRulesDtoSerializer instance for AttachmentsRulesDto.
 */
package dto;

public final class AttachmentsRulesDtoCompanion {
  public final kotlinx.serialization.KSerializer<AttachmentsRulesDto> serializer() {
    return AttachmentsRulesDtoSerializer.INSTANCE;
  }
}
