/*
 * Helper widget for the ConstraintLayout solver. addToSolver first creates variables for all four
 * of the barrier's own anchors. For the side chosen by barrierType, it then adds to each counted
 * referenced widget one inequality row and one equality of strength mode, both between the
 * barrier's anchor and the widget's anchor on that side. Finally it collapses the barrier to zero
 * width or height and attaches it to the parent. mWidgets and mWidgetsCount are inherited from
 * HelperWidget and must be filled before addToSolver runs.
 */
package ui.constraint;

import androidx.constraintlayout.core.ArrayRow;
import androidx.constraintlayout.core.LinearSystem;
import androidx.constraintlayout.core.SolverVariable;
import androidx.constraintlayout.core.widgets.ConstraintAnchor;
import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.HelperWidget;

/**
 * Prints as "[Barrier]" plus the names of the referenced widgets; addToSolver ties side
 * barrierType of the referenced widgets mWidgets[0..mWidgetsCount) to one line.
 */
public final class Barrier extends HelperWidget {
    /**
     * Index into mListAnchors, used both for the barrier's own anchor and for the matching anchor
     * of every referenced widget.
     */
    public int barrierType = 0;

    /**
     * With the default true, every referenced widget counts, whatever its allowedInBarrier
     * returns.
     */
    public boolean allowsGoneWidget = true;

    /**
     * Added to the offset in both the inequality row and the equality of every counted widget.
     */
    public int margin = 0;

    @Override
    public final boolean allowedInBarrier() {
        return true;
    }

