/*
 * Vector arithmetic on float components: plus, scale and length read through get and build their
 * results from fresh arrays, and minus is plus of the vector scaled by -1.
 */
package math;

/**
 * A point or direction of any dimension. Its components are always held as a Float[]; only set
 * changes a vector, every other operation returns a new one.
 */
public class Vector {
    /**
     * Declared as Number[] but always holds a Float[], so set can only store Float values and the
     * cast in get cannot fail.
     */
    public final Number[] components;

    /**
     * Copies into a new array, so the caller's array is never shared; a null element throws
     * NullPointerException.
     */
    public Vector(Number[] values) {
        Float[] floats = new Float[values.length];
        for (int i = 0; i < values.length; i++) {
            floats[i] = values[i].floatValue();
        }
        components = floats;
    }

    /**
     * Goes through the constructor, so the copy gets its own array and a later set on one vector
     * leaves the other unchanged.
     */
    public static Vector copy(Vector vector) {
        return new Vector(vector.components);
    }

    public final Float get(int index) {
        return (Float) components[index];
    }

    public final void set(int index, float value) {
        components[index] = value;
    }

    /**
     * The length comes from this vector: a shorter other throws ArrayIndexOutOfBoundsException,
     * and the extra components of a longer other are ignored.
     */
    public final Vector plus(Vector other) {
        Float[] sum = new Float[components.length];
        for (int i = 0; i < sum.length; i++) {
            sum[i] = get(i) + other.get(i);
        }
        return new Vector(sum);
    }

    public final Vector minus(Vector other) {
        return plus(other.scale(-1f));
    }

    public final Vector scale(float factor) {
        Float[] scaled = new Float[components.length];
        for (int i = 0; i < scaled.length; i++) {
            scaled[i] = get(i) * factor;
        }
        return new Vector(scaled);
    }

    /**
     * Euclidean norm summed in float; for example, (3, 4) gives sqrt(25) = 5.
     */
    public final float length() {
        float squares = 0f;
        for (int i = 0; i < components.length; i++) {
            squares += get(i) * get(i);
        }
        return (float) Math.sqrt(squares);
    }
}
