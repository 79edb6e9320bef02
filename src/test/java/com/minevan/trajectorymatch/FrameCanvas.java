/*
 * Test canvas backed by a 108 by 240 ARGB bitmap. Its drawColor, drawCircle and drawText overrides
 * record their arguments instead of drawing, so a test can hand it to a draw method and then
 * inspect what was asked for. circles and circleStyles grow together, so index i in each describes
 * the same circle.
 */
package com.minevan.trajectorymatch;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

/**
 * A bitmap's canvas that records what a frame draws: background colours, circles and texts.
 */
public final class FrameCanvas extends Canvas {
    public final List<Integer> colors = new ArrayList<>();
    public final List<float[]> circles = new ArrayList<>();
    public final List<Paint.Style> circleStyles = new ArrayList<>();
    public final List<String> texts = new ArrayList<>();

    public FrameCanvas() {
        super(Bitmap.createBitmap(108, 240, Bitmap.Config.ARGB_8888));
    }

    @Override
    public void drawColor(int color) {
        colors.add(color);
    }

    @Override
    public void drawCircle(float cx, float cy, float radius, Paint paint) {
        circles.add(new float[]{cx, cy, radius});
        circleStyles.add(paint.getStyle());
    }

    @Override
    public void drawText(String text, float x, float y, Paint paint) {
        texts.add(text);
    }
}
