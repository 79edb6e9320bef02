// Stand-in for core's ViewCompat: a is its map of view animators, e_2 hands the padding calls on.
package g0;

import android.view.View;

import androidx.core.view.ViewCompat;

import java.util.WeakHashMap;

public final class x_2 {
    public static final WeakHashMap<View, h0_2> a = new WeakHashMap<>();

    public static final class e_2 {
        public static int e(View view) {
            return ViewCompat.getPaddingEnd(view);
        }

        public static int f(View view) {
            return ViewCompat.getPaddingStart(view);
        }

        public static void k(View view, int start, int top, int end, int bottom) {
            ViewCompat.setPaddingRelative(view, start, top, end, bottom);
        }
    }
}