    @Override
    public final void addToSolver(LinearSystem system, boolean optimize) {
        // Sides 0 and 1 use the left and right anchors, and sides 2 and 3 the top and bottom ones.
        ConstraintAnchor[] anchors = this.mListAnchors;
        // The anchor list is refilled on every call, so its slots point at this widget's own
        // anchors before any variable is created.
        anchors[0] = this.mLeft;
        anchors[2] = this.mTop;
        anchors[1] = this.mRight;
        anchors[3] = this.mBottom;
        int i = 0;
        // Variables for all own anchors are created first, because the rows below read them back
        // through getSolverVariable.
        while (i < this.mListAnchors.length) {
            ConstraintAnchor anchor = this.mListAnchors[i];
            system.createObjectVariable(anchor);
            i++;
        }
        int side = this.barrierType;
        // A barrierType outside 0..3 creates only the anchor variables and adds no constraints.
        if (side >= 0 && side < 4) {
            // main is the barrier's own anchor on the chosen side; every row added below starts
            // from its solver variable.
            ConstraintAnchor main = this.mListAnchors[side];
            int index = 0;
            boolean used = false;
            // Look for a referenced widget that stretches along the barrier's axis
            while (true) {
                if (index >= this.mWidgetsCount) {
                    break;
                }
                ConstraintWidget widget = this.mWidgets[index];
                // When allowsGoneWidget is false, only widgets allowed in a barrier count, here
                // and in the constraint loop below.
                if ((this.allowsGoneWidget || widget.allowedInBarrier()) && (((side == 0 || side == 1) && widget.mListDimensionBehaviors[0] == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT && widget.mLeft.mTarget != null && widget.mRight.mTarget != null) || ((side == 2 || side == 3) && widget.mListDimensionBehaviors[1] == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT && widget.mTop.mTarget != null && widget.mBottom.mTarget != null))) {
                    // One match is enough: the search stops at the first stretching widget, and
                    // used then rules out the centred-only case.
                    used = true;
                    break;
                }
                index = index + 1;
            }
            // These flags only matter when the search above found no stretching widget.
            boolean horizontalCentered = this.mLeft.hasCenteredDependents() || this.mRight.hasCenteredDependents();
            boolean verticalCentered = this.mTop.hasCenteredDependents() || this.mBottom.hasCenteredDependents();
            boolean centeredOnly = false;
            if (!used) {
                // Sides 0 and 1 check the horizontal flag and sides 2 and 3 the vertical one; for
                // example, barrierType 2 with a centred dependent on mBottom sets centeredOnly.
                if ((side == 0 && horizontalCentered) || ((side == 2 && verticalCentered) || ((side == 1 && horizontalCentered) || (side == 3 && verticalCentered)))) {
                    centeredOnly = true;
                }
            }
            // The strength becomes STRENGTH_EQUALITY when no stretching widget was found but this
            // barrier's own anchors on that axis have centered dependents.
            int mode = SolverVariable.STRENGTH_HIGHEST;
            if (centeredOnly) {
                mode = SolverVariable.STRENGTH_EQUALITY;
            }
            for (int widgetIndex = 0; widgetIndex < this.mWidgetsCount; widgetIndex++) {
                ConstraintWidget widget = this.mWidgets[widgetIndex];
                if (this.allowsGoneWidget || widget.allowedInBarrier()) {
                    // Variable for the widget's anchor on the same side as the barrier, for
                    // example its right anchor when barrierType is 1.
                    SolverVariable to = system.createObjectVariable(widget.mListAnchors[this.barrierType]);
                    ConstraintAnchor[] widgetAnchors = widget.mListAnchors;
                    int anchorSide = this.barrierType;
                    ConstraintAnchor target = widgetAnchors[anchorSide].mTarget;
                    int j = 0;
                    // An anchor's margin counts only when that anchor targets this barrier.
                    if (target != null && target.mOwner == this) {
                        // j is that anchor's own margin; for example, a widget whose right anchor
                        // targets this barrier with margin 3 gives j = 3, while an anchor aimed at
                        // anything else gives 0.
                        j = widgetAnchors[anchorSide].mMargin + 0;
                    }
                    // Sides 0 and 2 use createRowLowerThan with margin - j, and sides 1 and 3
                    // createRowGreaterThan with margin + j, e.g. margin 8 and j 3 give 5 or 11.
                    if (anchorSide == 0 || anchorSide == 2) {
                        ArrayRow row = system.createRow();
                        SolverVariable from = main.getSolverVariable();
                        int lowerMargin = this.margin - j;
                        // Each row gets its own slack variable of strength STRENGTH_NONE, which
                        // makes the row an inequality rather than an equality.
                        SolverVariable slack = system.createSlackVariable();
                        slack.strength = SolverVariable.STRENGTH_NONE;
                        row.createRowLowerThan(from, to, slack, lowerMargin);
                        system.addConstraint(row);
                    } else {
                        ArrayRow row2 = system.createRow();
                        SolverVariable from2 = main.getSolverVariable();
                        int upperMargin = this.margin + j;
                        SolverVariable slack2 = system.createSlackVariable();
                        slack2.strength = SolverVariable.STRENGTH_NONE;
                        row2.createRowGreaterThan(from2, to, slack2, upperMargin);
                        system.addConstraint(row2);
                    }
                    // Besides the inequality, this equality of strength mode pulls the barrier
                    // onto the widget's anchor at offset margin + j, even on sides 0 and 2, where
                    // the inequality used margin - j; margin 8 and j 3 give 5 there and 11 here.
                    system.addEquality(main.getSolverVariable(), to, this.margin + j, mode);
                }
            }
            // Pins the opposite edge to the main side, then ties it to the parent's anchors.
            int finalSide = this.barrierType;
            // Side 0 pulls the left edge at STRENGTH_HIGHEST toward the parent's right and side 1
            // toward the parent's left; sides 2 and 3 do the same with the parent's bottom and
            // top, and the STRENGTH_NONE equality names the parent's other edge.
            if (finalSide == 0) {
                SolverVariable right = this.mRight.getSolverVariable();
                SolverVariable left = this.mLeft.getSolverVariable();
                // Fixing the opposite edge equal to the main one gives the barrier zero width; in
                // the vertical cases it gives zero height.
                system.addEquality(right, left, 0, SolverVariable.STRENGTH_FIXED);
                system.addEquality(left, this.mParent.mRight.getSolverVariable(), 0, SolverVariable.STRENGTH_HIGHEST);
                system.addEquality(this.mLeft.getSolverVariable(), this.mParent.mLeft.getSolverVariable(), 0, SolverVariable.STRENGTH_NONE);
            } else if (finalSide == 1) {
                SolverVariable left = this.mLeft.getSolverVariable();
                SolverVariable right = this.mRight.getSolverVariable();
                system.addEquality(left, right, 0, SolverVariable.STRENGTH_FIXED);
                system.addEquality(this.mLeft.getSolverVariable(), this.mParent.mLeft.getSolverVariable(), 0, SolverVariable.STRENGTH_HIGHEST);
                system.addEquality(this.mLeft.getSolverVariable(), this.mParent.mRight.getSolverVariable(), 0, SolverVariable.STRENGTH_NONE);
            } else if (finalSide == 2) {
                SolverVariable bottom = this.mBottom.getSolverVariable();
                SolverVariable top = this.mTop.getSolverVariable();
                system.addEquality(bottom, top, 0, SolverVariable.STRENGTH_FIXED);
                system.addEquality(top, this.mParent.mBottom.getSolverVariable(), 0, SolverVariable.STRENGTH_HIGHEST);
                system.addEquality(this.mTop.getSolverVariable(), this.mParent.mTop.getSolverVariable(), 0, SolverVariable.STRENGTH_NONE);
            } else if (finalSide == 3) {
                SolverVariable top = this.mTop.getSolverVariable();
                SolverVariable bottom = this.mBottom.getSolverVariable();
                system.addEquality(top, bottom, 0, SolverVariable.STRENGTH_FIXED);
                system.addEquality(this.mTop.getSolverVariable(), this.mParent.mTop.getSolverVariable(), 0, SolverVariable.STRENGTH_HIGHEST);
                system.addEquality(this.mTop.getSolverVariable(), this.mParent.mBottom.getSolverVariable(), 0, SolverVariable.STRENGTH_NONE);
            }
        }
    }

    @Override
    public final String toString() {
        // The barrier's own debug name goes before the brace, and the names are joined with a
        // comma and a space, for example "[Barrier] b {w1, w2}".
        String result = "[Barrier] " + this.getDebugName() + " {";
        // Only the first mWidgetsCount slots are printed, the same range addToSolver reads.
        for (int i = 0; i < this.mWidgetsCount; i++) {
            ConstraintWidget widget = this.mWidgets[i];
            if (i > 0) {
                result = result + ", ";
            }
            result = result + widget.getDebugName();
        }
        return result + "}";
    }
}
