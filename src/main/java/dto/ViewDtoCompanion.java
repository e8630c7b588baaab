/*
 * Returns the shared ViewDtoSerializer instance, typed as vo.b_2.
 */
package dto;

public final class ViewDtoCompanion {
  public final vo.b_2 serializer() {
    return ViewDtoSerializer.INSTANCE;
  }
}
