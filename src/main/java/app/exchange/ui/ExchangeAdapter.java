/*
 * Shows WalletListItem entries as RecyclerView rows: groups, added wallets, not-added wallets,
 * unavailable wallets and a title for the unavailable section. ItemDiffCallback diffs each
 * submitted list against the current one. getItemViewType maps each item's subtype to one of five
 * view-type codes, onCreateViewHolder turns that code into a layout and holder, and
 * onBindViewHolder passes the item to that holder's bind. Each bind casts the item to the subtype
 * its view type implies, so the subtype-to-code and code-to-holder mappings must stay in step.
 * Taps on group and selectable wallet rows reach the shared OnItemClickListener with the bound
 * item.
 */
package app.exchange.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordeza.android.R;

import java.util.Iterator;
import java.util.Objects;

import app.exchange.model.WalletListItem;
import app.analytics.AppExtensionsKt;
import kotlin.NoWhenBranchMatchedException;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import r0.s.c.j;

public final class ExchangeAdapter extends ListAdapter {

    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder; the three
     * wallet codes share one layout but get separate holders, so RecyclerView recycles each kind
     * only among rows of that kind.
     */
    private static final int ITEM_TYPE_WALLET_GROUP = 0;

    private static final int ITEM_TYPE_WALLET_LINKED = 1;

    private static final int ITEM_TYPE_WALLET_NOT_LINKED = 2;

    private static final int ITEM_TYPE_WALLET_DISABLED = 3;

    private static final int ITEM_TYPE_WALLET_DISABLED_TITLE = 4;

    /**
     * Receives the item behind a tapped group, added-wallet or not-added-wallet row; unavailable
     * wallets and the title row never call it.
     */
    public final OnItemClickListener listener;

    public ExchangeAdapter(OnItemClickListener listener) {
        // The callback lets ListAdapter diff each submitted list against the current one and
        // update only the rows that changed.
        super(new ItemDiffCallback());
        j.e(listener, "listener");
        this.listener = listener;
    }

    /**
     * ListAdapter first matches old and new entries by identity, then asks whether each matched
     * pair still has the same contents.
     */
    public static final class ItemDiffCallback extends DiffUtil.ItemCallback {

        /**
         * Called only for pairs that areItemsTheSame accepted; a false result makes the row rebind
         * with the new item.
         */
        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            WalletListItem oldItem2 = (WalletListItem) oldItem;
            WalletListItem newItem2 = (WalletListItem) newItem;
            j.e(oldItem2, "oldItem");
            j.e(newItem2, "newItem");
            return j.a(oldItem2, newItem2);
        }

