// Stand-in for kotlin-stdlib's Lambda of no arguments, the base of the game's suppliers.
package a3;

import kotlin.jvm.internal.Lambda;

public abstract class g_2 extends Lambda<Object> {
    public g_2() {
        super(0);
    }
}
