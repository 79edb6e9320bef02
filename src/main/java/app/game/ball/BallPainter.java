package app.game.ball;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.minevan.trajectorymatch.R;

import math.Vector;

import trajectory.ui.CircleDrawer;
import trajectory.ui.Renderable;
import trajectory.ui.ScaledPoint;
import trajectory.ui.ContextoUI;

/**
 * Position starts at zero and is never reassigned here. LevelLoader sets velocity, acceleration
 * and radius.
 */
public final class BallPainter implements Renderable {

    public final boolean filled;
    public final Vector position;
    public final Vector velocity;
    public final Vector acceleration;
    public float radius;

    public float glowRadius;
    public BallHoleSet ballPositions;
    public Trajectory highlight;
    public final Paint paint;
    public int colorIndex;

    public BallPainter() {
        filled = true;
        Float[] startPosition = new Float[2];
        for (int i = 0; i < 2; i++) {
            startPosition[i] = 0f;
        }
        position = new Vector(startPosition);
        Float[] startVelocity = new Float[2];
        for (int i = 0; i < 2; i++) {
            startVelocity[i] = 0f;
        }
        velocity = new Vector(startVelocity);
        // Spare zero vector, never used.
        Float[] spare = new Float[2];
        for (int i = 0; i < 2; i++) {
            spare[i] = 0f;
        }
        Float[] startAcceleration = new Float[2];
        for (int i = 0; i < 2; i++) {
            startAcceleration[i] = 0f;
        }
        acceleration = new Vector(startAcceleration);
        paint = new Paint();
    }

    @Override public boolean isVisible() {
        // filled is always true, so the ball is always drawn.
        return filled;
    }

    @Override public String toString() {
        return "" + velocity + acceleration + radius + "\n";
    }

    @Override public void render(ContextoUI contextoui, Canvas canvas) {
        // Color is reset every frame, so blending starts from the base color instead of
        // compounding.
        paint.setColor(contextoui.getColor(R.color.bola));
        paint.setStyle(Paint.Style.FILL);
        if (ballPositions != null) {
            paint.setColor(Trajectory.TrajectoryColors.blendColor(position,paint.getColor(), ballPositions));
        }
        new CircleDrawer(contextoui,canvas).drawPoint(position,radius, paint);

        // Shadow radius and offsets are given in scaled units.
        float offset = ScaledPoint.scale * 0f;
        // Set after drawing, so it applies from the next render. Blur is 15% of the radius scaled
        // by Scale.factor.
        paint.setShadowLayer(radius*0.15f*ScaledPoint.scale, offset, offset, contextoui.getColor(R.color.bolaLuz));
    }
}
