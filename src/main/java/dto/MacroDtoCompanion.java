/*
 * Returns the shared MacroDtoSerializer instance, typed as vo.b_2.
 */
package dto;

public final class MacroDtoCompanion {
  public final vo.b_2 serializer() {
    return MacroDtoSerializer.INSTANCE;
  }
}
