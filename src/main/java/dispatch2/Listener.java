package dispatch2;

// Marker interface without members.
public interface Listener {
}
