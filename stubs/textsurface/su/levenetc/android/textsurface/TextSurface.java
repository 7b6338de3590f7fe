package su.levenetc.android.textsurface;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import su.levenetc.android.textsurface.interfaces.ISurfaceAnimation;

/**
 * Stand-in for TextSurface (not served): play does not animate; it shows the animation's texts at
 * full opacity, one line each, centred in the view. reset clears them.
 */
public class TextSurface extends View {
    private final List<Text> texts = new ArrayList<>();

    public TextSurface(Context context) {
        super(context);
    }

    public TextSurface(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void play(ISurfaceAnimation animation) {
        for (Text text : animation.getTexts()) {
            text.paint.setAlpha(255);
            text.paint.setTextAlign(Paint.Align.CENTER);
            texts.add(text);
        }
        invalidate();
    }

    public void reset() {
        texts.clear();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float height = 0;
        for (Text text : texts) {
            height += text.paint.getTextSize();
        }
        float y = (getHeight() - height) / 2;
        for (Text text : texts) {
            y += text.paint.getTextSize();
            canvas.drawText(text.value, getWidth() / 2f, y, text.paint);
        }
    }
}
