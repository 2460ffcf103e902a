/*
 * Handles a tap on an address row by reading the address text currently shown in the row's
 * text_address view and passing it to the onClick callback of the adapter that owns the holder.
 */
package app.addresses.btc.chain;

import android.view.View;
import android.widget.TextView;

import com.dordeza.android.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import r0.s.c.j;

public final class AddressClickListener implements View.OnClickListener {
    public final AddressListAdapter.AddressViewHolder holder;

    @Override
    public final void onClick(View view) {
        Function1<String, Unit> lVar = this.holder.adapter.onClick;
        View itemView = this.holder.itemView;
        j.d(itemView, "itemView");
        // The text is read when the tap happens, not when the listener is made, so a recycled row
        // reports the address it shows now.
        TextView textView = (TextView) itemView.findViewById(R.id.text_address);
        j.d(textView, "itemView.text_address");
        lVar.invoke(textView.getText().toString());
    }

    public AddressClickListener(AddressListAdapter.AddressViewHolder addressViewHolder) {
        this.holder = addressViewHolder;
    }
}
