/*
 * Bundles an Android context with the view group that widgets attach to and an optional
 * coordinator layout. Colours and display sizes are read from the context's resources. Widgets
 * built on it add their views to viewGroup, and resetLayout depends on that. Equality and hashing
 * use all three fields.
 */
package trajectory.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.res.ResourcesCompat;

import java.util.Objects;

public final class ContextoUI {

    public Context context;
    public ViewGroup viewGroup;
    public final CoordinatorLayout coordinatorLayout;

    public ContextoUI(Context context, LinearLayout viewGroup, CoordinatorLayout coordinatorLayout) {
        this.context = context;
        this.viewGroup = viewGroup;
        this.coordinatorLayout = coordinatorLayout;
    }

    public final int getColor(int colorId){
        Resources resources = context.getResources();
        // On API 23 and later the compat lookup is used with a null theme; older releases fall
        // back to the deprecated Resources.getColor.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? ResourcesCompat.getColor(resources, colorId, null) : resources.getColor(colorId);
    }

    public final int getScreenHeight() {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public final int getMinScreenSize(){
        // Returns the smaller display dimension in pixels, e.g. 1080 for a 1080x2340 portrait
        // screen.
        return Math.min(getScreenHeight(), getScreenWidth());
    }

    public final int getScreenWidth() {
        return context.getResources().getDisplayMetrics().widthPixels;
    }



    public final void resetLayout() {
        // Creating the label adds it to the view group; it is removed right away
        viewGroup.removeView(new LabelView(this).textView);

        Configuration config = context.getResources().getConfiguration();

        // Writes a font scale of 1.0 into the configuration object returned by resources, in
        // place.
        config.fontScale = 1.0f;
    }


    public String toString() {
        return "ContextoUI(context="
                + context + ", viewGroup="
                + viewGroup + ", coordinatorLayout="
                + coordinatorLayout + ')';
    }

    public int hashCode() {
        // context is hashed directly, so it must be non-null, while the other two fields are
        // null-checked; GameActivity builds one with a null coordinatorLayout.
        int result = context.hashCode();
        result = result * 31 + (viewGroup == null ? 0 : viewGroup.hashCode());
        result = result * 31 + (coordinatorLayout == null ? 0 : coordinatorLayout.hashCode());
        return result;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ContextoUI)) {
            return false;
        }
        ContextoUI uiContext = (ContextoUI) other;
        if (!Objects.equals(context, uiContext.context)) {
            return false;
        }
        if (!Objects.equals(viewGroup, uiContext.viewGroup)) {
            return false;
        }
        if (!Objects.equals(coordinatorLayout, uiContext.coordinatorLayout)) {
            return false;
        }
        return true;
    }
}
