/*
 * Builds an int table once, at class load, indexed by ContactChannel ordinal, giving SMS the value
 * 1 and EMAIL 2, with any other constant left at 0.
 */
package app.resend;

import contact.ContactChannel;

public abstract class ContactChannelMapping {
  // Maps each contact channel's ordinal to its switch case index.
  public static final int[] $SwitchMap$app$contact$ContactChannel;

  static {
    int[] ordinals = new int[ContactChannel.values().length];
    // Each store is guarded so that a constant missing at run time leaves its slot at 0 instead of
    // failing class initialization.
    try {
      ordinals[ContactChannel.SMS.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      ordinals[ContactChannel.EMAIL.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$app$contact$ContactChannel = ordinals;
  }
}
