package su.levenetc.android.textsurface.contants;

/**
 * Stand-in for TextSurface (not served): where a text is placed.
 */
public final class Align {
    public static final int SURFACE_CENTER = 1;

    private Align() {
    }
}
