/*
 * Shows address strings in a RecyclerView, one address_list_item row per string. ListAdapter diffs
 * each submitted list with AddressDiffCallback. onBindViewHolder writes the string into
 * text_address, attaches an AddressClickListener that reports the tapped text to the constructor's
 * callback, and sets the bottom divider from the row's position.
 */
package app.addresses.btc.type;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.dordeza.android.R;
import app.analytics.AppExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AddressListAdapter extends ListAdapter {
    /**
     * Receives the tapped address string; AddressClickListener reaches it through getOwnerAdapter.
     */
    public final Function1<String, Unit> onAddressClick;

    /**
     * An inner class, so every holder keeps a reference to the adapter that created it.
     */
    public final class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View view) {
            super(view);
            r0.s.c.j.e(view, "view");
        }

        // The adapter that created this holder.
        public AddressListAdapter getOwnerAdapter() {
            return AddressListAdapter.this;
        }
    }

    public AddressListAdapter(Function1<? super String, Unit> onClick) {
        // The differ config runs AddressDiffCallback off the main thread when submitList is
        // called, then dispatches only the changed rows.
        super(new AsyncDifferConfig.Builder(new AddressDiffCallback()).build());
        r0.s.c.j.e(onClick, "onClick");
        this.onAddressClick = (Function1<String, Unit>) onClick;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ViewHolder viewHolder = (ViewHolder) holder;
        r0.s.c.j.e(viewHolder, "holder");
        Object item = getItem(i);
        r0.s.c.j.d(item, "getItem(position)");
        String str = (String) item;
        r0.s.c.j.e(str, "address");
        View view = viewHolder.itemView;
        r0.s.c.j.d(view, "itemView");
        TextView textView = (TextView) view.findViewById(R.id.text_address);
        r0.s.c.j.d(textView, "itemView.text_address");
        textView.setText(str);
        // A new listener is attached on every bind and replaces the one from the holder's previous
        // item; it reads the text at tap time.
        View itemView = viewHolder.itemView;
        r0.s.c.j.d(itemView, "itemView");
        ((TextView) itemView.findViewById(R.id.text_address)).setOnClickListener(new AddressClickListener(viewHolder));
        View rowView = viewHolder.itemView;
        r0.s.c.j.d(rowView, "itemView");
        View lineView = rowView.findViewById(R.id.view_line_bottom);
        r0.s.c.j.d(lineView, "itemView.view_line_bottom");
        // The bottom divider depends on whether this is the last row.
        boolean isLast = true;
        // Compares the holder's adapter position with the last index. With 4 items only position 3
        // gives isLast true; positions 0 to 2 give false.
        if (viewHolder.getAdapterPosition() != viewHolder.getOwnerAdapter().getItemCount() - 1) {
            isLast = false;
        }
        AppExtensionsKt.setVisibleOrInvisible(lineView, isLast);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        r0.s.c.j.e(viewGroup, "parent");
        // attachToRoot is false so the RecyclerView adds the row itself, while passing the parent
        // still resolves the row's layout params.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.address_list_item, viewGroup, false);
        r0.s.c.j.d(itemView, "LayoutInflater.from(pare…list_item, parent, false)");
        return new ViewHolder(itemView);
    }

    /**
     * Addresses are plain strings, so identity and content use the same equality test. Any change
     * in text counts as one item removed and another inserted.
     */
    public static final class AddressDiffCallback extends DiffUtil.ItemCallback {
        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            String oldAddress = (String) oldItem;
            String newAddress = (String) newItem;
            r0.s.c.j.e(oldAddress, "oldItem");
            r0.s.c.j.e(newAddress, "newItem");
            return Intrinsics.areEqual(oldAddress, newAddress);
        }

        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            String oldAddress = (String) oldItem;
            String newAddress = (String) newItem;
            r0.s.c.j.e(oldAddress, "oldItem");
            r0.s.c.j.e(newAddress, "newItem");
            return Intrinsics.areEqual(oldAddress, newAddress);
        }
    }
}
