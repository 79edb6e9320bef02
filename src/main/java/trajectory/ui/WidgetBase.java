package trajectory.ui;

import android.view.View;
import android.view.ViewGroup;

/**
 * Base for widgets that each own one view. Subclasses call initView() once getView() returns a
 * non-null view.
 */
public abstract class WidgetBase {

    public ContextoUI contextUi;

    public WidgetBase(ContextoUI contextoUI){
        this.contextUi = contextoUI;
    }

    private int id;

    public abstract View getView();

    // Gives the view a fresh id and adds it to the context's view group
    public final void initView() {
        // generateViewId gives an id that does not clash with resource-generated ids.
        getView().setId(View.generateViewId());

        ViewGroup viewGroup = contextUi.viewGroup;
        viewGroup.addView(getView());

        setId( getView().getId());
    }

    private void setId(int id) {
        this.id = id;
    }
}
