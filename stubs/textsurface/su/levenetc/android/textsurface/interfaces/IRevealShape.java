package su.levenetc.android.textsurface.interfaces;

/**
 * Stand-in for TextSurface (not served): the shape a ShapeReveal uncovers its text with.
 */
public interface IRevealShape {
}
