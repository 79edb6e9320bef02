/*
 * Gives each thread its own java.util.Random, created on that thread's first draw, so threads do
 * not share one generator.
 */
package util.random;

import java.util.Random;

import kotlin.jvm.internal.Intrinsics;

public final class ThreadLocalRandomSource extends DefaultRandomBase {
    /**
     * Each source instance has its own storage; RandomBase.Implementation holds the instance that
     * the rest of the code uses.
     */
    public final ImplStorage implStorage = new ImplStorage();

    @Override // util.random.DefaultRandomBase
    public final Random platformRandom() {
        Object obj = this.implStorage.get();
        Intrinsics.checkNotNullExpressionValue(obj, "implStorage.get()");
        return (Random) obj;
    }

    private static final class ImplStorage extends ThreadLocal<Random> {
        @Override // java.lang.ThreadLocal
        public Random initialValue() {
            // Runs once per thread, the first time that thread calls get.
            return new Random();
        }
    }
}
