package position;

/**
 * Where confetti particles start: an absolute point, a point relative to the drawing area, or a
 * random point between two relative ones (app.particles.Absolute, Relative, Between).
 */
public abstract class Position {
}
