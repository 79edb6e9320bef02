/*
 * Abstract source of random ints, floats and bit strings, with nextIntBelow built on nextInt and
 * nextBits. Default forwards every call to Implementation, a per-thread source, so callers share
 * one static entry point.
 */
package util.random;

import java.io.Serializable;

public abstract class RandomBase {
    /**
     * The instance that callers in this document use, such as RandomBase.Default.nextFloat().
     */
    public static final SerializableRandom Default = new SerializableRandom();
    public static final RandomBase Implementation = new ThreadLocalRandomSource();

    public static final class SerializableRandom extends RandomBase implements Serializable {
        @Override // util.random.RandomBase
        public final int nextBits(int bitCount) {
            return RandomBase.Implementation.nextBits(bitCount);
        }

        @Override // util.random.RandomBase
        public final float nextFloat() {
            return RandomBase.Implementation.nextFloat();
        }

        @Override // util.random.RandomBase
        public final int nextInt() {
            return RandomBase.Implementation.nextInt();
        }

        @Override // util.random.RandomBase
        public final int nextIntBelow(int until) {
            return RandomBase.Implementation.nextIntBelow(until);
        }
    }

    public abstract int nextBits(int bitCount);

    public abstract float nextFloat();

    public abstract int nextInt();

    public int nextIntBelow(int until) {
        if (until > 0) {
            int range = until;
            if (range <= 0 && range != Integer.MIN_VALUE) {
                int candidate;
                do {
                    candidate = nextInt();
                } while (candidate < 0 || candidate >= until);
                return candidate;
            }
            int value;
            // For example, with until 8: 8 & -8 == 8, so nextBits(3) returns 0 to 7.
            if ((-range & range) == range) {
                // power of two: the high bits are already uniform
                value = nextBits(31 - Integer.numberOfLeadingZeros(range));
            } else {
                // reject values from the incomplete last block to avoid bias
                int bits;
                do {
                    // The unsigned shift leaves a non-negative 31-bit value; the loop test
                    // overflows below zero only when bits lies above the largest multiple of
                    // range.
                    bits = nextInt() >>> 1;
                    value = bits % range;
                } while (range - 1 + (bits - value) < 0);
            }
            return value;
        }
        // An until of 0 or less throws; nextIntBelow(0) reports the range [0, 0).
        throw new IllegalArgumentException("Random range is empty: [" + 0 + ", " + until + ").");
    }
}
