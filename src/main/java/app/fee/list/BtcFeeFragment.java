/*
 * Shows the BTCV fee row of a send screen and opens the fee picker on tap. The click handler
 * builds the list from BtcFeePresenter's fees plus its selected entry and calls showFeeList, which
 * opens FeeListDialog with this fragment as its selection listener. A choice comes back to
 * onFeeSelected; it passes the fee to the host activity and updates the presenter's level and the
 * row label. The host must implement OnBtcvFeeListener, which onAttach enforces. All view lookups
 * go through a per-view cache that onDestroyView clears.
 */
package app.fee.list;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.analytics.AppExtensionsKt;
import app.base.BaseLayoutFragment;
import app.fee.btcv.BtcvFee;
import app.fee.list.dialog.FeeBundleWriter;
import app.fee.list.dialog.FeeListDialog;
import app.fee.list.dialog.FeeListDialog.FeeSelectionListener;
import common.util.text.helpers.LayoutInflaterHelper;
import app.wallet.model3.BtcvWallet;

import com.github.silvestrpredko.dotprogressbar.DotProgressBar;
import com.dordeza.android.R;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import r0.s.c.j;
import kotlin.jvm.functions.Function0;

public final class BtcFeeFragment extends BaseLayoutFragment implements FeeView, FeeSelectionListener {
    /**
     * Maps a view id to the View found under getView(). It is created on first lookup and cleared
     * when the view is destroyed.
     */
    public HashMap viewCache;
    /**
     * Set once in the constructor and returned by getLayoutResource.
     */
    public final int layoutResId3;
    public BtcFeePresenter presenter;
    /**
     * The host activity. It is set in onAttach and cleared in onDetach, so every use checks for
     * null.
     */
    public OnBtcvFeeListener listener;

    @Override
    public int getLayoutResource() {
        return this.layoutResId3;
    }

    public BtcFeeFragment() {
        int layoutResId = R.layout.fragment_btc_fee;
        this.layoutResId3 = layoutResId;
    }

    /**
     * Callbacks to the host activity: the chosen fee and the dismissal of the picker.
     */
    public interface OnBtcvFeeListener {
        void onBtcvFeeSelected(BtcvFee btcvFee);

        void onFeeSelectionDismissed();
    }

    @Override
    public void onAttach(Context context) {
        j.e(context, "context");
        super.onAttach(context);
        // Attaching to a context that does not implement the interface fails at once with a
        // RuntimeException naming that context.
        if (context instanceof OnBtcvFeeListener) {
            this.listener = (OnBtcvFeeListener) context;
            return;
        }
        throw new RuntimeException(context + " must implement OnBtcvFeeListener");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.listener = null;
    }

