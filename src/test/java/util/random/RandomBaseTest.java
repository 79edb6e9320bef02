/*
 * Draws 1000 times from RandomBase.Default with a power-of-two bound, another bound and nextFloat,
 * checking that each value lies in its half-open range. Then checks that a bound of 0 throws with
 * an exact message.
 */
package util.random;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RandomBaseTest {
    @Test
    public void defaultStaysInItsRangeAndRefusesAnEmptyOne() {
        for (int i = 0; i < 1000; i++) {
            int powerOfTwo = RandomBase.Default.nextIntBelow(8);
            int other = RandomBase.Default.nextIntBelow(6);
            float fraction = RandomBase.Default.nextFloat();
            assertTrue(powerOfTwo >= 0 && powerOfTwo < 8);
            assertTrue(other >= 0 && other < 6);
            assertTrue(fraction >= 0f && fraction < 1f);
        }
        IllegalArgumentException refused = assertThrows(IllegalArgumentException.class,
                () -> RandomBase.Default.nextIntBelow(0));
        // The message text is compared whole, so rewording it breaks this test.
        assertEquals("Random range is empty: [0, 0).", refused.getMessage());
    }
}
