/*
 * Converts points between a 9-by-16 design grid and screen pixels, fitting the grid inside the
 * screen and centring it. Each conversion recomputes the static scale, which CircleDrawer also
 * reads for radii and stroke widths.
 */
package trajectory.ui;

import math.Vector;

public final class ScaledPoint extends Vector {

    /**
     * Shared by every instance and overwritten on each conversion; it starts at 1 before the first
     * conversion.
     */
    public static float scale = 1;
    public final ContextoUI uiContext;

    public ScaledPoint(ContextoUI uiContext, Float[] values) {
        super(values);
        this.uiContext = uiContext;
    }

    // Maps a point on the 9x16 design grid to centred screen pixels
    public final ScaledPoint toScreen(){
        final ScaledPoint punto = new ScaledPoint(uiContext, (Float[]) components.clone());
        final int widthBorder = 9;
        final int heightBorder = 16;
        // For example, on a 1080x2340 screen 1080/9=120 and 2340/16=146.25, so scale is 120. The
        // grid then spans 1920 pixels in height, leaving 210 above and below, so grid point (4.5,
        // 8) maps to (540, 1170).
        scale = Math.min(uiContext.getScreenWidth() / (float)(widthBorder),
                uiContext.getScreenHeight() / (float)(heightBorder));
        punto.set(0, punto.get(0).floatValue() * scale);
        punto.set(1, punto.get(1).floatValue() * scale);
        punto.set(0,
                punto.get(0).floatValue() + (uiContext.getScreenWidth() - scale * (float)(widthBorder) ) / 2);
        punto.set(1,
                punto.get(1).floatValue() + (uiContext.getScreenHeight() - scale * (float)(heightBorder) ) / 2);

        return punto;
    }

    // Maps screen pixels back to a point on the 9x16 design grid
    public final ScaledPoint toWorld(){
        final ScaledPoint punto = new ScaledPoint(uiContext, (Float[]) components.clone());
        final int widthBorder = 9;
        final int heightBorder = 16;
        scale = Math.min(uiContext.getScreenWidth() / (float)(widthBorder),
                uiContext.getScreenHeight() / (float)(heightBorder));
        // Reverses toScreen in the opposite order, subtracting the centring offset before dividing
        // by scale.
        punto.set(0,
                punto.get(0).floatValue() - (uiContext.getScreenWidth() - scale * (float)(widthBorder) ) / 2);
        punto.set(1,
                punto.get(1).floatValue() - (uiContext.getScreenHeight() - scale * (float)(heightBorder) ) / 2);
        punto.set(0, punto.get(0).floatValue() / scale);
        punto.set(1, punto.get(1).floatValue() / scale);

        return punto;
    }
}
