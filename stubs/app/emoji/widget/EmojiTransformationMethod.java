// Stand-in for emoji2's package-private EmojiTransformationMethod: wraps a transformation method
// and hands its text on to EmojiCompat once EmojiCompat has loaded.
package app.emoji.widget;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import androidx.emoji2.text.EmojiCompat;

public final class EmojiTransformationMethod implements TransformationMethod {
    public final TransformationMethod wrapped;

    public EmojiTransformationMethod(TransformationMethod wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        CharSequence text = wrapped == null ? source : wrapped.getTransformation(source, view);
        // There is no edit-mode check here, unlike emoji2, which returns the source untransformed
        // in edit mode.
        if (text == null || EmojiCompat.get().getLoadState() != EmojiCompat.LOAD_STATE_SUCCEEDED) {
            return text;
        }
        return EmojiCompat.get().process(text);
    }

    @Override
    public void onFocusChanged(View view, CharSequence source, boolean focused, int direction, Rect previouslyFocusedRect) {
        if (wrapped != null) {
            wrapped.onFocusChanged(view, source, focused, direction, previouslyFocusedRect);
        }
    }
}
