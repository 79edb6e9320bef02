/*
 * Loads one level from a deflate-compressed text resource into a ball and a lazily created hole
 * set. load() reads and inflates the resource, takes the hole count from the header, then picks
 * random levels and simulates a Trajectory for each. A level is accepted when the path passes near
 * every hole, ends on the board, has a length within bounds and no holes overlap; after 10 tries
 * the last level read stays loaded. holeCount must be set before the first getHoleSet() call,
 * because that call sizes the set once.
 */
package app.game.ball;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.List;
import java.util.zip.Inflater;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.io.CloseableKt;
import kotlin.text.StringsKt;

import math.Vector;

import trajectory.ui.ContextoUI;

import util.random.RandomBase;

public final class LevelLoader {

    /**
     * The set is created on the first getHoleSet() and reused after that, so each attempt in
     * load() overwrites the same holes in place.
     */
    public final Lazy<BallHoleSet> holeSetHolder;
    public final BallPainter ball;

    /**
     * On first access this builds a Trajectory from ball and the hole set.
     */
    public final Lazy<Trajectory> trajectoryHolder;
    /**
     * Set by load() from the level header and read by HoleSetSupplier when the hole set is first
     * created.
     */
    public int holeCount;

    public LevelLoader(ContextoUI context, String file) {
        ball = new BallPainter();
        holeSetHolder = LazyKt.lazy(new HoleSetSupplier(this));
        trajectoryHolder = LazyKt.lazy(new BallSupplier(this));
        // Runs after both lazy holders exist, since load() calls getHoleSet().
        load(context, file);
    }

    @Override public String toString() {
        return "" + ball + getHoleSet();
    }

    public BallHoleSet getHoleSet() {
        return holeSetHolder.getValue();
    }

