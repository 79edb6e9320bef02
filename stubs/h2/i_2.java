// Stand-in for material's ShapeAppearanceModel under the name MaterialButtonHelper uses.
package h2;

import com.google.android.material.shape.ShapeAppearanceModel;

public class i_2 extends ShapeAppearanceModel {
}
