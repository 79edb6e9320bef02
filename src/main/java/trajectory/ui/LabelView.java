/*
 * Creates a black 30sp TextView, adds it to the context's view group during construction, and
 * turns on uniform auto-sizing where the platform or compat view supports it.
 */
package trajectory.ui;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.AutoSizeableTextView;
import androidx.core.widget.TextViewCompat;

public final class LabelView extends WidgetBase {

    public TextView textView;
    /**
     * Field initializers run after the superclass constructor, so contextUi is already set here;
     * both fields refer to the same view.
     */
    public TextView label = textView = new TextView(contextUi.context);

    public LabelView(ContextoUI contextoUI) {
        super(contextoUI);
        initView();

        label.setTextSize(30f);
        label.setTextColor(Color.BLACK);
        // The uniform auto-size mode is set on API 27 and later or on views that support it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            TextViewCompat.setAutoSizeTextTypeWithDefaults(textView, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
        } else if (textView instanceof AutoSizeableTextView) {
            ((AutoSizeableTextView) textView).setAutoSizeTextTypeWithDefaults(TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);}
    }

    @Override
    public final View getView() {
        return textView;
    }
}
