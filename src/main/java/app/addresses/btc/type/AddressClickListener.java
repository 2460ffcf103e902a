/*
 * Handles a tap on an address row. It reads the text currently shown in that row's text_address
 * view and passes it to the owning adapter's onAddressClick callback. The value delivered is
 * therefore whatever was last bound into that TextView, not a stored copy.
 */
package app.addresses.btc.type;

import android.view.View;
import android.widget.TextView;

import com.dordeza.android.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AddressClickListener implements View.OnClickListener {
    public final AddressListAdapter.ViewHolder holder;

    public AddressClickListener(AddressListAdapter.ViewHolder viewHolder) {
        this.holder = viewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AddressListAdapter.ViewHolder viewHolder = this.holder;
        Function1<String, Unit> onClick = viewHolder.getOwnerAdapter().onAddressClick;
        View itemView = viewHolder.itemView;
        r0.s.c.j.d(itemView, "itemView");
        TextView textView = (TextView) itemView.findViewById(R.id.text_address);
        r0.s.c.j.d(textView, "itemView.text_address");
        onClick.invoke(textView.getText().toString());
    }
}
