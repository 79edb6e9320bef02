/*
 * Robolectric tests of the ball simulation: where Trajectory.simulate stops, how
 * TrajectoryColors.blendColor tints the ball by its distance to a hole, the tolerance of
 * BallHoleSet.overlaps, and whether LevelLoader accepts every level of every scenario. The last
 * test swaps in resources that count open raw-resource streams. It also replaces the thread-local
 * Random used through RandomBase, so each draw picks a level chosen by the test.
 */
package app.game.ball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.graphics.Color;

import com.minevan.trajectorymatch.soporte.Menu;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import trajectory.ui.ContextoUI;
import trajectory.ui.Scenario;

import util.random.RandomBase;
import util.random.ThreadLocalRandomSource;

@RunWith(RobolectricTestRunner.class)
public class TrajectoryTest {
    /** A ball at (4.5, 8) moving with the given velocity, and one hole that does not pull. */
    private static Trajectory straightPath(float velocityY, float holeY) {
        BallPainter ball = new BallPainter();
        ball.startPosition.set(0, 4.5f);
        ball.startPosition.set(1, 8f);
        ball.startVelocity.set(1, velocityY);
        ball.radius = 0.2f;
        BallHoleSet holes = new BallHoleSet(1, true);
        holes.holes[0].position.set(0, 4.5f);
        holes.holes[0].position.set(1, holeY);
        holes.holes[0].radius = 0.5f;
        // Density 0 is what keeps the hole from pulling, so the path stays a straight vertical
        // line at x 4.5.
        holes.holes[0].density = 0f;
        Trajectory trajectory = new Trajectory(ball, holes, 1);
        trajectory.simulate();
        return trajectory;
    }

    @Test
    public void simulateStopsAtTheFieldsEdgeAndAtAHolesRim() {
        // One unit a step: y = 24 is the last point in the field.
        Trajectory leaves = straightPath(100f, -5f);
        // Starting at y 8, sixteen one-unit steps reach 24, so lastIndex is 16 and the path length
        // is 16; the hole at y -5 lies behind the ball and is never reached.
        assertEquals(16, leaves.lastIndex);
        assertEquals(24f, leaves.posiciones[16].get(1), 1e-4f);
        assertEquals(16f, leaves.totalLength(), 1e-3f);

        // 0.1 a step: the ball touches the hole at 12.05 once its centre passes 11.35.
        Trajectory hits = straightPath(10f, 12.05f);
        // Contact needs a centre distance below 0.5 + 0.2 = 0.7, that is y above 11.35; index 33
        // is y 8 + 3.3 = 11.3, the last sample before that.
        assertEquals(33, hits.lastIndex);
        assertEquals(11.3f, hits.posiciones[33].get(1), 1e-4f);
    }

    @Test
    public void blendColorMovesTheBallsColourTowardANearHole() {
        BallHoleSet holes = new BallHoleSet(1, true);
        holes.holes[0].position.set(0, 4.5f);
        holes.holes[0].position.set(1, 8f);
        holes.holes[0].paint.setColor(Color.RED);
        BallPainter ball = new BallPainter();

        ball.position.set(0, 4.5f);
        ball.position.set(1, 8f);
        // A ball on the hole's centre takes the hole's colour in full.
        assertEquals(Color.RED, Trajectory.TrajectoryColors.blendColor(ball.position, Color.WHITE, holes));
        // Half way to 4.5 the ball keeps a quarter of its own colour.
        ball.position.set(0, 2.25f);
        // A quarter of white plus three quarters of red: green and blue become 255 × 0.25 ≈ 64,
        // while red stays 255.
        assertEquals(Color.rgb(255, 64, 64), Trajectory.TrajectoryColors.blendColor(ball.position, Color.WHITE, holes));
        ball.position.set(0, 0f);
        // At 4.5 from the hole's centre the hole no longer tints the ball, so it keeps its own
        // white.
        assertEquals(Color.WHITE, Trajectory.TrajectoryColors.blendColor(ball.position, Color.WHITE, holes));
    }

    @Test
    public void overlapsAllowsEachHole027FromItsMatch() {
        BallHoleSet a = new BallHoleSet(2, true);
        BallHoleSet b = new BallHoleSet(2, false);
        b.holes[1].position.set(0, 0.26f);
        // Only hole 1 of b is moved, along x, with everything else left as constructed: 0.26 still
        // overlaps and 0.28 does not, which brackets the 0.27 named in the test.
        assertTrue(a.overlaps(b));
        b.holes[1].position.set(0, 0.28f);
        assertFalse(a.overlaps(b));
    }

    /**
     * Every level of every scenario's file passes LevelLoader's checks at the first try, and each
     * load closes the level file it opened.
     */
    @Test
    public void everyLevelPassesTheLoadersChecks() {
        Context app = RuntimeEnvironment.getApplication();
        // One-element arrays let the anonymous classes below change the counts, since captured
        // locals must be effectively final.
        int[] streamsOpen = {0};
        // Resources over the app's assets whose openRawResource raises the counter for every
        // stream it opens, while each stream's close lowers it again.
        Resources resources = new Resources(app.getAssets(), app.getResources().getDisplayMetrics(),
                app.getResources().getConfiguration()) {
            @Override
            public InputStream openRawResource(int id) {
                streamsOpen[0]++;
                return new FilterInputStream(super.openRawResource(id)) {
                    @Override
                    public void close() throws IOException {
                        streamsOpen[0]--;
                        super.close();
                    }
                };
            }
        };
        // ContextoUI gets a wrapper whose getResources returns the counting Resources; the null
        // views are enough for loading levels.
        ContextoUI contexto = new ContextoUI(new ContextWrapper(app) {
            @Override
            public Resources getResources() {
                return resources;
            }
        }, null, null);
        // The cast requires RandomBase.Implementation to be a ThreadLocalRandomSource; setting its
        // storage for this thread makes the loader draw from the Random below.
        ThreadLocal<Random> source = ((ThreadLocalRandomSource) RandomBase.Implementation).implStorage;
        int[] level = {0};
        int[] draws = {0};
        // For a level count that is no power of two, nextIntBelow takes nextInt() >>> 1.
        source.set(new Random() {
            @Override
            public int nextInt() {
                draws[0]++;
                // Doubling cancels the >>> 1 shift, so the draw lands on level[0]; for example,
                // level 3 returns 6, which becomes 3.
                return level[0] * 2;
            }
        });
        try {
            for (Scenario escenario : Menu.escenarios) {
                LevelLoader loader = null;
                // Six levels per scenario: the first is loaded through the constructor and the
                // rest through load on the same loader.
                for (level[0] = 0; level[0] < 6; level[0]++) {
                    draws[0] = 0;
                    if (loader == null) {
                        loader = new LevelLoader(contexto, escenario.fileName);
                    } else {
                        loader.load(contexto, escenario.fileName);
                    }
                    // Exactly one draw means the loader accepted the drawn level without drawing
                    // again.
                    assertEquals(escenario + " level " + level[0], 1, draws[0]);
                    // Zero open streams means every level file opened during the load was closed
                    // before it returned.
                    assertEquals(0, streamsOpen[0]);
                }
            }
        } finally {
            // In finally, so this thread's default random source comes back even when an assertion
            // fails.
            source.remove();
        }
    }
}
