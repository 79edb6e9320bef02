/*
 * Predicts and draws the path of a ball that holes pull towards them. The constructor sets up
 * fixed arrays of 501 time slots. simulate fills positions and velocities step by step from the
 * ball's start state, and sets lastIndex to the last slot before the ball leaves the field or
 * touches a hole. render and totalLength read only slots 0 through lastIndex, so they show no path
 * until simulate has run. TrajectoryColors tints each drawn point towards the colour of a nearby
 * hole.
 */
package app.game.ball;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.minevan.trajectorymatch.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

import math.Vector;

import trajectory.ui.CircleDrawer;
import trajectory.ui.Renderable;
import trajectory.ui.ContextoUI;

public final class Trajectory implements Renderable {
    public final BallPainter ball;
    public final BallHoleSet holes;
    public final boolean visible = true;
    public final Paint paint;
    public final float timeStep;
    public final int pointCount;
    public final float friction;
    public final Float[] tiempos;
    public final int trace;
    public final Vector[] posiciones;
    public final Vector[] velocities;
    public int lastIndex;


    public Trajectory(BallPainter ball, BallHoleSet holes, int trazo) {
        Intrinsics.checkNotNullParameter(ball, "bola");
        Intrinsics.checkNotNullParameter(holes, "agujeros");
        // A trace of 0 is rejected with a NullPointerException. render acts only on 1 (dots) and 2
        // (rings), so any other value draws nothing.
        if (trazo == 0) {
            throw new NullPointerException("trazo");
        }
        this.ball = ball;
        this.holes = holes;
        this.trace = trazo;
        this.timeStep = 0.01f;
        // roundToInt(500.0f) + 1 = 501: slot 0 holds the start and 500 steps of 0.01 follow, so
        // tiempos runs from 0 to 5.0.
        this.pointCount = MathKt.roundToInt(500.0f) + 1;
        this.friction = 0.35999998f;
        Float[] times = new Float[this.pointCount];
        for (int i = 0; i < this.pointCount; i++) {
            times[i] = i * this.timeStep;
        }
        this.tiempos = times;
        Vector[] initialPositions = new Vector[this.pointCount];
        for (int i = 0; i < this.pointCount; i++) {
            // Every slot first refers to the one startPosition object. simulate assigns new
            // vectors only to the slots it reaches.
            initialPositions[i] = ball.startPosition;
        }
        this.posiciones = initialPositions;
        Vector[] initialVelocities = new Vector[this.pointCount];
        // Until simulate runs, every slot refers to the same ball.startVelocity object; simulate
        // reassigns each slot before adding to it in place.
        for (int i = 0; i < this.pointCount; i++) {
            initialVelocities[i] = ball.startVelocity;
        }
        this.velocities = initialVelocities;
        this.paint = new Paint();
    }

    @Override
    public final boolean isVisible() {
        return this.visible;
    }

    @Override
    public final void render(ContextoUI contextoUI, Canvas canvas) {
        this.paint.setStyle(Paint.Style.FILL);
        int last = this.lastIndex;
        // Points 0 through lastIndex inclusive are drawn, but only when lastIndex is above 0. A
        // path that stops at its first step therefore shows nothing.
        if (last > 0) {
            int i = 0;
            while (true) {
                int next = i + 1;
                this.paint.setColor(TrajectoryColors.blendColor(this.posiciones[i], contextoUI.getColor(R.color.bola), this.holes));
                if (this.trace == 1) {
                    float radiusCirculo = 0.018f;
                    // Every tenth point, one per 0.1 time units, is drawn five times larger as a
                    // marker: 0.09 instead of 0.018.
                    if (i % 10 == 0) {
                        radiusCirculo = 0.089999996f;
                    }
                    new CircleDrawer(contextoUI, canvas).drawPoint(this.posiciones[i], radiusCirculo, this.paint);
                }

                if (this.trace == 2 && i % 10 == 0) {
                    // The copy keeps the alpha and stroke changes off this.paint, which later
                    // points still use. An alpha of 255 becomes (int)(255 / 1.8) = 141.
                    Paint paintCirculo = new Paint(this.paint);
                    paintCirculo.setAlpha((int) (((float) paintCirculo.getAlpha()) / 1.8f));
                    paintCirculo.setStyle(Paint.Style.STROKE);
                    paintCirculo.setStrokeWidth(0.089999996f);
                    new CircleDrawer(contextoUI, canvas).drawPoint(this.posiciones[i], 0.13499999f, paintCirculo);
                }
                if (i == last) {
                    return;
                } else {
                    i = next;
                }
            }
        }
    }