    /**
     * Reads the compressed level file from the raw resources and picks a random level
     * whose trajectory passes near every hole, trying at most 10 levels.
     */
    public void load(ContextoUI contextoui, String file) {
        // The resource is looked up by name in the "raw" type; try-with-resources closes the
        // stream even when parsing fails.
        try (InputStream input = contextoui.context.getResources().openRawResource(
                    contextoui.context.getResources().getIdentifier(
                            file, "raw", contextoui.context.getPackageName()))) {
            // The initial capacity is the larger of 8192 and the bytes available now.
            ByteArrayOutputStream output = new ByteArrayOutputStream(Math.max(8192, input.available()));
            byte[] data = new byte[8192];
            while (true) {
                int bytesRead = input.read(data);
                // read() returns -1 at end of stream, which ends the copy.
                if (bytesRead < 0) {
                    break;
                }
                output.write(data, 0, bytesRead);
            }
            byte[] compressed = output.toByteArray();
            Inflater inflater = new Inflater();
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            String levels;
            try {
                byte[] buffer = new byte[1024];
                inflater.setInput(compressed);
                int len = -1;
                // The whole input is given at once, so the loop runs until inflate() produces no
                // more output; the last, zero-length write adds nothing.
                while (len != 0) {
                    len = inflater.inflate(buffer);
                    outputStream.write(buffer, 0, len);
                }
                inflater.end();
                levels = outputStream.toString("UTF-8");
            } catch (Throwable inner) {
                // closeFinally closes outputStream with inner as the cause, then inner is
                // rethrown.
                try {
                    throw inner;
                } finally {
                    CloseableKt.closeFinally(outputStream, inner);
                }
            }
            CloseableKt.closeFinally(outputStream, null);
            List<String> lines = StringsKt.split(levels, new String[]{"\n"}, false, 0);
            int levelAmount = Integer.parseInt(lines.get(0));
            List<String> header = StringsKt.split((CharSequence) lines.get(1), new String[]{","}, false, 0);
            int linesPerLevel = Integer.parseInt(header.get(0));
            // The hole count that HoleSetSupplier reads.
            holeCount = Integer.parseInt(header.get(1));
            float picoFactor = Float.parseFloat(header.get(2));
            int attempts = 0;
            boolean accepted;
            do {
                attempts++;
                int nivel = RandomBase.Default.nextIntBelow(levelAmount) * linesPerLevel + 2;
                List<String> levelLines = lines.subList(nivel, nivel + linesPerLevel);

                // First five values describe the ball.
                List<String> ballLines = levelLines.subList(0, 5);
                // Ball lines in order: start x, start y, velocity x, velocity y, radius.
                ball.startPosition.set(0, Float.parseFloat(ballLines.get(0)));
                ball.startPosition.set(1, Float.parseFloat(ballLines.get(1)));
                ball.startVelocity.set(0, Float.parseFloat(ballLines.get(2)));
                ball.startVelocity.set(1, Float.parseFloat(ballLines.get(3)));
                ball.radius = Float.parseFloat(ballLines.get(4));

                // Then four values per hole: x, y, radius, density.
                BallHoleSet holeSet = getHoleSet();
                List<String> holeLines = levelLines.subList(5, levelLines.size());
                // This local takes the count from the set itself and shadows the field for this
                // loop.
                int holeCount = holeSet.holeCount;
                for (int index = 0; index < holeCount; index++) {
                    RingPaint hole = holeSet.holes[index];
                    List<String> values = holeLines.subList(index * 4, (index + 1) * 4);
                    hole.position.set(0, Float.parseFloat(values.get(0)));
                    hole.position.set(1, Float.parseFloat(values.get(1)));
                    hole.radius = Float.parseFloat(values.get(2));
                    hole.density = Float.parseFloat(values.get(3));
                }

                Trajectory trayectoria = new Trajectory(ball, getHoleSet(), 2);

                trayectoria.simulate();

                float energy = 0f;
                for (RingPaint hole : trayectoria.holes.holes) {
                    // Sum of density times radius squared over all holes.
                    energy += hole.density * hole.radius * hole.radius;
                }
                // Example: energy 0.72 gives 0.6 / 0.72 * 0.72 + 1 = 1.6, so the path may be at
                // most 1.6 * 50 = 80 long.
                float lengthLimit = energy * 0.6f / 0.72f + 1.0f;

                boolean valid = false;
                // Only a simulation that filled its point array up to the last slot is checked
                // further.
                if (trayectoria.lastIndex >= trayectoria.pointCount - 1) {
                    float length = trayectoria.totalLength();
                    BallHoleSet targets = trayectoria.holes;
                    float nearDistance;
                    // Example: two holes 4 apart with picoFactor 0.5 give nearDistance 2; a single
                    // hole uses 9 times picoFactor.
                    if (targets.holeCount > 1) {
                        nearDistance = targets.holes[1].position.minus(targets.holes[0].position).length() * picoFactor;
                    } else {
                        nearDistance = picoFactor * 9.0f;
                    }

                    // Every hole must be passed closely between 20% and 90% of the path.
                    boolean allHolesPassed = true;
                    for (RingPaint hole : trayectoria.holes.holes) {
                        boolean passed = false;
                        float travelled = 0f;
                        // travelled adds each segment's length; only points reached after 20% and
                        // before 90% of the length count. Example: length 20 checks points from 4
                        // to 18 along the path.
                        for (int step = 0; step < trayectoria.lastIndex; step++) {
                            travelled = trayectoria.posiciones[step + 1].minus(trayectoria.posiciones[step]).length() + travelled;
                            if (travelled < 0.2f * length) {
                                continue;
                            }
                            if (travelled > 0.9f * length) {
                                break;
                            }
                            if (hole.position.minus(trayectoria.posiciones[step]).length() < nearDistance) {
                                passed = true;
                                break;
                            }
                        }
                        if (!passed) {
                            allHolesPassed = false;
                            break;
                        }
                    }

                    if (allHolesPassed) {
                        // The path must end on the 9 x 16 board and stay on it for more than 80% of its points.
                        Vector end = trayectoria.posiciones[trayectoria.lastIndex];
                        boolean onBoard = false;
                        // The end point must lie strictly inside 0 < x < 9 and 0 < y < 16.
                        if (end.get(0) < 9.0f && end.get(0) > 0.0f && end.get(1) < 16.0f && end.get(1) > 0.0f) {
                            int inside = 0;
                            for (Vector point : trayectoria.posiciones) {
                                if (point.get(0) < 9.0f && point.get(0) > 0.0f
                                        && point.get(1) < 16.0f && point.get(1) > 0.0f) {
                                    inside++;
                                }
                            }
                            // The share counts every entry of posiciones. Example: 81 of 100
                            // points inside gives 0.81, which passes.
                            onBoard = (float) inside / trayectoria.posiciones.length > 0.8f;
                        }
                        // Total length must be at least 12.5 and at most lengthLimit * 50.
                        if (onBoard && !(trayectoria.totalLength() < 12.5f)
                                && !(trayectoria.totalLength() > lengthLimit * 25.0f * 2.0f)) {
                            valid = true;
                        }
                    }
                }

                accepted = false;
                if (valid) {
                    // Reject levels where holes overlap each other or the ball.
                    BallHoleSet solution = getHoleSet();
                    boolean overlapping;
                    // Overlap means a center distance no greater than the sum of the two radii;
                    // the checks cover holes 0 and 1 and ball.position.
                    if (solution.holeCount == 1) {
                        overlapping = solution.holes[0].position.minus(ball.position).length()
                                <= solution.holes[0].radius + ball.radius;
                    } else if (solution.holes[0].position.minus(solution.holes[1].position).length()
                            <= solution.holes[0].radius + solution.holes[1].radius) {
                        overlapping = true;
                    } else {
                        overlapping = solution.holes[0].position.minus(ball.position).length()
                                <= solution.holes[0].radius + ball.radius
                                || solution.holes[1].position.minus(ball.position).length()
                                <= solution.holes[1].radius + ball.radius;
                    }
                    accepted = !overlapping;
                }
            } while (!accepted && attempts < 10);
        } catch (Throwable t) {
            // Any failure, checked ones included, leaves load() as the same exception object.
            throw sneakyThrow(t);
        }
    }

    // Rethrows without wrapping, so checked exceptions pass through unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original throwable is thrown unwrapped.
        throw (T) thrown;
    }

}
