package su.levenetc.android.textsurface.animations;

import su.levenetc.android.textsurface.interfaces.IRevealShape;

/**
 * Stand-in for TextSurface (not served): a reveal that cuts in from one side.
 */
public class SideCut implements IRevealShape {

    private SideCut() {
    }

    public static SideCut show(int side) {
        return new SideCut();
    }
}
