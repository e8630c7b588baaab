package dispatch2;

// Empty final class without fields or methods.
public final class Holder {
}
