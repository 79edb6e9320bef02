/*
 * Runs on a 1080 by 2400 dp screen at mdpi, where a dp is one pixel. Checks the screen points
 * ScaledPoint gives for fixed world points, the world points it gives back, and the static scale
 * of 120.
 */
package trajectory.ui;

import static org.junit.Assert.assertEquals;

import math.Vector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1080dp-h2400dp-mdpi")
public class ScaledPointTest {
    @Test
    public void toScreenAndToWorldInvertEachOther() {
        ContextoUI contexto = new ContextoUI(RuntimeEnvironment.getApplication(), null, null);
        Vector screen = new ScaledPoint(contexto, new Float[]{4.5f, 8f}).toScreen();
        assertEquals(540f, screen.get(0), 1e-3f);
        assertEquals(1200f, screen.get(1), 1e-3f);
        // scale is a static field, read here after toScreen has run.
        assertEquals(120f, ScaledPoint.scale, 0f);
        Vector world = new ScaledPoint(contexto, new Float[]{60f, 480f}).toWorld();
        assertEquals(0.5f, world.get(0), 1e-4f);
        assertEquals(2f, world.get(1), 1e-4f);
    }
}
