/*
 * Lists a fixed set of wallet accounts in a RecyclerView, showing each account's name, a check
 * mark when it is selected, and a separator between rows. Each tap goes through
 * AccountClickListener, which reaches back to this adapter through its holder and calls
 * onItemClick with that row's wallet.
 */
package app.buycrypto.wallets;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.buy.model.ListItem;

import com.dordeza.android.R;

import java.util.List;

import kotlin.Unit;
import r0.s.c.j;

public final class WalletAccountAdapter extends RecyclerView.Adapter {
    /**
     * Kept as given at construction; the adapter shows exactly these items and never modifies the
     * list.
     */
    public final List<ListItem.WalletItem> items;
    public final kotlin.jvm.functions.Function1<ListItem.WalletItem, Unit> onItemClick;

    /**
     * Keeps a reference to its adapter so AccountClickListener can reach onItemClick.
     */
    public final class AccountViewHolder extends RecyclerView.ViewHolder {
        public final WalletAccountAdapter adapter;

        public AccountViewHolder(WalletAccountAdapter walletAccountAdapter, View view) {
            super(view);
            this.adapter = walletAccountAdapter;
            j.e(view, "view");
        }
    }

    public WalletAccountAdapter(List<? extends ListItem.WalletItem> items, kotlin.jvm.functions.Function1<? super ListItem.WalletItem, Unit> onItemClick) {
        j.e(items, "items");
        j.e(onItemClick, "onItemClick");
        this.items = (List<ListItem.WalletItem>) items;
        this.onItemClick = (kotlin.jvm.functions.Function1<ListItem.WalletItem, Unit>) onItemClick;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AccountViewHolder accountViewHolder = (AccountViewHolder) holder;
        j.e((Object) accountViewHolder, "holder");
        ListItem.WalletItem walletItem = this.items.get(position);
        j.e(walletItem, "item");
        accountViewHolder.itemView.setOnClickListener(new AccountClickListener(accountViewHolder, walletItem));
        View view = accountViewHolder.itemView;
        j.d((Object) view, "itemView");
        TextView textView = (TextView) view.findViewById(R.id.text_account_name);
        j.d((Object) textView, "itemView.text_account_name");
        textView.setText(walletItem.getDisplayName());
        View view2 = accountViewHolder.itemView;
        j.d((Object) view2, "itemView");
        ImageView imageView = (ImageView) view2.findViewById(R.id.image_check);
        j.d((Object) imageView, "itemView.image_check");
        // INVISIBLE rather than GONE keeps the check mark's space in the row whether or not the
        // account is selected.
        imageView.setVisibility(walletItem.getSelected() ? View.VISIBLE : View.INVISIBLE);
        view2 = accountViewHolder.itemView;
        j.d((Object) view2, "itemView");
        // With three accounts, the row at position 2 equals getItemCount() - 1 and hides its
        // separator, while positions 0 and 1 keep theirs.
        View findViewById = view2.findViewById(R.id.view_account_separator);
        j.d((Object) findViewById, "itemView.view_account_separator");
        // No separator below the last account
        findViewById.setVisibility(accountViewHolder.getAdapterPosition() == accountViewHolder.adapter.getItemCount() - 1 ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        j.e((Object) viewGroup, "parent");
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_exchange_account, viewGroup, false);
        j.d((Object) view, "LayoutInflater.from(pare…e_account, parent, false)");
        return new AccountViewHolder(this, view);
    }
}
