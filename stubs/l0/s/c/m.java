/*
 * Stand-in under a shortened library name (see stubs/README.md): androidx.recyclerview's
 * DiffUtil, whose ItemCallback the project's diff callbacks extend as m.e: a areContentsTheSame,
 * b areItemsTheSame (the short names follow the original names' alphabetical order).
 */
package l0.s.c;

import androidx.recyclerview.widget.DiffUtil;

public final class m {

    private m() {
    }

    public abstract static class e<T> extends DiffUtil.ItemCallback<T> {

        public abstract boolean a(T oldItem, T newItem);

        public abstract boolean b(T oldItem, T newItem);

        @Override
        public boolean areContentsTheSame(T oldItem, T newItem) {
            return a(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(T oldItem, T newItem) {
            return b(oldItem, newItem);
        }
    }
}
