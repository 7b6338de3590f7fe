package su.levenetc.android.textsurface.animations;

import java.util.ArrayList;
import java.util.List;

import su.levenetc.android.textsurface.Text;
import su.levenetc.android.textsurface.interfaces.ISurfaceAnimation;

/**
 * Stand-in for TextSurface (not served): animations played one after another; shows the texts of
 * all of them.
 */
public class Sequential implements ISurfaceAnimation {
    private final ISurfaceAnimation[] animations;

    public Sequential(ISurfaceAnimation... animations) {
        this.animations = animations;
    }

    @Override
    public List<Text> getTexts() {
        List<Text> texts = new ArrayList<>();
        for (ISurfaceAnimation animation : animations) {
            texts.addAll(animation.getTexts());
        }
        return texts;
    }
}
