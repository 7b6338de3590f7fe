/*
 * Builds one white, anti-aliased, size-48 text centred on the given TextSurface and plays a single
 * reveal animation on it. The text starts fully transparent at alpha 0 and is brought in by a
 * shape reveal with a side cut.
 */
package com.selranex.carhome.feature.splash;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;

import su.levenetc.android.textsurface.Text;
import su.levenetc.android.textsurface.TextBuilder;
import su.levenetc.android.textsurface.TextSurface;
import su.levenetc.android.textsurface.animations.Sequential;
import su.levenetc.android.textsurface.animations.ShapeReveal;
import su.levenetc.android.textsurface.animations.SideCut;
import su.levenetc.android.textsurface.contants.Align;

public class SplashTextAnimator {
  public static void startAnimation(TextSurface textSurface, Context context) {
    Paint paint = new Paint();
    paint.setAntiAlias(true);

    Text text =
            TextBuilder.create("Aurora·Auto")
                    .setPaint(paint)
                    .setSize(48)
                    .setAlpha(0)
                    .setColor(Color.WHITE)
                    .setPosition(Align.SURFACE_CENTER)
                    .build();

    // Sequential holds a single step here, so the 1100 ms side-cut reveal is the whole animation.
    textSurface.play(new Sequential(ShapeReveal.create(text, 1100, SideCut.show(1), false)));
  }
}
