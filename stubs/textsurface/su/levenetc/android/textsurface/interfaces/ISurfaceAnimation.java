package su.levenetc.android.textsurface.interfaces;

import java.util.List;

import su.levenetc.android.textsurface.Text;

/**
 * Stand-in for TextSurface (not served): an animation, as far as the stand-in surface needs it:
 * the texts it ends up showing.
 */
public interface ISurfaceAnimation {
    List<Text> getTexts();
}
