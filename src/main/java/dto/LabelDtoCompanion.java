/*
 * Returns the shared LabelDtoSerializer instance, typed as vo.b_2.
 */
package dto;

public final class LabelDtoCompanion {
  public final vo.b_2 serializer() {
    return LabelDtoSerializer.INSTANCE;
  }
}
