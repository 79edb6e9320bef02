// Stand-in for material's MaterialResources; hands on to it.
package d2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;

import com.google.android.material.resources.MaterialResources;

public final class c_2 {
    public static ColorStateList a(Context context, TypedArray typedArray, int index) {
        return MaterialResources.getColorStateList(context, typedArray, index);
    }
}
