/*
 * Describes objects that draw themselves on a canvas, with a helper that renders one only when its
 * isVisible returns true.
 */
package trajectory.ui;

import android.graphics.Canvas;

public interface Renderable {

    boolean isVisible();

    void render(ContextoUI contextUi, Canvas canvas);

    final class RenderableUtil {

        public static void renderIfVisible(Renderable renderable, ContextoUI contextUi, Canvas canvas) {
            if (renderable.isVisible()) {
                renderable.render(contextUi, canvas);
            }
        }
    }
}
