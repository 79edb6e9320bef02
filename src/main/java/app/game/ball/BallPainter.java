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
 * Position starts at zero and is never reassigned here. LevelLoader sets startPosition,
 * startVelocity and radius.
 */
public final class BallPainter implements Renderable {

    public final boolean filled;
    public final Vector position;
    public final Vector startPosition;
    public final Vector startVelocity;
    public float radius;

    /**
     * Seconds along pathToFollow; pointIndex is the index of the path point at or before them.
     */
    public float playbackTime;
    public BallHoleSet holes;
    public Trajectory pathToFollow;
    public final Paint paint;
    public int pointIndex;

    public BallPainter() {
        filled = true;
        Float[] positionValues = new Float[2];
        for (int i = 0; i < 2; i++) {
            positionValues[i] = 0f;
        }
        position = new Vector(positionValues);
        Float[] startPositionValues = new Float[2];
        for (int i = 0; i < 2; i++) {
            startPositionValues[i] = 0f;
        }
        startPosition = new Vector(startPositionValues);
        // Spare zero vector, never used.
        Float[] spare = new Float[2];
        for (int i = 0; i < 2; i++) {
            spare[i] = 0f;
        }
        Float[] startVelocityValues = new Float[2];
        for (int i = 0; i < 2; i++) {
            startVelocityValues[i] = 0f;
        }
        startVelocity = new Vector(startVelocityValues);
        paint = new Paint();
    }

    @Override public boolean isVisible() {
        // filled is always true, so the ball is always drawn.
        return filled;
    }

    @Override public String toString() {
        return "" + startPosition + startVelocity + radius + "\n";
    }

    @Override public void render(ContextoUI contextoui, Canvas canvas) {
        // Color is reset every frame, so blending starts from the base color instead of
        // compounding.
        paint.setColor(contextoui.getColor(R.color.bola));
        paint.setStyle(Paint.Style.FILL);
        if (holes != null) {
            paint.setColor(Trajectory.TrajectoryColors.blendColor(position,paint.getColor(), holes));
        }
        new CircleDrawer(contextoui,canvas).drawPoint(position,radius, paint);

        // Shadow radius and offsets are given in scaled units.
        float offset = ScaledPoint.scale * 0f;
        // Set after drawing, so it applies from the next render. Blur is 15% of the radius scaled
        // by ScaledPoint.scale.
        paint.setShadowLayer(radius*0.15f*ScaledPoint.scale, offset, offset, contextoui.getColor(R.color.bolaLuz));
    }
}
