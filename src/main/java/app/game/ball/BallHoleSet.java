/*
 * Holds a fixed number of RingPaint holes, all filled or all unfilled, and compares two such sets
 * hole by hole.
 */
package app.game.ball;

public final class BallHoleSet {

    public final RingPaint[] holes;
    public final int holeCount;

    public BallHoleSet(int holeCount, boolean filled) {
        RingPaint[] R = new RingPaint[holeCount];
        for (int i = 0; i < holeCount; i++) {
            R[i] = new RingPaint(filled);
        }
        holes = R;
        this.holeCount = holes.length;
    }

    public boolean overlaps(BallHoleSet otros) {
        for (int i = 0; i < holeCount; i++) {
            // Holes are paired by index, so the same holes in another order do not match; any pair
            // more than about 0.27 apart ends the check. otros needs at least holeCount holes.
            if (holes[i].position.minus(otros.holes[i].position).length() > 0.26999998f) {
                return false;
            }
        }
        return true;
    }

    @Override public String toString() {
        String s = "";
        for (RingPaint hole : holes) {
            s += hole;
        }
        return s;
    }
}
