/*
 * Gives callers the shared RetryIntervalDtoSerializer instance as a raw KSerializer.
 */
package dto;

public final class RetryIntervalDtoCompanion {
  public final kotlinx.serialization.KSerializer serializer() {
    return RetryIntervalDtoSerializer.INSTANCE;
  }
}
