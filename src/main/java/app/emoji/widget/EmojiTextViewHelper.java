/*
 * Keeps a TextView's input filters and transformation method in step with one enabled flag for
 * emoji processing. The constructor always builds a SkippingHelper, which owns a ProcessingHelper
 * that does the work on the view. SkippingHelper checks EmojiCompat.isConfigured() on every call
 * and, while it is false, at most records the flag. ProcessingHelper.setEnabled stores the flag
 * first, then rewrites the transformation method and the filter array from it, so both rewrites
 * see the new value.
 */
package app.emoji.widget;

import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseArray;
import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;

/**
 * Wraps a TextView. Every call goes through SkippingHelper, which passes it on to
 * ProcessingHelper only while EmojiCompat is configured.
 */
public final class EmojiTextViewHelper {
    /**
     * Declared as HelperInternal but always holds the SkippingHelper built in the constructor.
     */
    public final HelperInternal helper;

    public EmojiTextViewHelper(TextView textView) {
        // A null view fails here at once, before any helper is built.
        if (textView == null) {
            throw new NullPointerException("textView cannot be null");
        }
        this.helper = new SkippingHelper(textView);
    }

    public static final class ProcessingHelper extends HelperInternal {

        public final TextView textView;

        public boolean enabled;

        public final EmojiInputFilter emojiInputFilter;

        /**
         * With enabled false, removes every EmojiInputFilter; with enabled true, appends
         * emojiInputFilter once. Returns the same array when nothing changes and a new array
         * otherwise. An empty array comes back empty when enabled is false and as just
         * emojiInputFilter when enabled is true.
         */
        @Override
        public final InputFilter[] getFilters(InputFilter[] filters) {
            // Keys are positions in filters, used only to mark which entries to drop.
            SparseArray sparseArray;
            if (!this.enabled) {
                // Drop every emoji filter that is still installed.
                sparseArray = new SparseArray<>(1);
                // Matching is by type, so an EmojiInputFilter created by any helper is removed,
                // not only this helper's own filter.
                for (int i = 0; i < filters.length; i++) {
                    InputFilter inputFilter = filters[i];
                    if (inputFilter instanceof EmojiInputFilter) {
                        sparseArray.put(i, inputFilter);
                    }
                }
                if (!(sparseArray.size() == 0)) {
                    int length = filters.length;
                    // Example: filters [A, E, B] with E an EmojiInputFilter gives sparseArray {1:
                    // E}, a kept array of length 2, and then [A, B].
                    InputFilter[] kept = new InputFilter[filters.length - sparseArray.size()];
                    int keptCount = 0;
                    for (int index = 0; index < length; index++) {
                        // A negative indexOfKey means this index was not marked, so the filter is
                        // kept in its original order.
                        if (sparseArray.indexOfKey(index) < 0) {
                            kept[keptCount] = filters[index];
                            keptCount++;
                        }
                    }
                    filters = kept;
                }
                // When no emoji filter was found, the caller gets back the very array it passed
                // in.
                return filters;
            }
            // Append the emoji filter unless it is already present.
            int length = filters.length;
            for (int index = 0; index < length; index++) {
                // Presence is checked by identity, so only this helper's own filter counts as
                // already installed.
                if (filters[index] == this.emojiInputFilter) {
                    return filters;
                }
            }
            // Example: [A, B] becomes [A, B, emojiInputFilter], with the emoji filter always last.
            InputFilter[] extended = new InputFilter[filters.length + 1];
            System.arraycopy(filters, 0, extended, 0, length);
            extended[length] = this.emojiInputFilter;
            filters = extended;
            return filters;
        }

        public final void updateTransformationMethod() {
            TransformationMethod transformationMethod = this.textView.getTransformationMethod();
            if (this.enabled) {
                if (!(transformationMethod instanceof EmojiTransformationMethod)) {
                    // An existing EmojiTransformationMethod is not wrapped a second time, and a
                    // password transformation is left as it is.
                    if (!(transformationMethod instanceof PasswordTransformationMethod)) {
                        transformationMethod = new EmojiTransformationMethod(transformationMethod);
                    }
                }
            } else if (transformationMethod instanceof EmojiTransformationMethod) {
                // Unwrapping puts back the method that was wrapped when processing was enabled.
                transformationMethod = ((EmojiTransformationMethod) transformationMethod).wrapped;
            }
            // The method is set again even when nothing changed.
            this.textView.setTransformationMethod(transformationMethod);
        }

        public ProcessingHelper(TextView textView) {
            this.textView = textView;
            // Processing starts enabled, so the first filter update appends the emoji filter.
            this.enabled = true;
            // Created once per helper, which lets getFilters find it by identity.
            this.emojiInputFilter = new EmojiInputFilter(textView);
        }

        @Override
        public final void refreshTransformationMethod(boolean update) {
            // With update false nothing on the view changes.
            if (update) {
                updateTransformationMethod();
            }
        }

        @Override
        public final void setEnabled(boolean enabled) {
            this.enabled = enabled;
            updateTransformationMethod();
            // The view's current filters pass through getFilters and the result is installed, so
            // an unchanged array is set back as it is.
            this.textView.setFilters(getFilters(this.textView.getFilters()));
        }
    }

    public static final class SkippingHelper extends HelperInternal {
        public final ProcessingHelper processingHelper;

        @Override
        public final InputFilter[] getFilters(InputFilter[] filters) {
            // While EmojiCompat is not configured this returns the filters untouched.
            if (!(EmojiCompat.isConfigured())) {
                return filters;
            }
            return this.processingHelper.getFilters(filters);
        }

        @Override
        public final void refreshTransformationMethod(boolean update) {
            // While EmojiCompat is not configured the transformation method is left untouched.
            if (!(EmojiCompat.isConfigured())) {
                return;
            }
            this.processingHelper.refreshTransformationMethod(update);
        }

        @Override
        public final void setEnabled(boolean enabled) {
            if (!(EmojiCompat.isConfigured())) {
                // Only the flag is stored; the view changes later, when getFilters or
                // refreshTransformationMethod run after EmojiCompat is configured.
                this.processingHelper.enabled = enabled;
            } else {
                this.processingHelper.setEnabled(enabled);
            }
        }

        public SkippingHelper(TextView textView) {
            this.processingHelper = new ProcessingHelper(textView);
        }
    }

    /**
     * Base type for the two helpers; each subclass overrides all three methods.
     */
    public static class HelperInternal {
        public InputFilter[] getFilters(InputFilter[] filters) {
            throw null;
        }

        public void refreshTransformationMethod(boolean update) {
            throw null;
        }

        public void setEnabled(boolean enabled) {
            throw null;
        }
    }
}
