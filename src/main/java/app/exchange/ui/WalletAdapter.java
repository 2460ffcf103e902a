/*
 * Lists second-level wallets in the bottom sheet opened by
 * ExchangeWalletsFragment.showWalletSelectionView. Each bound row shows the wallet's label, a
 * check mark for the selected wallet and a separator except under the last row. A row click
 * reaches the onItemClick callback through a WalletClickListener holding the row's view holder and
 * its wallet.
 */
package app.exchange.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.exchange.model.WalletListItem;
import android.view.LayoutInflater;

import com.dordeza.android.R;

import java.util.List;

import kotlin.Unit;
import r0.s.b.l;

/**
 * Display {@link List} of second level {@link WalletListItem.SelectableWallet}s.
 * The user's click is handled by caller function {@link #onItemClick}.
 */

public final class WalletAdapter extends RecyclerView.Adapter<WalletAdapter.WalletViewHolder> {
    /**
     * Kept by reference, not copied, and nothing here notifies RecyclerView when it changes.
     */
    public final List<WalletListItem.SelectableWallet> items;
    public final l<WalletListItem.SelectableWallet, Unit> onItemClick;

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public WalletAdapter(List<? extends WalletListItem.SelectableWallet> items,  l<? super WalletListItem.SelectableWallet, Unit> onItemClick) {
        super();
        r0.s.c.j.e(items, "items");
        r0.s.c.j.e(onItemClick, "onItemClick");
        // The casts only narrow the wildcard element types to the declared field types.
        this.items = (List<WalletListItem.SelectableWallet>) items;
        this.onItemClick = (l<WalletListItem.SelectableWallet,Unit>)onItemClick;
    }

    @Override
    public void onBindViewHolder(WalletViewHolder holder, int position) {
        r0.s.c.j.e(holder, "holder");
        WalletListItem.SelectableWallet selectableWalletListItem = items.get(position);
        r0.s.c.j.e(selectableWalletListItem, "item");
        // A new listener on each bind ties a recycled row's click to the wallet now bound at that
        // position.
        holder.itemView.setOnClickListener(new WalletClickListener(holder, selectableWalletListItem));
        View view = holder.itemView;
        r0.s.c.j.d(view, "itemView");
        TextView textView = (TextView) view.findViewById(R.id.text_account_name);
        r0.s.c.j.d(textView, "itemView.text_account_name");
        textView.setText(selectableWalletListItem.getLabel());

        View view2 = holder.itemView;
        r0.s.c.j.d(view2, "itemView");
        ImageView imageView = (ImageView) view2.findViewById(R.id.image_check);
        r0.s.c.j.d(imageView, "itemView.image_check");
        // An invisible check mark keeps its space, so
        // labels stay aligned on every row.
        imageView.setVisibility(selectableWalletListItem.isSelected() ? View.VISIBLE : View.INVISIBLE);

        // The separator is hidden below the last item
        View view3 = holder.itemView.findViewById(R.id.view_account_separator);
        // Example with three wallets: itemCount - 1 is 2, so only the row at position 2 hides its
        // separator.
        view3.setVisibility(holder.P0() == holder.adapter.getItemCount() + -1 ? View.INVISIBLE : View.VISIBLE);
    }


    @Override
    public WalletViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        r0.s.c.j.e(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_exchange_account, parent, false);
        return new WalletViewHolder(view);
    }

    public final class WalletViewHolder extends RecyclerView.ViewHolder {
        /**
         * Lets WalletClickListener reach the adapter's onItemClick callback through the holder.
         */
        final WalletAdapter adapter;

        public WalletViewHolder(View view) {
            super(view);
            r0.s.c.j.e(view, "view");
            this.adapter = WalletAdapter.this;
        }

        /** The row's position in the adapter. */
        public final int P0() {
            return getAdapterPosition();
        }
    }

}
