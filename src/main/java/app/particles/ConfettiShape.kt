package app.particles

/**
 * Shape a confetti piece is drawn with.
 */
interface ConfettiShape
