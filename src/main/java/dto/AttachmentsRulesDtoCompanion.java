package dto;

/**
 * Gives access to the shared serializer singleton for AttachmentsRulesDto.
 */
public final class AttachmentsRulesDtoCompanion {
  public final vo.b_2 serializer() {
    return AttachmentsRulesDtoSerializer.INSTANCE;
  }
}
