// Stand-in for kotlin's null check of an enum parameter passed as its number, where 0 stands for
// null; hands on to kotlin-stdlib's Intrinsics.
package a3;

import kotlin.jvm.internal.Intrinsics;

public final class e_2 {
    public static void g(int value, String parameterName) {
        if (value == 0) {
            Intrinsics.checkNotNullParameter(null, parameterName);
        }
    }
}
