/*
 * Drives the fee row of the BTC send confirmation screen as the FeeSelectionView for
 * BtcFeePresenter. On view creation it shows a dot progress bar and the fast-fee label, and the
 * presenter later calls showFee or clearValues, which fade the progress out. Tapping the row opens
 * a FeeDialog built from the presenter's fee list. The dialog reports the choice back through
 * onFeeSelected, which updates the presenter's selection, the label and analytics. Each selection
 * and each dialog dismissal is forwarded to the host activity, which onAttach requires to
 * implement OnBtcFeeListener. Views are looked up through a per-view cache that is cleared when
 * the view is destroyed.
 */
package app.send.btc.confirm;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.fee.btc.BtcFee;
import app.wallet.model3.BtcWallet;
import app.base.BaseLayoutFragment;
import app.fee.select.FeeArgsBundler;
import app.fee.select.FeeDialog;
import app.analytics.AppExtensionsKt;

import com.github.silvestrpredko.dotprogressbar.DotProgressBar;
import com.dordeza.android.R;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.fragment.app.FragmentActivity;
import r0.s.c.j;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BtcFeeFragment extends BaseLayoutFragment implements FeeSelectionView, FeeDialog.FeeDialogListener {
    /**
     * Maps view ids to found views. It is created lazily and cleared in onDestroyViewHook, so
     * views from a destroyed hierarchy are not returned later.
     */
    public HashMap _$_findViewCache;
    /**
     * Not assigned in this class. It must be set before a fee is chosen or the row is tapped;
     * otherwise those paths end in an exception.
     */
    public BtcFeePresenter presenter;
    public final int layoutId = R.layout.fragment_btc_fee;
    /**
     * The attached host. It is null before onAttach and after onDetach, which is why each callback
     * checks it first.
     */
    public OnBtcFeeListener listener;

    /**
     * Host-side callbacks for the fee dialog closing and for the fee picked, each relayed from
     * this fragment.
     */
    public interface OnBtcFeeListener {
        void onFeeDialogDismissed();

        void onBtcFeeSelected(BtcFee btcFee);
    }

    @Override // app.fee.select.FeeDialog.FeeDialogListener
    public void onDialogStopped() {
        // Forwards the dialog's stop to the host only while a host is attached.
        OnBtcFeeListener onBtcFeeListener = this.listener;
        if (onBtcFeeListener != null) {
            onBtcFeeListener.onFeeDialogDismissed();
        }
    }

    @Override // app.base.BaseLayoutFragment
    public int getLayoutResource() {
        return this.layoutId;
    }

    @Override // app.send.btc.confirm.FeeSelectionView
    public void clearValues(String str) {
        j.e(str, "fiatName");
        // The fiat name is not used here. Clearing only ends the loading state, so the label
        // reappears.
        hideFeeProgress();
    }

    @Override // app.send.btc.confirm.FeeSelectionView
    public void showFee(BigInteger bigInteger, BigDecimal bigDecimal, String str) {
        j.e(bigInteger, "feeSat");
        j.e(bigDecimal, "feeFiat");
        j.e(str, "fiatName");
        // Only ends the loading state. The satoshi and fiat amounts are not written to any view in
        // this method.
        hideFeeProgress();
    }

    @Override // app.send.btc.confirm.FeeSelectionView
    public void showFastFee() {
        TextView textView = (TextView) _$_findCachedViewById(R.id.text_fee);
        j.d(textView, "text_fee");
        textView.setText(getString(R.string.send_fast_fee_description));
    }

    @Override // app.send.btc.confirm.FeeSelectionView
    public void showWithdrawTheme() {
    }

    @Override // app.send.btc.confirm.FeeSelectionView
    public void showCustomFee() {
        TextView textView = (TextView) _$_findCachedViewById(R.id.text_fee);
        j.d(textView, "text_fee");
        textView.setText(getString(R.string.activity_send_eth_amount_custom_fee));
    }

    @Override // app.send.btc.confirm.FeeSelectionView
    public void showExchangeTheme() {
    }

    @Override // app.fee.select.FeeDialog.FeeDialogListener
    public void onFeeSelected(BtcFee btcFee) {
        j.e(btcFee, "btcFee");
        // Applies the choice directly to the presenter's state. First the host is told, then the
        // type is stored and selectedFee is reset. Only a custom fee (level 3) is kept as
        // selectedFee, so it is appended again the next time the list opens. For example, level 2
        // shows the fast label, tracks send_fee_fast and drops any earlier custom fee. A level
        // outside 1 to 3 still changes the stored type and resets selectedFee, but leaves the
        // label and analytics untouched.
        BtcFeePresenter btcFeePresenter = this.presenter;
        if (btcFeePresenter == null) {
            j.k("presenter");
            throw null;
        }
        j.e(btcFee, "btcFee");
        ((FeeSelectionView) btcFeePresenter.C).emitFeeSelectedEvent(btcFee);
        btcFeePresenter.selectedFeeType = btcFee.level;
        btcFeePresenter.selectedFee = new BtcFee(0, 3);
        // Every fee analytics event carries coin=BTC.
        Bundle createBundle = common.util.text.helpers.LayoutInflaterHelper.createBundle("coin", "BTC");
        int i = btcFee.level;
        if (i == 3) {
            btcFeePresenter.selectedFee = btcFee;
            ((FeeSelectionView) btcFeePresenter.C).showCustomFee();
            btcFeePresenter.getAnalytics().track("send_fee_custom", createBundle);
        } else if (i == 2) {
            ((FeeSelectionView) btcFeePresenter.C).showFastFee();
            btcFeePresenter.getAnalytics().track("send_fee_fast", createBundle);
        } else if (i == 1) {
            ((FeeSelectionView) btcFeePresenter.C).showRegularFee();
            btcFeePresenter.getAnalytics().track("send_fee_regular", createBundle);
        }
    }

    @Override // app.send.btc.confirm.FeeSelectionView
    public void showRegularFee() {
        TextView textView = (TextView) _$_findCachedViewById(R.id.text_fee);
        j.d(textView, "text_fee");
        textView.setText(getString(R.string.send_regular_fee_description));
    }

    @Override // app.send.btc.confirm.FeeSelectionView
    public void showFeeList(List<BtcFee> list, int i, BigDecimal bigDecimal, boolean z, BtcWallet btcWallet) {
        j.e(list, "feeList");
        j.e(bigDecimal, "amount");
        j.e(btcWallet, "btcWallet");
        j.e(list, "feeList");
        j.e(bigDecimal, "amount");
        j.e(btcWallet, "btcWallet");
        // A new dialog is created on each call. FeeArgsBundler fills its arguments with the list,
        // selected type, amount, lock flag and wallet. The listener is set to this fragment, so
        // onFeeSelected and onDialogStopped come back here.
        FeeDialog feeDialog = new FeeDialog();
        AppExtensionsKt.withArguments(feeDialog, (kotlin.jvm.functions.Function1) new FeeArgsBundler(list, i, bigDecimal, z, btcWallet));
        j.e(this, "listener");
        feeDialog.listener = this;
        FragmentActivity requireActivity = requireActivity();
        j.d(requireActivity, "requireActivity()");
        // Shown on the activity's fragment manager under a fixed tag, not on this fragment's child
        // manager.
        feeDialog.show(requireActivity.getSupportFragmentManager(), "BtcFeeListDialog");
    }

    @Override // app.send.btc.confirm.FeeSelectionView
    public void showSendTheme() {
        ((TextView) _$_findCachedViewById(R.id.text_fee_title)).setTextColor(-16777216);
        ((TextView) _$_findCachedViewById(R.id.text_fee)).setTextColor(-16777216);
        // After the two text views get the fixed colour above, the select arrow is tinted with
        // grey_400 and restored to full opacity.
        Context requireContext = requireContext();
        int color = requireContext.getColor(R.color.grey_400);
        ImageView imageView = (ImageView) _$_findCachedViewById(R.id.button_select_fee);
        j.d(imageView, "button_select_fee");
        imageView.setImageTintList(ColorStateList.valueOf(color));
        ImageView imageView2 = (ImageView) _$_findCachedViewById(R.id.button_select_fee);
        j.d(imageView2, "button_select_fee");
        imageView2.setAlpha(1.0f);
    }

    @Override // app.send.btc.confirm.FeeSelectionView
    public void emitFeeSelectedEvent(BtcFee btcFee) {
        j.e(btcFee, "btcFee");
        // Uses the same guard as onDialogStopped, so a selection made while detached is dropped.
        OnBtcFeeListener onBtcFeeListener = this.listener;
        if (onBtcFeeListener != null) {
            onBtcFeeListener.onBtcFeeSelected(btcFee);
        }
    }

    /**
     * Enters the loading state. The select button is disabled and the label becomes INVISIBLE, so
     * it keeps its space and the row does not shift. The dots are then shown.
     */
    public void showFeeProgress() {
        ImageView imageView = (ImageView) _$_findCachedViewById(R.id.button_select_fee);
        j.d(imageView, "button_select_fee");
        imageView.setEnabled(false);
        TextView textView = (TextView) _$_findCachedViewById(R.id.text_fee);
        j.d(textView, "text_fee");
        textView.setVisibility(View.INVISIBLE);
        DotProgressBar dotProgressBar = (DotProgressBar) _$_findCachedViewById(R.id.progress_fee);
        j.d(dotProgressBar, "progress_fee");
        dotProgressBar.setVisibility(View.VISIBLE);
        // Alpha is reset to 1 because hideFeeProgress fades the dots to 0 and leaves them there.
        DotProgressBar dotProgressBar2 = (DotProgressBar) _$_findCachedViewById(R.id.progress_fee);
        j.d(dotProgressBar2, "progress_fee");
        dotProgressBar2.setAlpha(1.0f);
    }

    /**
     * Called from both clearValues and showFee, so it runs on every fee update, not just the
     * first.
     */
    public void hideFeeProgress() {
        ImageView imageView = (ImageView) _$_findCachedViewById(R.id.button_select_fee);
        j.d(imageView, "button_select_fee");
        imageView.setEnabled(true);
        DotProgressBar dotProgressBar = (DotProgressBar) _$_findCachedViewById(R.id.progress_fee);
        j.d(dotProgressBar, "progress_fee");
        // Fades the dots to 0 over 300 ms, and then HideProgressAction sets them GONE so the label
        // can take their place.
        AppExtensionsKt.animateAlphaWithEnd(dotProgressBar, 0.0f, 300L, new HideProgressAction());
        TextView textView = (TextView) _$_findCachedViewById(R.id.text_fee);
        j.d(textView, "text_fee");
        // The label fades in from 0 to 1 while being made visible below, reversing the INVISIBLE
        // set by showFeeProgress.
        AppExtensionsKt.animateAlphaValues$default(textView, 0.0f, 1.0f, 0L, 0L, 12);
        TextView textView2 = (TextView) _$_findCachedViewById(R.id.text_fee);
        j.d(textView2, "text_fee");
        textView2.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAttach(Context context) {
        j.e(context, "context");
        super.onAttach(context);
        // The host context must implement OnBtcFeeListener. Any other context fails at attach time
        // with a RuntimeException.
        if (!(context instanceof OnBtcFeeListener)) {
            throw new RuntimeException(common.util.text.helpers.LayoutInflaterHelper.concat(context, " must implement OnBtcFeeListener"));
        }
        this.listener = (OnBtcFeeListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference stops callbacks from reaching a host that has detached.
        this.listener = null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        j.e(view, "view");
        super.onViewCreated(view, bundle);
        ((ConstraintLayout) _$_findCachedViewById(R.id.layout_btc_fee)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The whole fee row is the tap target. With a null feeList no dialog opens, but
                // send_fee is still tracked.
                BtcFeePresenter feePresenter = BtcFeeFragment.this.presenter;
                if (feePresenter == null) {
                    j.k("presenter");
                    throw null;
                }
                List<BtcFee> list = feePresenter.feeList;
                if (list != null) {
                    // The dialog gets a copy of feeList with selectedFee appended last. Two fees
                    // from the presenter become three entries, the last being the stored custom
                    // fee or the reset placeholder. feeList itself is not changed.
                    ArrayList<BtcFee> arrayList = new ArrayList<>();
                    arrayList.addAll(list);
                    arrayList.add(feePresenter.selectedFee);
                    FeeSelectionView view2 = (FeeSelectionView) feePresenter.C;
                    int i = feePresenter.selectedFeeType;
                    BigDecimal bigDecimal = feePresenter.mAmount;
                    j.d(bigDecimal, "mAmount");
                    view2.showFeeList(arrayList, i, bigDecimal, feePresenter.feeLocked, feePresenter.btcWallet);
                }
                Bundle createBundle = common.util.text.helpers.LayoutInflaterHelper.createBundle("coin", "BTC");
                feePresenter.getAnalytics().track("send_fee", createBundle);
            }
        });
        // Starts in the loading state with the fast label, matching the presenter's initial
        // selected type 2.
        showFeeProgress();
        showFastFee();
    }

    @Override // app.base.BaseLayoutFragment
    public void onDestroyViewHook() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache after the hierarchy is gone keeps a recreated view from receiving
        // stale references.
        onDestroyViewHook();
    }

    public View _$_findCachedViewById(int i) {
        // Lookups go to the cache first, then to the root view. A null root (before the view
        // exists or after it is destroyed) returns null without caching.
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            // A missing id is stored as null. Because get then returns null, that id is looked up
            // again on the next call.
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    /**
     * End action of the progress fade. It looks the bar up again and checks for null, because the
     * view may be gone when the 300 ms animation ends.
     */
    public final class HideProgressAction extends Lambda implements Function0 {
        public HideProgressAction() {
            super(0);
        }

        @Override // Function0
        public Object invoke() {
            DotProgressBar dotProgressBar = (DotProgressBar) BtcFeeFragment.this._$_findCachedViewById(R.id.progress_fee);
            if (dotProgressBar != null) {
                dotProgressBar.setVisibility(View.GONE);
            }
            return Unit.INSTANCE;
        }
    }
}
