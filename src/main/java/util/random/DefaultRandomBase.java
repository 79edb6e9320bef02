/*
 * Implements RandomBase on a java.util.Random that subclasses supply through platformRandom, which
 * is fetched again for every draw.
 */
package util.random;

import java.util.Random;

public abstract class DefaultRandomBase extends RandomBase {
    @Override // util.random.RandomBase
    public final int nextBits(int bitCount) {
        // Keeps the top bitCount bits; the (-bitCount)>>31 mask is all ones when bitCount is above
        // 0 and zero when it is 0, so nextBits(0) returns 0.
        return (-bitCount) >> 31 & (platformRandom().nextInt() >>> (32 - bitCount));
    }

    @Override // util.random.RandomBase
    public final float nextFloat() {
        return platformRandom().nextFloat();
    }

    @Override // util.random.RandomBase
    public final int nextInt() {
        return platformRandom().nextInt();
    }

    public abstract Random platformRandom();
}
