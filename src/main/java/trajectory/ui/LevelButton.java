/*
 * Creates a white Button with rounded corners, adds it to the context's view group during
 * construction, and sets its padding and minimum height.
 */
package trajectory.ui;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.Button;

public final class LevelButton extends WidgetBase {

    public final Button buttonView;
    public Button button = buttonView = new Button(contextUi.context);

    public LevelButton(ContextoUI contextoUI) {
        super(contextoUI);
        initView();

        // A null transformation method shows the text in its given case instead of the default
        // all-caps.
        button.setTransformationMethod( null );
        GradientDrawable form = new GradientDrawable();
        form.setCornerRadius(20f);
        form.setColor(Color.WHITE);
        getView().setBackground(form);
        button.setPaddingRelative(20, 20, 20, 20);
        button.setMinimumHeight(50);
    }

    @Override
    public final View getView() {
        return button;
    }
}