        // Two items are the same entry when they have the same type and the same identifying value
        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            WalletListItem oldItem2 = (WalletListItem) oldItem;
            WalletListItem newItem2 = (WalletListItem) newItem;
            j.e(oldItem2, "oldItem");
            j.e(newItem2, "newItem");
            // Identity by subtype: group name, added wallet key, not-added asset displayName,
            // unavailable wallet name, title text. Pairs of different subtypes, such as a Group
            // against an AddedWallet, fall through every branch to the final conjunction and give
            // false, so a row that changes type is handled as a removal plus an insertion.
            return oldItem2 instanceof WalletListItem.Group && newItem2 instanceof WalletListItem.Group ? j
                    .a(((WalletListItem.Group) oldItem2).name, ((WalletListItem.Group) newItem2).name)
                    : oldItem2 instanceof WalletListItem.SelectableWallet.AddedWallet && newItem2 instanceof WalletListItem.SelectableWallet.AddedWallet ? j.a(((WalletListItem.SelectableWallet.AddedWallet) oldItem2)
                            .wallet.getKey(), ((WalletListItem.SelectableWallet.AddedWallet) newItem2).wallet.getKey())
                            : oldItem2 instanceof WalletListItem.SelectableWallet.NotAddedWallet && newItem2 instanceof WalletListItem.SelectableWallet.NotAddedWallet ? j.a(((WalletListItem.SelectableWallet.NotAddedWallet) oldItem2)
                                    .asset.displayName(), ((WalletListItem.SelectableWallet.NotAddedWallet) newItem2).asset.displayName())
                                    : oldItem2 instanceof WalletListItem.UnavailableWallet && newItem2 instanceof WalletListItem.UnavailableWallet ? j
                                            .a(((WalletListItem.UnavailableWallet) oldItem2).name, ((WalletListItem.UnavailableWallet) newItem2).name)
                                            : (oldItem2 instanceof WalletListItem.UnavailableTitle && newItem2 instanceof WalletListItem.UnavailableTitle) && j
                                                    .a(((WalletListItem.UnavailableTitle) oldItem2).title, ((WalletListItem.UnavailableTitle) newItem2).title);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Reads the same current list as onBindViewHolder, so the type chosen here matches the
        // item later bound at that position.
        WalletListItem item = (WalletListItem) getCurrentList().get(position);
        // A null entry stops here with NullPointerException before the instanceof checks.
        Objects.requireNonNull(item);
        if (item instanceof WalletListItem.Group) {
            return ITEM_TYPE_WALLET_GROUP;
        } else if (item instanceof WalletListItem.SelectableWallet.AddedWallet) {
            return ITEM_TYPE_WALLET_LINKED;
        } else if (item instanceof WalletListItem.SelectableWallet.NotAddedWallet) {
            return ITEM_TYPE_WALLET_NOT_LINKED;
        } else if (item instanceof WalletListItem.UnavailableWallet) {
            return ITEM_TYPE_WALLET_DISABLED;
        } else if (item instanceof WalletListItem.UnavailableTitle) {
            return ITEM_TYPE_WALLET_DISABLED_TITLE;
        }
        // Reached only by a WalletListItem subtype outside the five handled, which throws instead
        // of picking a wrong holder.
        throw new NoWhenBranchMatchedException();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        j.e(parent, "parent");
        switch (viewType) {
            case ITEM_TYPE_WALLET_GROUP:
                // attachToRoot is false because RecyclerView attaches the row itself; parent is
                // still passed so the layout's params are resolved against it.
                View groupView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_exchange_group, parent, false);
                return new GroupViewHolder(groupView);
            // Code 1 (added wallet) gets WalletViewHolder and code 2 (not-added wallet) gets
            // LinkedWalletViewHolder; both use item_exchange_wallet, as does the unavailable row.
            case ITEM_TYPE_WALLET_LINKED:
                View linkedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_exchange_wallet, parent, false);
                return new WalletViewHolder(linkedView);
            case ITEM_TYPE_WALLET_NOT_LINKED:
                View notLinkedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_exchange_wallet, parent, false);
                return new LinkedWalletViewHolder(notLinkedView);
            case ITEM_TYPE_WALLET_DISABLED:
                View disabledView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_exchange_wallet, parent, false);
                return new DisabledWalletViewHolder(disabledView);
            case ITEM_TYPE_WALLET_DISABLED_TITLE:
                View textView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_exchange_text, parent, false);
                return new TextViewHolder(textView);
            default:
                // Any code outside 0 to 4 is rejected; getItemViewType returns no other value.
                throw new IllegalStateException();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder built in onCreateViewHolder extends ItemViewHolder.
        ItemViewHolder holder2 = (ItemViewHolder) holder;
        j.e(holder2, "holder");
        WalletListItem item = (WalletListItem) getCurrentList().get(position);
        j.d(item, "getItem(position)");
        // bind casts the item to the subtype its holder expects; if getItemViewType and
        // onCreateViewHolder fell out of step, this would fail with ClassCastException.
        holder2.bind(item);
    }

    /**
     * Base for all five holders; subclasses read their views through y, and all but TextViewHolder
     * use P0 to tell whether they are the last row.
     */
    public abstract static class ItemViewHolder extends RecyclerView.ViewHolder {
        /** The row's view, under the name the holders read. */
        public final View y;

        public ItemViewHolder(View view) {
            super(view);
            j.e(view, "view");
            this.y = view;
        }

        /** The row's position in the adapter. */
        public final int P0() {
            return getAdapterPosition();
        }

        /**
         * Runs on every bind, including rebinding a recycled row, so an implementation must set
         * each view property it changes instead of relying on what the layout started with.
         */
        public abstract void bind(WalletListItem item);
    }

    public interface OnItemClickListener {

        /**
         * Receives the concrete item of the tapped row: a Group, AddedWallet or NotAddedWallet.
         */
        void onItemClick(WalletListItem item);
    }

    public static final class TextViewHolder extends ItemViewHolder {

        public TextViewHolder(View view) {
            super(view);
            j.e(view, "view");
        }

        @Override
        public void bind(WalletListItem item) {
            // The title layout is shown as inflated; the UnavailableTitle's title is read only by
            // areItemsTheSame.
            j.e(item, "item");
        }
    }

    /**
     * Binds UnavailableWallet rows dimmed and without a click handler.
     */
    public final class DisabledWalletViewHolder extends ItemViewHolder {

        public DisabledWalletViewHolder(View view) {
            super(view);
            j.e(view, "view");
        }

        @Override
        public void bind(WalletListItem item) {
            j.e(item, "item");
            WalletListItem.UnavailableWallet wallet = (WalletListItem.UnavailableWallet) item;
            TextView textView = (TextView) y.findViewById(R.id.text_wallet_name);
            j.d(textView, "itemView.text_wallet_name");
            // 0.3 dims the name; the selectable holders set 1.0 on the same view id in their own
            // rows.
            textView.setAlpha(0.3f);
            TextView textView2 = (TextView) y.findViewById(R.id.text_wallet_name);
            j.d(textView2, "itemView.text_wallet_name");
            // The placeholder string receives name then shortName, the same order each holder that
            // fills it uses.
            textView2.setText(y.getContext().getString(R.string.two_strings_placeholder, wallet.name, wallet.shortName));
            // With no listener, tapping an unavailable wallet row never reaches
            // OnItemClickListener.
            y.setOnClickListener(null);
            // When P0() equals getItemCount() - 1 the separator is
            // hidden but keeps its space.
            int separatorVisibility = P0() == ExchangeAdapter.this.getItemCount() - 1 ? View.INVISIBLE : View.VISIBLE;
            y.findViewById(R.id.view_wallet_separator).setVisibility(separatorVisibility);
        }
    }

    /**
     * Binds NotAddedWallet rows: full alpha, the asset's name and shortName, a grey circle behind
     * the name when selected, and a tap that reports the item.
     */
    public final class LinkedWalletViewHolder extends ItemViewHolder {

        public LinkedWalletViewHolder(View view) {
            super(view);
            j.e(view, "view");
        }

        @Override
        public void bind(WalletListItem item) {
            j.e(item, "item");
            WalletListItem.SelectableWallet.NotAddedWallet wallet = (WalletListItem.SelectableWallet.NotAddedWallet) item;
            TextView textView = (TextView) y.findViewById(R.id.text_wallet_name);
            j.d(textView, "itemView.text_wallet_name");
            // Alpha is set explicitly because a recycled view keeps whatever an earlier bind set.
            textView.setAlpha(1.0f);
            TextView textView2 = (TextView) y.findViewById(R.id.text_wallet_name);
            j.d(textView2, "itemView.text_wallet_name");
            textView2.setText(y.getContext().getString(R.string.two_strings_placeholder, wallet.asset.name, wallet.asset.shortName));
            TextView textView3 = (TextView) y.findViewById(R.id.text_wallet_name);
            j.d(textView3, "itemView.text_wallet_name");
            // Setting null when unselected stops a recycled row that was once selected from
            // keeping the circle.
            textView3.setBackground(wallet.isSelected() ? androidx.core.content.ContextCompat.getDrawable(y.getContext(), R.drawable.circle_grey_background) : null);
            // A new listener each bind captures that bind's item, so a recycled row reports the
            // wallet it now shows rather than an earlier one.
            y.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    listener.onItemClick(wallet);
                }
            });
            View separator = y.findViewById(R.id.view_wallet_separator);
            j.d(separator, "itemView.view_wallet_separator");
            // With 6 items, position 5 gets INVISIBLE and positions 0 to 4 get VISIBLE; INVISIBLE
            // leaves the row height unchanged.
            separator.setVisibility(P0() == ExchangeAdapter.this.getItemCount() - 1 ? View.INVISIBLE : View.VISIBLE);
        }
    }

    /**
     * Binds AddedWallet rows like LinkedWalletViewHolder does, but takes name and shortName from
     * the inner wallet object instead of an asset.
     */
    public final class WalletViewHolder extends ItemViewHolder {

        public WalletViewHolder(View view) {
            super(view);
            j.e(view, "view");
        }

        @Override
        public void bind(WalletListItem item) {
            j.e(item, "item");
            WalletListItem.SelectableWallet.AddedWallet wallet = (WalletListItem.SelectableWallet.AddedWallet) item;
            TextView textView = (TextView) y.findViewById(R.id.text_wallet_name);
            j.d(textView, "itemView.text_wallet_name");
            textView.setAlpha(1.0f);
            TextView textView2 = (TextView) y.findViewById(R.id.text_wallet_name);
            j.d(textView2, "itemView.text_wallet_name");
            textView2.setText(y.getContext().getString(R.string.two_strings_placeholder, wallet.wallet.getName(), wallet.wallet.getShortName()));
            TextView textView3 = (TextView) y.findViewById(R.id.text_wallet_name);
            j.d(textView3, "itemView.text_wallet_name");
            textView3.setBackground(wallet.isSelected() ? androidx.core.content.ContextCompat.getDrawable(y.getContext(), R.drawable.circle_grey_background) : null);
            y.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // Reports the AddedWallet item itself, not its inner wallet.
                    listener.onItemClick(wallet);
                }
            });
            int separatorVisibility = P0() == ExchangeAdapter.this.getItemCount() - 1 ? View.INVISIBLE : View.VISIBLE;
            y.findViewById(R.id.view_wallet_separator).setVisibility(separatorVisibility);
        }
    }

    /**
     * Binds Group rows: the group's name, a hint from its first selected member, and a tap that
     * reports the group.
     */
    public final class GroupViewHolder extends ItemViewHolder {

        public GroupViewHolder(View view) {
            super(view);
            j.e(view, "view");
        }

        @Override
        public void bind(WalletListItem item) {
            j.e(item, "item");
            WalletListItem.Group group = (WalletListItem.Group) item;
            TextView textView = (TextView) y.findViewById(R.id.text_group_name);
            j.d(textView, "itemView.text_group_name");
            textView.setText(y.getContext().getString(R.string.two_strings_placeholder, group.name, group.shortName));
            // The first selected wallet of the group, if any, is shown as the group's hint
            Iterator<WalletListItem.SelectableWallet> it = group.groupItems.iterator();
            WalletListItem.SelectableWallet found = null;
            // For members [A unselected, B selected, C selected] the loop stops at B and never
            // checks C; an empty group leaves found null.
            while (true) {
                if (it.hasNext()) {
                    WalletListItem.SelectableWallet next = it.next();
                    if (next.isSelected()) {
                        found = next;
                        break;
                    }
                } else {
                    break;
                }
            }
            // With a selection the hint shows its label and the name gets the grey circle;
            // otherwise both are cleared, because a recycled group row may still show a previous
            // group's hint and background.
            if (found != null) {
                WalletListItem.SelectableWallet selectedItem = found;
                TextView textView2 = (TextView) y.findViewById(R.id.text_group_hint);
                j.d(textView2, "itemView.text_group_hint");
                textView2.setText(selectedItem.getLabel());
                TextView textView3 = (TextView) y.findViewById(R.id.text_group_name);
                j.d(textView3, "itemView.text_group_name");
                textView3.setBackground(androidx.core.content.ContextCompat.getDrawable(y.getContext(), R.drawable.circle_grey_background));
            } else {
                TextView textView4 = (TextView) y.findViewById(R.id.text_group_hint);
                j.d(textView4, "itemView.text_group_hint");
                textView4.setText("");
                TextView textView5 = (TextView) y.findViewById(R.id.text_group_name);
                j.d(textView5, "itemView.text_group_name");
                textView5.setBackground(null);
            }
            y.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    listener.onItemClick(group);
                }
            });
            int separatorVisibility = P0() == ExchangeAdapter.this.getItemCount() - 1 ? View.INVISIBLE : View.VISIBLE;
            // Group rows use their own separator id with the same last-row rule as the wallet
            // rows.
            y.findViewById(R.id.view_group_separator).setVisibility(separatorVisibility);
        }
    }
}
