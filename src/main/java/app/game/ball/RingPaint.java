/*
 * Holds one hole's position, radius and density and draws it as a circle whose shadow blur grows
 * with density. applyShadowColor and applyFillColor set the paint and shadow color that render
 * later uses; shadowColor stays 0 until applyShadowColor runs. The filled flag decides isVisible.
 */
package app.game.ball;

import android.graphics.Canvas;
import android.graphics.Paint;

import math.Vector;

import trajectory.ui.CircleDrawer;
import trajectory.ui.Renderable;
import trajectory.ui.ScaledPoint;
import trajectory.ui.ContextoUI;

public final class RingPaint implements Renderable {

    public final Vector position;
    public float radius;
    public float density;
    public final boolean filled;
    public Paint paint;
    public int shadowColor;

    public RingPaint(boolean rellena) {
        filled = rellena;
        Float[] coordinates = new Float[2];
        for (int i = 0; i < 2; i++) {
            coordinates[i] = 0f;
        }
        position = new Vector(coordinates);
        paint = new Paint();
    }


    @Override public String toString() {
        return "" + position + radius + "\n" + density + "\n";
    }


    @Override public boolean isVisible() {
        return filled;
    }

    @Override public void render(ContextoUI contextoui_, Canvas canvas) {

        // Example: density 7 gives 2.5 * 6 / 15 = 1.0, so the shadow radius equals radius times
        // ScaledPoint.scale; density 1 gives no blur.
        float blur = 2.5f*(density-1f)/15f;

        // Shadow radius and offsets are given in scaled units.
        float offset = ScaledPoint.scale * 0f;
        // The shadow is set before drawing, so it applies to this frame's circle.
        paint.setShadowLayer(blur*radius*ScaledPoint.scale, offset, offset, shadowColor);

        new CircleDrawer(contextoui_,canvas).drawPoint(position,radius, paint);

    }

    /**
     * Besides storing the shadow color, this enables anti-aliasing.
     */
    public void applyShadowColor(ContextoUI contextoui, int colorRes) {
        paint.setAntiAlias(true);
        this.shadowColor = contextoui.getColor(colorRes);
    }

    public void applyFillColor(ContextoUI context, int colorRes)  {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(context.getColor(colorRes));
    }

}
