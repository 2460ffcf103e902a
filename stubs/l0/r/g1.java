/*
 * Stand-in under a shortened library name (see stubs/README.md): androidx.paging's
 * PagingDataAdapter, which the project's paged adapters extend under this name. The constructor
 * takes the item callback with Kotlin's default-argument form (callback, null, null, mask); the
 * short members hand on to the real ones: t(position) getItem, j getItemViewType, l
 * onBindViewHolder, m onCreateViewHolder, p / q onViewAttachedToWindow /
 * onViewDetachedFromWindow, h getItemCount, u(lifecycle, data) submitData, s(listener)
 * addLoadStateListener. An adapter that overrides the real names instead keeps them.
 */
package l0.r;

import android.view.ViewGroup;

import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

public abstract class g1<T, VH extends RecyclerView.ViewHolder> extends PagingDataAdapter<T, VH> {

    protected g1(DiffUtil.ItemCallback<T> diffCallback, Object mainDispatcher, Object workerDispatcher, int mask) {
        super(diffCallback);
    }

    public final int h() {
        return getItemCount();
    }

    public final void u(androidx.lifecycle.Lifecycle lifecycle, androidx.paging.PagingData<T> data) {
        submitData(lifecycle, data);
    }

    @SuppressWarnings("unchecked")
    public final void s(kotlin.jvm.functions.Function1<?, ?> listener) {
        addLoadStateListener((kotlin.jvm.functions.Function1<androidx.paging.CombinedLoadStates, kotlin.Unit>) listener);
    }

    public final T t(int position) {
        return getItem(position);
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
}
