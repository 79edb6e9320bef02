/*
 * Draws a circle at a design-grid position by converting it to screen pixels through ScaledPoint
 * and scaling the radius and stroke width by the shared scale factor.
 */
package trajectory.ui;

import android.graphics.Canvas;
import android.graphics.Paint;

import math.Vector;

public final class CircleDrawer {

    public final Canvas canvas;
    public final ContextoUI context;

    public CircleDrawer(ContextoUI context, Canvas canvas) {
        this.context = context;
        this.canvas = canvas;
    }

    public final void drawPoint(Vector posicion, float radius, Paint pincel){

        // The caller's paint is copied so that widening the stroke does not alter it.
        Paint paint = new Paint(pincel);
        paint.setStrokeWidth(paint.getStrokeWidth() * ScaledPoint.scale);

        Vector punto = new ScaledPoint(context, (Float[]) posicion.components).toScreen();

        canvas.drawCircle(
                punto.get(0).floatValue(),
                punto.get(1).floatValue(),
                radius * ScaledPoint.scale,
                paint);
    }
}
