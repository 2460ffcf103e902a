/*
 * Shows the receive screen for one wallet: an address text and its QR image, where a tap on the
 * address copies it to the clipboard. The QR view starts invisible in onViewCreated and becomes
 * visible when showWalletInfo delivers the bitmap. All view access goes through findCachedView.
 * Its id-to-view map is cleared in onDestroyViewHook, which onDestroyView calls, so a recreated
 * view hierarchy is looked up afresh.
 */
package app.receive.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dordeza.android.R;

import java.util.HashMap;

import app.base.BaseLayoutFragment;
import app.analytics.AppExtensionsKt;
import r0.s.c.j;

public final class ReceiveEthFragment extends BaseLayoutFragment implements ReceiveView {
    /**
     * Static, so every instance of the fragment shares it; onDestroyView resets it to empty.
     */
    public static String cachedAddress = "";
    public HashMap _$_findViewCache;
    public final int layoutResource = R.layout.fragment_receive_eth;

    @Override
    public int getLayoutResource() {
        return this.layoutResource;
    }

    @Override
    public void showWalletInfo(String address, String coinShortName, Bitmap qrBitmap) {
        j.e(address, "address");
        j.e(coinShortName, "coinShortName");
        j.e(qrBitmap, "qrBitmap");
        TextView textView = (TextView) findCachedView(R.id.my_address);
        if (textView != null) {
            textView.setText(address);
        }
        ImageView imageView = (ImageView) findCachedView(R.id.qr_code);
        if (imageView != null) {
            // It undoes the INVISIBLE state set in onViewCreated now that a
            // bitmap exists.
            imageView.setVisibility(View.VISIBLE);
        }
        // The second lookup of the same id is answered from the cache.
        ImageView imageView2 = (ImageView) findCachedView(R.id.qr_code);
        if (imageView2 != null) {
            imageView2.setImageBitmap(qrBitmap);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        cachedAddress = "";
        onDestroyViewHook();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        j.e(view, "view");
        super.onViewCreated(view, bundle);
        ImageView imageView = (ImageView) findCachedView(R.id.qr_code);
        if (imageView != null) {
            // The QR keeps its layout space but stays hidden until
            // showWalletInfo supplies a bitmap.
            imageView.setVisibility(View.INVISIBLE);
        }
        ((TextView) findCachedView(R.id.my_address)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                // The address is read back from the TextView at click time, so the copy holds
                // whatever showWalletInfo last set.
                Context context = ReceiveEthFragment.this.getContext();
                TextView addressView = (TextView) ReceiveEthFragment.this.findCachedView(R.id.my_address);
                // The toast and the receive_copy analytics event happen only when copyToClipboard
                // reports success.
                if (AppExtensionsKt.copyToClipboard(context, String.valueOf(addressView != null ? addressView.getText() : null))) {
                    Toast.makeText(ReceiveEthFragment.this.getActivity(),
                            ReceiveEthFragment.this.getString(R.string.activity_rtansaction_details_address_copied), Toast.LENGTH_SHORT).show();
                    AppExtensionsKt.logEvent(ReceiveEthFragment.this.getAnalytics(), "receive_copy");
                }
            }
        });
    }

    // Looks up views by id once and keeps them until the cache is cleared
    public View findCachedView(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        // A missing entry and a cached null both trigger a fresh findViewById; an id absent from
        // the layout is stored as null and looked up again on each call.
        if (view == null) {
            View rootView = getView();
            // Before the view is created or after it is gone, null is returned and nothing is
            // cached.
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(id);
            this._$_findViewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    @Override
    public void onDestroyViewHook() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}
