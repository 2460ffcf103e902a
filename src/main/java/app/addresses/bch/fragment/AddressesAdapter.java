/*
 * Shows a list of address strings in a RecyclerView and reports taps on them. ListAdapter diffs
 * each submitted list with AddressDiffCallback. Binding a row inflates address_list_item, fills
 * text_address and attaches an AddressClickListener. That listener reaches the constructor's
 * onClick function through the holder's adapter reference.
 */
package app.addresses.bch.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dordeza.android.R;
import app.analytics.AppExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.recyclerview.widget.ListAdapter;

public final class AddressesAdapter extends ListAdapter {
    public final Function1<String, Unit> onClick;

    public AddressesAdapter(final Function1<? super String, Unit> onClick) {
        // A Builder given no executor lets AsyncDifferConfig pick a default background executor,
        // so diffing runs off the main thread.
        super(new androidx.recyclerview.widget.AsyncDifferConfig.Builder<>(new AddressDiffCallback()).build());
        this.onClick = (Function1<String, Unit>)onClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return new AddressViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.address_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final AddressViewHolder addressViewHolder = (AddressViewHolder)holder;
        // getCurrentList is the list last submitted, so position indexes straight into it.
        final String address = (String)this.getCurrentList().get(position);
        final TextView text_address = (TextView)addressViewHolder.itemView.findViewById(R.id.text_address);
        text_address.setText(address);
        ((TextView)addressViewHolder.itemView.findViewById(R.id.text_address)).setOnClickListener(new AddressClickListener(addressViewHolder));
        // the bottom line of the last item is handled separately
        AppExtensionsKt.setVisibleOrInvisible(addressViewHolder.itemView.findViewById(R.id.view_line_bottom), addressViewHolder.getAdapterPosition() == addressViewHolder.adapter.getItemCount() - 1);
    }

    /**
     * Both checks use plain string equality, so an address is its own identity. A changed string
     * counts as one removed item plus one inserted item, and areContentsTheSame only runs for
     * strings that are already equal.
     */
    public static final class AddressDiffCallback extends DiffUtil.ItemCallback {

        @Override
        public boolean areContentsTheSame(final Object oldItem, final Object newItem) {
            final String oldAddress = (String)oldItem;
            final String newAddress = (String)newItem;
            return oldAddress.equals(newAddress);
        }

        @Override
        public boolean areItemsTheSame(final Object oldItem, final Object newItem) {
            final String oldAddress = (String)oldItem;
            final String newAddress = (String)newItem;
            return oldAddress.equals(newAddress);
        }
    }

    /**
     * A non-static inner class, so each holder captures the adapter that created it;
     * AddressClickListener relies on that to reach onClick.
     */
    public final class AddressViewHolder extends RecyclerView.ViewHolder {
        // the adapter this holder belongs to
        final AddressesAdapter adapter = AddressesAdapter.this;

        public AddressViewHolder(final View view) {
            super(view);
        }
    }
}