    @Override
    public void onViewCreated(final View view, Bundle bundle) {
        j.e(view, "view");
        super.onViewCreated(view, bundle);
        ((ConstraintLayout) findCachedViewById(R.id.layout_btc_fee)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                BtcFeePresenter presenter = BtcFeeFragment.this.presenter;
                if (presenter == null) {
                    j.k("presenter");
                    throw null;
                }
                List feeList = presenter.feeList;
                if (feeList != null) {
                    // The fees are copied so that appending the selected entry leaves the
                    // presenter's own list unchanged. The dialog gets the fees followed by
                    // presenter.selectedFee.
                    ArrayList arrayList = new ArrayList();
                    arrayList.addAll(feeList);
                    arrayList.add(presenter.selectedFee);
                    ((FeeView) presenter.C).showFeeList(arrayList, presenter.feeType, presenter.amount, presenter.isCustomFeeEnabled, presenter.btcvWallet);
                }
                // The analytics event is sent on every tap, even when no list was available.
                Bundle bundleOf = LayoutInflaterHelper.bundleOf("coin", "BTCV");
                presenter.getAnalytics().track("send_fee", bundleOf);
            }
        });
        // Starts in the loading state with the regular-fee label, which matches the presenter's
        // default level of 1.
        showFeeLoading();
        showRegularFee();
    }

    @Override
    public void showFeeList(List<BtcvFee> list, int i, BigDecimal bigDecimal, boolean z, BtcvWallet btcvWallet) {
        j.e(list, "feeList");
        j.e(bigDecimal, "amount");
        j.e(btcvWallet, "btcvWallet");
        j.e(list, "feeList");
        j.e(bigDecimal, "amount");
        j.e(btcvWallet, "btcvWallet");
        // FeeBundleWriter puts the list, level, amount, custom flag and wallet into the dialog's
        // arguments. Setting selectionListener routes the dialog's selection and dismissal back to
        // onFeeSelected and onFeeDialogDismissed.
        FeeListDialog feeListDialog = new FeeListDialog();
        AppExtensionsKt.withArguments(feeListDialog, (kotlin.jvm.functions.Function1) new FeeBundleWriter(list, i, bigDecimal, z, btcvWallet));
        j.e(this, "listener");
        feeListDialog.selectionListener = this;
        FragmentActivity requireActivity = requireActivity();
        j.d(requireActivity, "requireActivity()");
        feeListDialog.show(requireActivity.getSupportFragmentManager(), "BtcFeeListDialog");
    }

    /**
     * Disables the select button and hides the fee text. INVISIBLE keeps the text's layout space.
     * The progress alpha is reset to 1 because showFeeLoaded fades it to 0.
     */
    public void showFeeLoading() {
        ImageView imageView = (ImageView) findCachedViewById(R.id.button_select_fee);
        j.d(imageView, "button_select_fee");
        imageView.setEnabled(false);
        TextView textView = (TextView) findCachedViewById(R.id.text_fee);
        j.d(textView, "text_fee");
        textView.setVisibility(View.INVISIBLE);
        DotProgressBar dotProgressBar = (DotProgressBar) findCachedViewById(R.id.progress_fee);
        j.d(dotProgressBar, "progress_fee");
        dotProgressBar.setVisibility(View.VISIBLE);
        DotProgressBar dotProgressBar2 = (DotProgressBar) findCachedViewById(R.id.progress_fee);
        j.d(dotProgressBar2, "progress_fee");
        dotProgressBar2.setAlpha(1);
    }

    /**
     * Enables the button and fades the progress out over 300 ms before setting it to GONE. The end
     * callback looks the view up again and checks for null, since the view may be destroyed by
     * then. The fee text is faded in from 0 to 1.
     */
    public void showFeeLoaded(Float f) {
        ImageView imageView = (ImageView) findCachedViewById(R.id.button_select_fee);
        j.d(imageView, "button_select_fee");
        imageView.setEnabled(true);
        DotProgressBar dotProgressBar = (DotProgressBar) findCachedViewById(R.id.progress_fee);
        j.d(dotProgressBar, "progress_fee");
        AppExtensionsKt.animateAlphaWithEnd(dotProgressBar, 0.0f, 300L, new Function0() {
            @Override
            public Object invoke() {
                DotProgressBar dotProgressBar = (DotProgressBar) BtcFeeFragment.this.findCachedViewById(R.id.progress_fee);
                if (dotProgressBar != null) {
                    dotProgressBar.setVisibility(View.GONE);
                }
                return Unit.INSTANCE;
            }
        });
        TextView textView = (TextView) findCachedViewById(R.id.text_fee);
        j.d(textView, "text_fee");
        AppExtensionsKt.animateAlpha(textView, 0.0f, 1.0f, 0L, 0L, 12);
        TextView textView2 = (TextView) findCachedViewById(R.id.text_fee);
        j.d(textView2, "text_fee");
        textView2.setVisibility(View.VISIBLE);
    }

    @Override
    public void showFee(BigInteger bigInteger, BigDecimal bigDecimal, String str) {
        j.e(bigInteger, "feeSat");
        j.e(bigDecimal, "feeFiat");
        j.e(str, "fiatName");
        showFeeLoaded(null);
    }

    @Override
    public void showRegularFee() {
        TextView textView = (TextView) findCachedViewById(R.id.text_fee);
        j.d(textView, "text_fee");
        textView.setText(getString(R.string.send_regular_fee_description));
    }

    @Override
    public void showFastFee() {
        TextView textView = (TextView) findCachedViewById(R.id.text_fee);
        j.d(textView, "text_fee");
        textView.setText(getString(R.string.send_fast_fee_description));
    }

    @Override
    public void showCustomFee() {
        TextView textView = (TextView) findCachedViewById(R.id.text_fee);
        j.d(textView, "text_fee");
        textView.setText(getString(R.string.activity_send_eth_amount_custom_fee));
    }

    @Override
    public void clearValues(String str) {
        j.e(str, "fiatName");
        showFeeLoaded(null);
    }

    @Override
    public void emitFeeSelectedEvent(BtcvFee btcvFee) {
        j.e(btcvFee, "btcvFee");
        OnBtcvFeeListener onBtcvFeeListener = this.listener;
        if (onBtcvFeeListener != null) {
            onBtcvFeeListener.onBtcvFeeSelected(btcvFee);
        }
    }

    @Override
    public void onFeeSelected(BtcvFee btcvFee) {
        j.e(btcvFee, "btcvFee");
        BtcFeePresenter btcFeePresenter = this.presenter;
        if (btcFeePresenter != null) {
            j.e(btcvFee, "btcvFee");
            ((FeeView) btcFeePresenter.C).emitFeeSelectedEvent(btcvFee);
            btcFeePresenter.feeType = btcvFee.level;
            btcFeePresenter.selectedFee = new BtcvFee(0, 3);
            Bundle bundleOf = LayoutInflaterHelper.bundleOf("coin", "BTCV");
            int i = btcvFee.level;
            if (i != 1) {
                if (i != 2) {
                    if (i == 3) {
                        btcFeePresenter.selectedFee = btcvFee;
                        ((FeeView) btcFeePresenter.C).showCustomFee();
                        btcFeePresenter.getAnalytics().track("send_fee_custom", bundleOf);
                        return;
                    }
                    return;
                }
                ((FeeView) btcFeePresenter.C).showFastFee();
                btcFeePresenter.getAnalytics().track("send_fee_fast", bundleOf);
                return;
            }
            ((FeeView) btcFeePresenter.C).showRegularFee();
            btcFeePresenter.getAnalytics().track("send_fee_regular", bundleOf);
            return;
        }
        j.k("presenter");
        throw null;
    }

    @Override
    public void onFeeDialogDismissed() {
        OnBtcvFeeListener onBtcvFeeListener = this.listener;
        if (onBtcvFeeListener != null) {
            onBtcvFeeListener.onFeeSelectionDismissed();
        }
    }

    @Override
    public void showExchangeTheme() {
    }

    @Override
    public void showSendTheme() {
        ((TextView) findCachedViewById(R.id.text_fee_title)).setTextColor(-16777216);
        ((TextView) findCachedViewById(R.id.text_fee)).setTextColor(-16777216);
        Context requireContext = requireContext();
        // read only; the value is not used
        int color2 = requireContext.getColor(R.color.grey_400);
        ImageView imageView = (ImageView) findCachedViewById(R.id.button_select_fee);
        j.d(imageView, "button_select_fee");
        imageView.setImageTintList(ColorStateList.valueOf(color2));
        ImageView imageView2 = (ImageView) findCachedViewById(R.id.button_select_fee);
        j.d(imageView2, "button_select_fee");
        imageView2.setAlpha(1);
    }

    @Override
    public void showWithdrawTheme() {
    }

    /**
     * Returns null without caching when there is no view. Because a null result from findViewById
     * is stored as null, later calls look it up again.
     */
    public View findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void onDestroyViewHook() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        onDestroyViewHook();
    }
}
