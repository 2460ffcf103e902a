/*
 * Forwards a tap on an address row to the adapter's onClick function. It passes the text currently
 * shown in the row's text_address view, not an item taken from the list.
 */
package app.addresses.bch.fragment;

import android.view.View;
import android.widget.TextView;

import com.dordeza.android.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AddressClickListener implements View.OnClickListener {
    public final AddressesAdapter.AddressViewHolder holder;

    public AddressClickListener(AddressesAdapter.AddressViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View it) {
        AddressesAdapter.AddressViewHolder holder = this.holder;
        Function1<String, Unit> onClick = holder.adapter.onClick;
        TextView text_address = (TextView)holder.itemView.findViewById(R.id.text_address);
        // The text is read when the tap happens, so it is whatever address the holder was last
        // bound to.
        onClick.invoke(text_address.getText().toString());
    }
}
