/*
 * Immutable pair of int retry values built from decoded data. The constructor uses a bitmask that
 * must show both fields were read. Equality, the hash and the text form cover both ints, in
 * regular-then-aggressive order.
 */
package dto;

@vo.h_2
public final class RetryIntervalDto {
  public static final RetryIntervalDtoCompanion Companion = new RetryIntervalDtoCompanion();
  
  public final int regular;
  
  public final int aggressive;
  
  public RetryIntervalDto(int seenFields, int regular, int aggressive) {
    // both fields are required
    if (3 != (seenFields & 0x3)) {
      // Both low bits must be set. With seenFields 1, 1 & 3 = 1, not 3, so zo.T_2.j runs with the
      // descriptor.
      zo.T_2.j(seenFields, 3, RetryIntervalDtoSerializer.INSTANCE.getDescriptor());
      throw null;
    } 
    this.regular = regular;
    this.aggressive = aggressive;
  }
  
  @Override
  public final boolean equals(Object other) {
    if (this == other)
      return true; 
    if (!(other instanceof RetryIntervalDto))
      return false; 
    return (this.regular != ((RetryIntervalDto)other).regular) ? false : ((this.aggressive != ((RetryIntervalDto)other).aggressive) ? false : true);
  }
  
  @Override
  public final int hashCode() {
    // With regular 2 and aggressive 5 this gives 5 + 2 * 31 = 67, so swapping the two values
    // changes the hash.
    return Integer.hashCode(this.aggressive) + Integer.hashCode(this.regular) * 31;
  }
  
  @Override
  public final String toString() {
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("RetryIntervalDto(regular=");
    stringBuilder.append(this.regular);
    stringBuilder.append(", aggressive=");
    // Hands the builder, aggressive and the closing parenthesis to b0.v_2.o and returns its
    // result.
    return b0.v_2.o(stringBuilder, this.aggressive, ')');
  }
}
