package q;

/**
 * Prints as "[Barrier]" plus the names of the referenced widgets; b ties side g0 of the referenced
 * widgets e0[0..f0) to one line.
 */
public final class a_2 extends i_2 {
    public int g0 = 0;

    public boolean h0 = true;

    public int i0 = 0;

    @Override
    public final boolean c() {
        return true;
    }

    @Override
    public final void b(p.d system) {
        // G is ordered y, A, z, B, so sides 0 and 1 use y and A, and sides 2 and 3 use z and B.
        c_2[] anchors = this.G;
        anchors[0] = this.y;
        anchors[2] = this.z;
        anchors[1] = this.A;
        anchors[3] = this.B;
        int i = 0;
        while (i < this.G.length) {
            c_2 anchor = this.G[i];
            anchor.g = system.k(anchor);
            i++;
        }
        int side = this.g0;
        // A g0 outside 0..3 creates only the anchor variables and adds no constraints.
        if (side >= 0 && side < 4) {
            c_2 main = this.G[side];
            int i3 = 0;
            boolean used = false;
            // Look for a referenced widget that stretches along the barrier's axis
            while (true) {
                if (i3 >= this.f0) {
                    break;
                }
                d doc = this.e0[i3];
                // When h0 is false, only widgets whose c() is true count, here and in the
                // constraint loop below.
                if ((this.h0 || doc.c()) && (((side == 0 || side == 1) && doc.J[0] == 3 && doc.y.d != null && doc.A.d != null) || ((side == 2 || side == 3) && doc.J[1] == 3 && doc.z.d != null && doc.B.d != null))) {
                    used = true;
                    break;
                }
                i3 = i3 + 1;
            }
            boolean hasFancy = this.y.e() || this.A.e();
            boolean hasFancy2 = this.z.e() || this.B.e();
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
            for (int i4 = 0; i4 < this.f0; i4++) {
                d widget = this.e0[i4];
                if (this.h0 || widget.c()) {
                    p.h_2 to = system.k(widget.G[this.g0]);
                    c_2[] widgetAnchors = widget.G;
                    int anchorSide = this.g0;
                    widgetAnchors[anchorSide].g = to;
                    c_2 target = widgetAnchors[anchorSide].d;
                    int j = 0;
                    // An anchor's margin counts only when that anchor targets this barrier.
                    if (target != null && target.b == this) {
                        j = widgetAnchors[anchorSide].e + 0;
                    }
                    // Sides 0 and 2 use r.d with i0 - j, and sides 1 and 3 use r.c with i0 + j,
                    // e.g. i0 8 and j 3 give 5 or 11.
                    if (anchorSide == 0 || anchorSide == 2) {
                        p.b_2 r = system.l();
                        p.h_2 from = main.g;
                        int lowerMargin = this.i0 - j;
                        p.h_2 variable = system.m();
                        variable.d = 0;
                        r.d(from, to, variable, lowerMargin);
                        system.c(r);
                    } else {
                        p.b_2 r2 = system.l();
                        p.h_2 from2 = main.g;
                        int upperMargin = this.i0 + j;
                        p.h_2 variable2 = system.m();
                        variable2.d = 0;
                        r2.c(from2, to, variable2, upperMargin);
                        system.c(r2);
                    }
                    system.e(main.g, to, this.i0 + j, mode);
                }
            }
            // Pins the opposite edge to the main side with 8, then ties it to parent K's anchors
            // with 4 and 0.
            int finalSide = this.g0;
            if (finalSide == 0) {
                p.h_2 end = this.A.g;
                p.h_2 start = this.y.g;
                system.e(end, start, 0, 8);
                system.e(start, this.K.A.g, 0, 4);
                system.e(this.y.g, this.K.y.g, 0, 0);
            } else if (finalSide == 1) {
                p.h_2 from = this.y.g;
                p.h_2 variable = this.A.g;
                system.e(from, variable, 0, 8);
                system.e(this.y.g, this.K.y.g, 0, 4);
                system.e(this.y.g, this.K.A.g, 0, 0);
            } else if (finalSide == 2) {
                p.h_2 variable3 = this.B.g;
                p.h_2 top = this.z.g;
                system.e(variable3, top, 0, 8);
                system.e(top, this.K.B.g, 0, 4);
                system.e(this.z.g, this.K.z.g, 0, 0);
            } else if (finalSide == 3) {
                p.h_2 variable4 = this.z.g;
                p.h_2 variable5 = this.B.g;
                system.e(variable4, variable5, 0, 8);
                system.e(this.z.g, this.K.z.g, 0, 4);
                system.e(this.z.g, this.K.B.g, 0, 0);
            }
        }
    }

    @Override
    public final String toString() {
        String result = "[Barrier] " + this.Y + " {";
        for (int i = 0; i < this.f0; i++) {
            d widget = this.e0[i];
            if (i > 0) {
                result = result + ", ";
            }
            result = result + widget.Y;
        }
        return result + "}";
    }
}
