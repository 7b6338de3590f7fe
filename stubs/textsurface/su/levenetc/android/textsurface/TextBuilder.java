package su.levenetc.android.textsurface;

import android.graphics.Paint;

/**
 * Stand-in for TextSurface (not served): builds a Text. The stand-in surface centres every text,
 * so the position is not kept.
 */
public class TextBuilder {
    private final String value;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private TextBuilder(String value) {
        this.value = value;
    }

    public static TextBuilder create(String text) {
        return new TextBuilder(text);
    }

    public TextBuilder setPaint(Paint paint) {
        this.paint = new Paint(paint);
        return this;
    }

    public TextBuilder setSize(float size) {
        paint.setTextSize(size);
        return this;
    }

    public TextBuilder setAlpha(int alpha) {
        paint.setAlpha(alpha);
        return this;
    }

    public TextBuilder setColor(int color) {
        paint.setColor(color);
        return this;
    }

    public TextBuilder setPosition(int align) {
        return this;
    }

    public Text build() {
        return new Text(value, paint);
    }
}
