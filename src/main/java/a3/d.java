package a3;

import android.graphics.Color;
import android.view.View;

import com.google.android.material.color.MaterialColors;
import com.minevan.trajectorymatch.R;

import java.io.Closeable;

import math.Vector;

/**
 * Static helpers shared by the game and the material widgets.
 */
public final class d {
    /**
     * The MaterialRadioButton attributes, index 0 buttonTint and 1 useMaterialThemeColors.
     */
    public static final int[] Z = {R.attr.buttonTint, R.attr.useMaterialThemeColors};

    public static int G(float value) {
        return kotlin.math.MathKt.roundToInt(value);
    }

    public static void q(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }

    public static Vector p(Vector vector) {
        return new Vector(vector.components);
    }

    /**
     * Splits a colour into its (alpha, red, green, blue) channels.
     */
    public static Vector u(int color) {
        return new Vector(new Float[]{(float) Color.alpha(color), (float) Color.red(color),
                (float) Color.green(color), (float) Color.blue(color)});
    }

    /**
     * Joins (alpha, red, green, blue) channels back into a colour, so x(u(c)) == c.
     */
    public static int x(Vector channels) {
        return Color.argb(G(channels.get(0)), G(channels.get(1)), G(channels.get(2)), G(channels.get(3)));
    }

    public static int w(View view, int attribute) {
        return MaterialColors.getColor(view, attribute);
    }

    public static int C(int background, int overlay, float overlayAlpha) {
        return MaterialColors.layer(background, overlay, overlayAlpha);
    }
}
