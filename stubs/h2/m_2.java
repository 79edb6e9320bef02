// Stand-in for material's Shapeable under the name MaterialButtonHelper uses.
package h2;

import com.google.android.material.shape.Shapeable;

public interface m_2 extends Shapeable {
}
