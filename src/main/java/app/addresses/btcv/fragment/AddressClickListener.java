/*
 * Forwards a tap on an address row to the adapter's callback. It passes the address from the row's
 * own holder.
 */
package app.addresses.btcv.fragment;

import android.view.View;
import android.widget.TextView;

import com.dordeza.android.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AddressClickListener implements View.OnClickListener {
    public final AddressesAdapter.AddressViewHolder holder;

    public AddressClickListener(AddressesAdapter.AddressViewHolder addressViewHolder) {
        this.holder = addressViewHolder;
    }

    @Override
    public final void onClick(View view) {
        Function1<String, Unit> onClick = this.holder.adapter.onClick;
        View itemView = this.holder.itemView;
        // It reads the text shown at click time rather than a stored item, so it reports whatever
        // was last bound to this row.
        TextView textView = (TextView) itemView.findViewById(R.id.text_address);
        onClick.invoke(textView.getText().toString());
    }
}
