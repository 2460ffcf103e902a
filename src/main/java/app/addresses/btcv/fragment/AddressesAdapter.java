/*
 * Shows a list of address strings in a RecyclerView, one row per address. Rows are diffed by plain
 * string equality. Each bind writes the text into the row and attaches a click listener that
 * passes that text to the constructor's callback. It also sets the bottom line view according to
 * whether the row is the last one.
 */
package app.addresses.btcv.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AppExtensionsKt;

import com.dordeza.android.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AddressesAdapter extends ListAdapter<String, AddressesAdapter.AddressViewHolder> {
    public final Function1<String, Unit> onClick;

    /**
     * Items have no identity apart from their text, so both checks compare the whole string. A
     * changed address therefore counts as one removal plus one insertion, never as an in-place
     * update.
     */
    public static final class AddressDiffCallback extends DiffUtil.ItemCallback<String> {
        @Override
        public boolean areItemsTheSame(String oldItem, String newItem) {
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public boolean areContentsTheSame(String oldItem, String newItem) {
            return Intrinsics.areEqual(oldItem, newItem);
        }
    }

    public final class AddressViewHolder extends RecyclerView.ViewHolder {
        // Adapter that created this holder, read by the click listener
        final AddressesAdapter adapter = AddressesAdapter.this;

        public AddressViewHolder(View view) {
            super(view);
        }
    }

    public AddressesAdapter(Function1<? super String, Unit> onClick) {
        // AsyncDifferConfig makes submitList compute the diff off the main thread before it
        // updates the rows.
        super(new AsyncDifferConfig.Builder<>(new AddressDiffCallback()).build());
        this.onClick = (Function1<String, Unit>) onClick;
    }

    @Override
    public void onBindViewHolder(AddressViewHolder holder, int position) {
        String address = getItem(position);
        View itemView = holder.itemView;
        TextView textView = (TextView) itemView.findViewById(R.id.text_address);
        textView.setText(address);
        View itemView2 = holder.itemView;
        ((TextView) itemView2.findViewById(R.id.text_address)).setOnClickListener(new AddressClickListener(holder));
        // The flag is true only at the last position: with 3 items, only position 2 passes true.
        AppExtensionsKt.setVisibleOrInvisible(holder.itemView.findViewById(R.id.view_line_bottom), position == holder.adapter.getItemCount() - 1);
    }

    @Override
    public AddressViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.address_list_item, viewGroup, false);
        return new AddressViewHolder(inflate);
    }
}
