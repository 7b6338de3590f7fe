package su.levenetc.android.textsurface.animations;

import java.util.Collections;
import java.util.List;

import su.levenetc.android.textsurface.Text;
import su.levenetc.android.textsurface.interfaces.IRevealShape;
import su.levenetc.android.textsurface.interfaces.ISurfaceAnimation;

/**
 * Stand-in for TextSurface (not served): reveals one text; the stand-in shows it at once.
 */
public class ShapeReveal implements ISurfaceAnimation {
    private final Text text;

    private ShapeReveal(Text text) {
        this.text = text;
    }

    public static ShapeReveal create(Text text, int duration, IRevealShape revealShape, boolean hideOnEnd) {
        return new ShapeReveal(text);
    }

    @Override
    public List<Text> getTexts() {
        return Collections.singletonList(text);
    }
}
