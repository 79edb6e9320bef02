// Stand-in for appcompat's AppCompatRadioButton under the name MaterialRadioButton extends.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

public class u_2 extends AppCompatRadioButton {
    public u_2(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
