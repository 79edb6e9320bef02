// Stand-in for core's ViewPropertyAnimatorCompat, named only as the value type of x_2.a.
package g0;

public final class h0_2 {
}
