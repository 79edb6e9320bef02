// Stand-in for kotlin-stdlib's Function0, whose invoke the decompiled code calls a().
package z2;

import kotlin.jvm.functions.Function0;

public interface a_2 extends Function0<Object> {
    Object a();

    @Override
    default Object invoke() {
        return a();
    }
}
