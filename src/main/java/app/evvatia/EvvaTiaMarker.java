package app.evvatia;

/**
 * an interface marker for the rewards blocker app module
 **/
public interface EvvaTiaMarker {
}
