package app.emoji.widget;

import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseArray;
import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;

/**
 * Wraps a TextView. Every call goes through c_2, which passes it on to a_2 only while f_2.j is
 * non-null.
 */
public final class EmojiTextViewHelper {
    public final b_2 a;

    public EmojiTextViewHelper(TextView textView) {
        if (textView == null) {
            throw new NullPointerException("textView cannot be null");
        }
        this.a = new c_2(textView);
    }

    public static final class a_2 extends b_2 {

        public final TextView a;

        public boolean c;

        public final EmojiInputFilter b;

        /**
         * With c false, removes every EmojiInputFilter; with c true, appends b once. Returns the
         * same array when nothing changes and a new array otherwise. An empty array comes back
         * empty when c is false and as just b when c is true.
         */
        @Override
        public final InputFilter[] a(InputFilter[] filters) {
            SparseArray sparseArray;
            if (!this.c) {
                // Drop every emoji filter that is still installed.
                sparseArray = new SparseArray<>(1);
                for (int i = 0; i < filters.length; i++) {
                    InputFilter inputFilter = filters[i];
                    if (inputFilter instanceof EmojiInputFilter) {
                        // Positions are recorded first so the copy below keeps the remaining
                        // filters in their original order.
                        sparseArray.put(i, inputFilter);
                    }
                }
                if (!(sparseArray.size() == 0)) {
                    int length = filters.length;
                    InputFilter[] kept = new InputFilter[filters.length - sparseArray.size()];
                    int keptCount = 0;
                    for (int index = 0; index < length; index++) {
                        if (sparseArray.indexOfKey(index) < 0) {
                            kept[keptCount] = filters[index];
                            keptCount++;
                        }
                    }
                    filters = kept;
                }
                return filters;
            }
            // Append the emoji filter unless it is already present.
            int length = filters.length;
            for (int index = 0; index < length; index++) {
                // This is an identity check, so only this helper's own filter counts as present;
                // other EmojiInputFilter instances stay where they are.
                if (filters[index] == this.b) {
                    return filters;
                }
            }
            InputFilter[] extended = new InputFilter[filters.length + 1];
            System.arraycopy(filters, 0, extended, 0, length);
            extended[length] = this.b;
            filters = extended;
            return filters;
        }

        /**
         * When enabled, wraps the current method unless it is already wrapped or is a password
         * method, so password text is never wrapped. When disabled, removes exactly one level of
         * wrapping.
         */
        public final void d() {
            TransformationMethod transformationMethod = this.a.getTransformationMethod();
            if (this.c) {
                if (!(transformationMethod instanceof EmojiTransformationMethod)) {
                    if (!(transformationMethod instanceof PasswordTransformationMethod)) {
                        transformationMethod = new EmojiTransformationMethod(transformationMethod);
                    }
                }
            } else if (transformationMethod instanceof EmojiTransformationMethod) {
                transformationMethod = ((EmojiTransformationMethod) transformationMethod).a;
            }
            this.a.setTransformationMethod(transformationMethod);
        }

        public a_2(TextView textView) {
            this.a = textView;
            // Processing starts enabled.
            this.c = true;
            this.b = new EmojiInputFilter(textView);
        }

        @Override
        public final void b(boolean update) {
            if (update) {
                d();
            }
        }

        @Override
        public final void c(boolean enabled) {
            // Both the transformation method and the filters are reapplied so the TextView follows
            // the new flag straight away.
            this.c = enabled;
            d();
            this.a.setFilters(a(this.a.getFilters()));
        }
    }

    public static final class c_2 extends b_2 {
        public final a_2 a;

        @Override
        public final InputFilter[] a(InputFilter[] filters) {
            // While f_2.j is null this returns the filters untouched.
            if (!(EmojiCompat.isConfigured())) {
                return filters;
            }
            return this.a.a(filters);
        }

        @Override
        public final void b(boolean update) {
            if (!(EmojiCompat.isConfigured())) {
                return;
            }
            this.a.b(update);
        }

        @Override
        public final void c(boolean enabled) {
            if (!(EmojiCompat.isConfigured())) {
                // The flag is still stored so a later call can apply it, but the TextView is left
                // alone.
                this.a.c = enabled;
            } else {
                this.a.c(enabled);
            }
        }

        public c_2(TextView textView) {
            this.a = new a_2(textView);
        }
    }

    /**
     * Base type whose methods all throw NullPointerException; only the subclasses' overrides are
     * usable.
     */
    public static class b_2 {
        public InputFilter[] a(InputFilter[] filters) {
            throw null;
        }

        public void b(boolean update) {
            throw null;
        }

        public void c(boolean enabled) {
            throw null;
        }
    }
}
