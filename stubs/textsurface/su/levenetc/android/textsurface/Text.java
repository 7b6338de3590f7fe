package su.levenetc.android.textsurface;

import android.graphics.Paint;

/**
 * Stand-in for TextSurface (not served): one text and the paint it is drawn with; made by
 * TextBuilder.
 */
public class Text {
    final String value;
    final Paint paint;

    Text(String value, Paint paint) {
        this.value = value;
        this.paint = paint;
    }
}
