/*
 * Lays out two widgets in one container with a left and a right Barrier over both, then checks
 * each barrier's position and its toString. It runs under plain JUnit, since the constraint solver
 * needs no Android.
 */
package ui.constraint;

import static org.junit.Assert.assertEquals;

import androidx.constraintlayout.core.widgets.ConstraintAnchor;
import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer;

import org.junit.Test;

public class BarrierTest {
    /**
     * Each widget is 20 high, pinned to the container's top and offset from its left edge by left.
     */
    private static ConstraintWidget widget(ConstraintWidgetContainer root, String name, int left, int width) {
        ConstraintWidget widget = new ConstraintWidget(width, 20);
        widget.setDebugName(name);
        widget.connect(ConstraintAnchor.Type.LEFT, root, ConstraintAnchor.Type.LEFT, left);
        widget.connect(ConstraintAnchor.Type.TOP, root, ConstraintAnchor.Type.TOP, 0);
        root.add(widget);
        return widget;
    }

    private static Barrier barrier(ConstraintWidgetContainer root, int side, int margin, ConstraintWidget... widgets) {
        Barrier barrier = new Barrier();
        barrier.setDebugName("barrier" + side);
        barrier.barrierType = side;
        barrier.margin = margin;
        for (ConstraintWidget widget : widgets) {
            barrier.add(widget);
        }
        root.add(barrier);
        return barrier;
    }

    @Test
    public void holdsItsSideAtTheOuterEdgeOfItsWidgetsWithItsMargin() {
        ConstraintWidgetContainer root = new ConstraintWidgetContainer(0, 0, 1000, 1000);
        ConstraintWidget a = widget(root, "A", 100, 200);
        ConstraintWidget b = widget(root, "B", 50, 100);
        // A covers 100 to 300 and B covers 50 to 150. The left barrier sits at the leftmost edge
        // 50 plus margin 5, giving 55, and the right one at 300 plus margin 7, giving 307.
        Barrier left = barrier(root, 0, 5, a, b);
        Barrier right = barrier(root, 1, 7, a, b);
        root.layout();

        assertEquals(55, left.getLeft());
        assertEquals(307, right.getLeft());
        assertEquals("[Barrier] barrier0 {A, B}", left.toString());
    }
}
