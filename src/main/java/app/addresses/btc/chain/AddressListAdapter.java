/*
 * Shows address strings in a RecyclerView, one inflated address_list_item row per string.
 * ListAdapter diffs each submitted list with AddressDiffCallback, which treats two strings as the
 * same item only when they are equal, so an edited string counts as one removal plus one
 * insertion. Binding writes the address into the row, attaches an AddressClickListener that leads
 * to the onClick function given at construction, and sets the bottom line by whether the row is
 * the last one.
 */
package app.addresses.btc.chain;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AppExtensionsKt;

import com.dordeza.android.R;

import androidx.recyclerview.widget.ListAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import r0.s.c.j;

public final class AddressListAdapter extends ListAdapter {
    public final Function1<String, Unit> onClick;

    public AddressListAdapter(Function1<? super String, Unit> onClick) {
        // The differ config holds only AddressDiffCallback, so the library's default executors run
        // the diffing.
        super(new androidx.recyclerview.widget.AsyncDifferConfig.Builder<>(new AddressDiffCallback()).build());
        j.e(onClick, "onClick");
        this.onClick = (Function1<String, Unit>) onClick;
    }

    public static final class AddressDiffCallback extends DiffUtil.ItemCallback {
        @Override
        public boolean areContentsTheSame(Object obj, Object obj2) {
            String oldItem = (String) obj;
            String newItem = (String) obj2;
            j.e(oldItem, "oldItem");
            j.e(newItem, "newItem");
            // Both checks use plain string equality, so this is reached only for equal strings and
            // then returns true.
            return j.a(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(Object obj, Object obj2) {
            String oldItem = (String) obj;
            String newItem = (String) obj2;
            j.e(oldItem, "oldItem");
            j.e(newItem, "newItem");
            return j.a(oldItem, newItem);
        }
    }

    public final class AddressViewHolder extends RecyclerView.ViewHolder {
        // The owning adapter, used by the click listener to reach its callback.
        public final AddressListAdapter adapter = AddressListAdapter.this;

        public AddressViewHolder(View view) {
            super(view);
            j.e(view, "view");
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        AddressViewHolder addressViewHolder = (AddressViewHolder) viewHolder;
        j.e(addressViewHolder, "holder");
        // getCurrentList is the list the differ last applied, so position i indexes the rows
        // currently on screen.
        Object item = getCurrentList().get(i);
        j.d(item, "getItem(position)");
        String address = (String) item;
        j.e(address, "address");
        View view = addressViewHolder.itemView;
        j.d(view, "itemView");
        TextView textView = (TextView) view.findViewById(R.id.text_address);
        j.d(textView, "itemView.text_address");
        textView.setText(address);
        View view1 = addressViewHolder.itemView;
        j.d(view1, "itemView");
        ((TextView) view1.findViewById(R.id.text_address)).setOnClickListener(new AddressClickListener(addressViewHolder));
        View view2 = addressViewHolder.itemView;
        j.d(view2, "itemView");
        View lineView = view2.findViewById(R.id.view_line_bottom);
        j.d(lineView, "itemView.view_line_bottom");
        // Only the last row passes true: with three items, only position 2 equals 3 - 1. It uses
        // getAdapterPosition rather than the bind position i.
        AppExtensionsKt.setVisibleOrInvisible(lineView, addressViewHolder.getAdapterPosition() == addressViewHolder.adapter.getItemCount() - 1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        j.e(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row itself; passing the parent still
        // lets the row's layout params apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.address_list_item, parent, false);
        j.d(view, "LayoutInflater.from(pare…list_item, parent, false)");
        return new AddressViewHolder(view);
    }
}
