package q;

import androidx.constraintlayout.core.ArrayRow;
import androidx.constraintlayout.core.LinearSystem;
import androidx.constraintlayout.core.SolverVariable;
import androidx.constraintlayout.core.widgets.ConstraintAnchor;
import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.HelperWidget;

/**
 * Prints as "[Barrier]" plus the names of the referenced widgets; b ties side g0 of the referenced
 * widgets e0[0..f0) to one line.
 */
public final class a_2 extends HelperWidget {
    public int g0 = 0;

    public boolean h0 = true;

    public int i0 = 0;

    @Override
    public final boolean allowedInBarrier() {
        return true;
    }

    @Override
    public final void addToSolver(LinearSystem system, boolean optimize) {
        // G is ordered y, A, z, B, so sides 0 and 1 use y and A, and sides 2 and 3 use z and B.
        ConstraintAnchor[] anchors = this.mListAnchors;
        anchors[0] = this.mLeft;
        anchors[2] = this.mTop;
        anchors[1] = this.mRight;
        anchors[3] = this.mBottom;
        int i = 0;
        while (i < this.mListAnchors.length) {
            ConstraintAnchor anchor = this.mListAnchors[i];
            system.createObjectVariable(anchor);
            i++;
        }
        int side = this.g0;
        // A g0 outside 0..3 creates only the anchor variables and adds no constraints.
        if (side >= 0 && side < 4) {
            ConstraintAnchor main = this.mListAnchors[side];
            int i3 = 0;
            boolean used = false;
            // Look for a referenced widget that stretches along the barrier's axis
            while (true) {
                if (i3 >= this.mWidgetsCount) {
                    break;
                }
                ConstraintWidget doc = this.mWidgets[i3];
                // When h0 is false, only widgets whose c() is true count, here and in the
                // constraint loop below.
                if ((this.h0 || doc.allowedInBarrier()) && (((side == 0 || side == 1) && doc.mListDimensionBehaviors[0] == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT && doc.mLeft.mTarget != null && doc.mRight.mTarget != null) || ((side == 2 || side == 3) && doc.mListDimensionBehaviors[1] == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT && doc.mTop.mTarget != null && doc.mBottom.mTarget != null))) {
                    used = true;
                    break;
                }
                i3 = i3 + 1;
            }
            boolean hasFancy = this.mLeft.hasCenteredDependents() || this.mRight.hasCenteredDependents();
            boolean hasFancy2 = this.mTop.hasCenteredDependents() || this.mBottom.hasCenteredDependents();
            boolean hasNo = false;
            if (!used) {
                if ((side == 0 && hasFancy) || ((side == 2 && hasFancy2) || ((side == 1 && hasFancy) || (side == 3 && hasFancy2)))) {
                    hasNo = true;
                }
            }
            // The last argument becomes 5 when no stretching widget was found but this barrier's
            // own anchors on that axis report e().
            int mode = 4;
            if (hasNo) {
                mode = 5;
            }
            for (int i4 = 0; i4 < this.mWidgetsCount; i4++) {
                ConstraintWidget widget = this.mWidgets[i4];
                if (this.h0 || widget.allowedInBarrier()) {
                    SolverVariable to = system.createObjectVariable(widget.mListAnchors[this.g0]);
                    ConstraintAnchor[] widgetAnchors = widget.mListAnchors;
                    int anchorSide = this.g0;
                    ConstraintAnchor target = widgetAnchors[anchorSide].mTarget;
                    int j = 0;
                    // An anchor's margin counts only when that anchor targets this barrier.
                    if (target != null && target.mOwner == this) {
                        j = widgetAnchors[anchorSide].mMargin + 0;
                    }
                    // Sides 0 and 2 use r.d with i0 - j, and sides 1 and 3 use r.c with i0 + j,
                    // e.g. i0 8 and j 3 give 5 or 11.
                    if (anchorSide == 0 || anchorSide == 2) {
                        ArrayRow r = system.createRow();
                        SolverVariable from = main.getSolverVariable();
                        int lowerMargin = this.i0 - j;
                        SolverVariable variable = system.createSlackVariable();
                        variable.strength = 0;
                        r.createRowLowerThan(from, to, variable, lowerMargin);
                        system.addConstraint(r);
                    } else {
                        ArrayRow r2 = system.createRow();
                        SolverVariable from2 = main.getSolverVariable();
                        int upperMargin = this.i0 + j;
                        SolverVariable variable2 = system.createSlackVariable();
                        variable2.strength = 0;
                        r2.createRowGreaterThan(from2, to, variable2, upperMargin);
                        system.addConstraint(r2);
                    }
                    system.addEquality(main.getSolverVariable(), to, this.i0 + j, mode);
                }
            }
            // Pins the opposite edge to the main side with 8, then ties it to parent K's anchors
            // with 4 and 0.
            int finalSide = this.g0;
            if (finalSide == 0) {
                SolverVariable end = this.mRight.getSolverVariable();
                SolverVariable start = this.mLeft.getSolverVariable();
                system.addEquality(end, start, 0, 8);
                system.addEquality(start, this.mParent.mRight.getSolverVariable(), 0, 4);
                system.addEquality(this.mLeft.getSolverVariable(), this.mParent.mLeft.getSolverVariable(), 0, 0);
            } else if (finalSide == 1) {
                SolverVariable from = this.mLeft.getSolverVariable();
                SolverVariable variable = this.mRight.getSolverVariable();
                system.addEquality(from, variable, 0, 8);
                system.addEquality(this.mLeft.getSolverVariable(), this.mParent.mLeft.getSolverVariable(), 0, 4);
                system.addEquality(this.mLeft.getSolverVariable(), this.mParent.mRight.getSolverVariable(), 0, 0);
            } else if (finalSide == 2) {
                SolverVariable variable3 = this.mBottom.getSolverVariable();
                SolverVariable top = this.mTop.getSolverVariable();
                system.addEquality(variable3, top, 0, 8);
                system.addEquality(top, this.mParent.mBottom.getSolverVariable(), 0, 4);
                system.addEquality(this.mTop.getSolverVariable(), this.mParent.mTop.getSolverVariable(), 0, 0);
            } else if (finalSide == 3) {
                SolverVariable variable4 = this.mTop.getSolverVariable();
                SolverVariable variable5 = this.mBottom.getSolverVariable();
                system.addEquality(variable4, variable5, 0, 8);
                system.addEquality(this.mTop.getSolverVariable(), this.mParent.mTop.getSolverVariable(), 0, 4);
                system.addEquality(this.mTop.getSolverVariable(), this.mParent.mBottom.getSolverVariable(), 0, 0);
            }
        }
    }

    @Override
    public final String toString() {
        String result = "[Barrier] " + this.getDebugName() + " {";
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
