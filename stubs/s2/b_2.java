// Stand-in for kotlin-stdlib's Lazy: hands the initializer to LazyKt.lazy, which computes the value
// once, on the first a(), thread-safely.
package s2;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class b_2<T> {
    public final Lazy<Object> lazy;

    public b_2(z2.a_2 initializer) {
        lazy = LazyKt.lazy(initializer);
    }

    @SuppressWarnings("unchecked")
    public T a() {
        return (T) lazy.getValue();
    }
}