    public final void simulate() {
        // Slot 0 starts from copies of the ball's start vectors. lastIndex starts at the final
        // slot and is lowered only if the ball stops early.
        this.posiciones[0] = Vector.copy(this.ball.startPosition);
        this.velocities[0] = Vector.copy(this.ball.startVelocity);
        this.lastIndex = this.pointCount - 1;
        for (int i = 1; i < this.pointCount; i++) {
            // This is an explicit Euler step that uses the previous slot's velocity: a velocity of
            // (3, 4) moves the ball by (0.03, 0.04).
            this.posiciones[i] = this.posiciones[i - 1].plus(this.velocities[i - 1].scale(this.timeStep));
            // Stop once the ball leaves the playing field
            if (this.posiciones[i].get(0).floatValue() < -4.5f || this.posiciones[i].get(0).floatValue() > 13.5f || this.posiciones[i].get(1).floatValue() < -8.0f || this.posiciones[i].get(1).floatValue() > 24.0f) {
                // The out-of-field position stays in slot i, but lastIndex excludes it from
                // drawing and length.
                this.lastIndex = i - 1;
                return;
            }
            // Stop once the ball touches a hole
            RingPaint[] holeArray = this.holes.holes;
            int holeCount = holeArray.length;
            int j = 0;
            while (j < holeCount) {
                RingPaint agujero = holeArray[j];
                j++;
                // Contact means the centres are closer than the two radii combined. This check
                // runs before slot i gets a velocity of its own.
                if (this.posiciones[i].minus(agujero.position).length() < this.ball.radius + agujero.radius) {
                    this.lastIndex = i - 1;
                    return;
                }
            }
            // Copied, so the in-place additions below change only slot i.
            this.velocities[i] = Vector.copy(this.velocities[i - 1]);
            // Every hole pulls the ball towards it with an inverse-square force
            RingPaint[] holeArray2 = this.holes.holes;
            int holeCount2 = holeArray2.length;
            int k = 0;
            while (k < holeCount2) {
                RingPaint agujero = holeArray2[k];
                k++;
                Vector direction = agujero.position.minus(this.posiciones[i]);
                // The 0.01 floor keeps the cubed distance below from reaching zero when the
                // centres coincide.
                float distance = Math.max(direction.length(), 0.01f);
                Vector velocity = this.velocities[i];
                float friction = this.friction;
                float density = agujero.density;
                float radius = agujero.radius;
                // direction / distance³ is a unit vector divided by distance², so the pull has
                // size density * radius² * 0.36 / distance². For example, density 1, radius 1 and
                // distance 2 give 0.36 / 4 = 0.09, which is added to the velocity for this step.
                Vector aceleracion = direction.scale((density * radius) * radius * friction / ((float) Math.pow((double) distance, 3)));
                int dimensions = velocity.components.length;
                for (int c = 0; c < dimensions; c++) {
                    velocity.set(c, velocity.get(c).floatValue() + aceleracion.get(c).floatValue());
                }
            }
        }
    }

    /**
     * Sums the segments up to lastIndex, so a path that stops early counts no later slot; before
     * simulate lastIndex is 0, so this returns 0.
     */
    public final float totalLength() {
        int last = this.lastIndex;
        float length = 0.0f;
        for (int i = 0; i < last; i++) {
            // Each term is the straight distance between neighbouring slots: going from (0, 0) to
            // (0.03, 0.04) adds 0.05.
            length += this.posiciones[i + 1].minus(this.posiciones[i]).length();
        }
        return length;
    }

    public static final class TrajectoryColors {
        /**
         * Reads holes.holes[0] without a check, so there must be at least one hole. Only the first
         * two holes affect the tint, and with a single hole the reference gap defaults to 9.
         */
        public static int blendColor(Vector position, int originalColor, BallHoleSet holes) {
            Intrinsics.checkNotNullParameter(position, "posicion");
            Intrinsics.checkNotNullParameter(holes, "agujeros");
            Vector colorBola = toChannels(originalColor);
            Vector colorHole1 = toChannels(holes.holes[0].paint.getColor());
            Vector colorHole2;
            if (holes.holeCount <= 1) {
                // This placeholder is never used, because the second blend below also requires
                // holeCount > 1.
                colorHole2 = new Vector(new Integer[]{Integer.valueOf(0)});
            } else {
                colorHole2 = toChannels(holes.holes[1].paint.getColor());
            }
            float dist1 = position.minus(holes.holes[0].position).length();
            float dist2 = 0.0f;
            if (holes.holeCount > 1) {
                dist2 = position.minus(holes.holes[1].position).length();
            }
            float holeGap = 9.0f;
            if (holes.holeCount > 1) {
                // The 0.01 floor stops coinciding holes from causing a division by zero in the
                // weights below.
                holeGap = Math.max(0.01f, (holes.holes[1].position.minus(holes.holes[0].position)).length());
            }
            int color = toColor(colorBola);
            // Shift the ball colour towards a hole's colour as the ball gets close to it
            if (dist1 < holeGap / 2.0f) {
                // weight1 is the ball colour's share, (2 * dist1 / holeGap)². With holeGap 4 and
                // dist1 1 it is 0.25, giving 25% ball colour and 75% hole colour. At the hole
                // centre, the point takes the hole's colour fully.
                float weight1 = Math.min(1.0f, (float) Math.pow((double) ((dist1 * 2.0f) / holeGap), 2));
                color = toColor(((colorBola.scale(weight1)).plus(colorHole1.scale(1.0f - weight1))));
            }
            // When this blend applies, it replaces the first result instead of mixing with it,
            // since both start from colorBola.
            if (holes.holeCount > 1 && dist2 < holeGap / 2.0f) {
                float weight2 = Math.min(1.0f, (float) Math.pow((double) ((2.0f * dist2) / holeGap), 2));
                color = toColor(((colorBola.scale(weight2)).plus(colorHole2.scale(1.0f - weight2))));
            }
            return color;
        }

        /**
         * Splits a colour into its (alpha, red, green, blue) channels.
         */
        private static Vector toChannels(int color) {
            return new Vector(new Float[]{(float) Color.alpha(color), (float) Color.red(color),
                    (float) Color.green(color), (float) Color.blue(color)});
        }

        /**
         * Joins (alpha, red, green, blue) channels back into a colour, so toColor(toChannels(c)) == c.
         */
        private static int toColor(Vector channels) {
            return Color.argb(MathKt.roundToInt(channels.get(0)), MathKt.roundToInt(channels.get(1)),
                    MathKt.roundToInt(channels.get(2)), MathKt.roundToInt(channels.get(3)));
        }
    }
}
