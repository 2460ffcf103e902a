/*
 * Handles drag reordering of WalletListAdapter rows through ItemTouchHelper. Long-press drag and
 * swipe are both disabled, so a drag begins only when started explicitly on the helper. While
 * dragging, onMove rearranges the adapter's list. When a wallet holder is picked up,
 * onSelectedChanged sets the adapter's loading flag and scales the row up. clearView scales it
 * back, rewrites each item's order to its position, reports any change and posts resetLoading to
 * the adapter's handler after 500 ms.
 */
package app.wallet.list;

import androidx.recyclerview.widget.ItemTouchHelper;

import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.util.view.ViewAnimations;
import app.wallet.group.ListItem;

import java.util.List;

public final class DragItemCallback extends ItemTouchHelper.Callback {

    public final WalletListAdapter adapter;

    public DragItemCallback(WalletListAdapter adapter) {
        super();
        r0.s.c.j.e(adapter, "adapter");

        this.adapter = adapter;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        r0.s.c.j.e(recyclerView, "recyclerView");
        r0.s.c.j.e(viewHolder, "viewHolder");

        // Grids: drag in all four directions; lists: drag up/down and swipe start/end
        return recyclerView.getLayoutManager() instanceof GridLayoutManager || recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager ? 983055
            : 208947;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        r0.s.c.j.e(recyclerView, "recyclerView");
        r0.s.c.j.e(source, "source");
        r0.s.c.j.e(target, "target");

        // Targets of view types 8, 9 and 7 refuse the drop, so a dragged row is never moved onto
        // one of those rows.
        if (target.getItemViewType() == 8 || target.getItemViewType() == 9 || target.getItemViewType() == 7) {
            return false;
        }

        int from = source.getAdapterPosition();
        int to = target.getAdapterPosition();
        // getAdapterPosition gives -1 for a holder with no current position, so both indices are
        // checked against the item count first; an out-of-range pair skips the move but the method
        // still returns true.
        if (from >= 0 && adapter.getItemCount() > from && to >= 0 && adapter.getItemCount() > to) {
            // Move the dragged item within a copy of the current list and submit the copy
            List items = r0.n.g.L(adapter.getCurrentList());
            // Remove then insert shifts the rows in between: for [A, B, C, D] with from 1 and to
            // 3, removing B gives [A, C, D] and inserting at 3 gives [A, C, D, B].
            items.add(to, items.remove(from));
            adapter.submitList(items, null);
        }
        return true;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // Action state 0 leaves the adapter and row untouched; only non-zero states reach the
        // loading flag and scale-up below.
        if (actionState == 0) {
            return;
        }

        WalletListAdapter.BaseWalletViewHolder holder = (WalletListAdapter.BaseWalletViewHolder) (viewHolder instanceof WalletListAdapter.BaseWalletViewHolder
            ? viewHolder : null);
        if (holder != null) {
            Handler handler = adapter.handler;
            if (handler != null) {
                kotlin.jvm.functions.Function0 reset = adapter.resetLoading;
                handler.removeCallbacks(reset != null ? new InvokeRunnable(reset) : null);
            }

            // loading is set before onRefresh is called, so the listener already sees the flag
            // raised.
            adapter.loading = true;
            adapter.listener.onRefresh();

            View v = holder.itemView;
            r0.s.c.j.d(v, "itemView");
            // Scales from 1.0 to 1.04 over 250 ms; clearView runs the reverse when the row is
            // released.
            ViewAnimations.animateScale(v, 1.0F, 1.04F, 250L);
        }
    }

    @Override // ItemTouchHelper.Callback
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        r0.s.c.j.e(viewHolder, "viewHolder");
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        r0.s.c.j.e(recyclerView, "recyclerView");
        r0.s.c.j.e(viewHolder, "viewHolder");

        super.clearView(recyclerView, viewHolder);
        WalletListAdapter.BaseWalletViewHolder holder = (WalletListAdapter.BaseWalletViewHolder) (viewHolder instanceof WalletListAdapter.BaseWalletViewHolder
            ? viewHolder : null);
        if (holder != null) {
            View v = holder.itemView;
            r0.s.c.j.d(v, "itemView");
            ViewAnimations.animateScale(v, 1.04F, 1.0F, 250L);

            // Each item's order becomes its index. If [A=0, B=1, C=2] is reordered to [B, C, A], B
            // gets 0, C gets 1 and A gets 2, so dirty turns true. An unmoved list already matches
            // its indices and stays clean.
            int i = 0;
            boolean dirty = false;
            for (Object o : adapter.getCurrentList()) {
                int index = i++;
                if (index < 0) {
                    r0.n.g.E();
                    throw null;
                }
                ListItem item = (ListItem) o;
                if (item.getOrder() != index) {
                    item.setOrder(index);
                    dirty = true;
                }
            }

            // onOpenSettings is called on every release of a wallet holder, whether or not any
            // order changed.
            adapter.listener.onOpenSettings();

            if (dirty) {
                WalletListAdapter walletAdapter = adapter;
                // The listener gets the current list together with the adapter's filter, and only
                // when at least one order changed.
                walletAdapter.listener.onListChanged(walletAdapter.getCurrentList(), walletAdapter.filter);
            }

            Handler handler = adapter.handler;
            if (handler != null) {
                kotlin.jvm.functions.Function0 reset = adapter.resetLoading;
                // resetLoading runs on the handler 500 ms after release; nothing is posted when
                // the adapter has no handler.
                handler.postDelayed(reset != null ? new InvokeRunnable(reset) : null, 500);
            }
        }
    }
}
