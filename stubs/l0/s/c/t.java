/*
 * Stand-in under a shortened library name (see stubs/README.md): androidx.recyclerview's
 * ListAdapter, which the project's adapters extend under this name. Its short members hand on to
 * the real ones: j getItemViewType, l onBindViewHolder, m onCreateViewHolder, p / q
 * onViewAttachedToWindow / onViewDetachedFromWindow, h() getItemCount, and d_4 the adapter's
 * differ (d_4.f its current list, d_4.b(list, callback) submitList). An adapter that overrides
 * the real names instead keeps them.
 */
package l0.s.c;

import android.view.ViewGroup;

import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.AbstractList;
import java.util.List;

public abstract class t<T, VH extends RecyclerView.ViewHolder> extends ListAdapter<T, VH> {

    public final Differ d_4 = new Differ();

    protected t(AsyncDifferConfig<T> config) {
        super(config);
    }

    protected t(DiffUtil.ItemCallback<T> diffCallback) {
        super(diffCallback);
    }

    public int h() {
        return getItemCount();
    }

    public int j(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public int getItemViewType(int position) {
        return j(position);
    }

    public void l(VH holder, int position) {
        throw new UnsupportedOperationException("onBindViewHolder");
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        l(holder, position);
    }

    public VH m(ViewGroup parent, int viewType) {
        throw new UnsupportedOperationException("onCreateViewHolder");
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return m(parent, viewType);
    }

    public void p(VH holder) {
    }

    @Override
    public void onViewAttachedToWindow(VH holder) {
        super.onViewAttachedToWindow(holder);
        p(holder);
    }

    public void q(VH holder) {
    }

    @Override
    public void onViewDetachedFromWindow(VH holder) {
        super.onViewDetachedFromWindow(holder);
        q(holder);
    }

    /** The adapter's differ under its short names: f the current list, b submitList. */
    public final class Differ {

        public final List<T> f = new AbstractList<T>() {
            @Override
            public T get(int index) {
                return getCurrentList().get(index);
            }

            @Override
            public int size() {
                return getCurrentList().size();
            }
        };

        public void b(List<T> list, Runnable commitCallback) {
            submitList(list, commitCallback);
        }
    }
}
