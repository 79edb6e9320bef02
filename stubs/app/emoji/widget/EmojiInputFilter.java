// Stand-in for emoji2's package-private EmojiInputFilter: hands the typed text on to EmojiCompat
// once EmojiCompat has loaded.
package app.emoji.widget;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;

public final class EmojiInputFilter implements InputFilter {
    public final TextView textView;

    public EmojiInputFilter(TextView textView) {
        this.textView = textView;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (EmojiCompat.get().getLoadState() != EmojiCompat.LOAD_STATE_SUCCEEDED) {
            // Unlike emoji2's filter, this registers no callback to reprocess the text once
            // loading finishes.
            return null;
        }
        return EmojiCompat.get().process(source.subSequence(start, end));
    }
}
