/*
 * Shows the BCH fee row on a send screen and passes fee choices between the user, a presenter and
 * the host activity. The presenter drives the row through FeeListView callbacks. The label methods
 * set the fee text, showFee and clearValues end the loading state, and showFeeList opens a
 * FeeListDialog. A pick in the dialog returns through onFeePicked to the presenter, which calls
 * emitFeeSelectedEvent here to tell the host through OnBchFeeListener. Views are found through a
 * per-fragment cache, which is emptied when the view is destroyed.
 */
package app.send.btc;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.silvestrpredko.dotprogressbar.DotProgressBar;
import com.dordeza.android.R;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.base.BaseLayoutFragment;
import app.analytics.AppExtensionsKt;
import app.fee.FeeBundleInitializer;
import app.fee.FeeListDialog;
import app.fee.bch.BchFee;
import common.util.text.helpers.LayoutInflaterHelper;

import androidx.fragment.app.FragmentActivity;

import r0.s.c.j;

public final class BchFeeFragment extends BaseLayoutFragment implements FeeListView, FeeListDialog.DialogListener {

    public final int layoutRes = R.layout.fragment_btc_fee;
    /**
     * Maps layout ids to views that have been found. getViewById creates it on first use, and
     * onDestroyViewHook empties it so views from an old hierarchy are not reused.
     */
    public HashMap viewCache;
    /**
     * Set by the binding in BchFeeFragmentProvider. The click and pick handlers end in a throw
     * when it is still unset.
     */
    public BchFeePresenter presenter;
    /**
     * The host activity, set in onAttach and cleared in onDetach. Every use checks it for null, so
     * events that arrive while the fragment is detached are dropped.
     */
    public OnBchFeeListener listener;

    @Override
    public int getLayoutResource() {
        return this.layoutRes;
    }

    @Override
    public void showRegularFee() {
        // All three label methods write the same text_fee view, so the last call decides which
        // label is shown.
        TextView textView = (TextView) getViewById(R.id.text_fee);
        j.d(textView, "text_fee");
        textView.setText(getString(R.string.send_regular_fee_description));
    }

    @Override
    public void showFastFee() {
        TextView textView = (TextView) getViewById(R.id.text_fee);
        j.d(textView, "text_fee");
        textView.setText(getString(R.string.send_fast_fee_description));
    }

    @Override
    public void showCustomFee() {
        TextView textView = (TextView) getViewById(R.id.text_fee);
        j.d(textView, "text_fee");
        textView.setText(getString(R.string.activity_send_eth_amount_custom_fee));
    }

    @Override
    public void showFee(BigInteger feeSat, BigDecimal feeFiat, String fiatName) {
        j.e(feeSat, "feeSat");
        j.e(feeFiat, "feeFiat");
        j.e(fiatName, "fiatName");
        hideProgress();
    }

    @Override
    public void clearValues(String fiatName) {
        j.e(fiatName, "fiatName");
        hideProgress();
    }

    @Override
    public void showFeeList(List<BchFee> feeList, int selectedFeeLevel, BigDecimal amount, boolean feeIsCustom) {
        j.e(feeList, "feeList");
        j.e(amount, "amount");
        FeeListDialog dialog = new FeeListDialog();
        AppExtensionsKt.withArguments(dialog, new FeeBundleInitializer(feeList, selectedFeeLevel, amount, feeIsCustom));
        j.e(this, "listener");
        dialog.listener = this;
        FragmentActivity activity = requireActivity();
        j.d(activity, "requireActivity()");
        dialog.show(activity.getSupportFragmentManager(), "BchFeeListDialog");
    }

    @Override
    public void onDialogStopped() {
        OnBchFeeListener listener = this.listener;
        if (listener != null) {
            listener.onFeeCancelled();
        }
    }

    @Override
    public void showSendTheme() {
        TextView textView = (TextView) getViewById(R.id.text_fee_title);
        textView.setTextColor(-16777216);
        TextView textView2 = (TextView) getViewById(R.id.text_fee);
        textView2.setTextColor(-16777216);
        Context context = requireContext();
        int color = context.getColor(R.color.grey_400);
        ImageView imageView = (ImageView) getViewById(R.id.button_select_fee);
        j.d(imageView, "button_select_fee");
        imageView.setImageTintList(ColorStateList.valueOf(color));
        ImageView imageView2 = (ImageView) getViewById(R.id.button_select_fee);
        j.d(imageView2, "button_select_fee");
        imageView2.setAlpha(1.0f);
    }

    @Override
    public void showExchangeTheme() {

    }

    @Override
    public void showWithdrawTheme() {

    }

    /**
     * Puts the row into its loading state: it disables the fee button and swaps the fee text for
     * the dot progress bar. The bar's alpha is reset to 1 because hideProgress leaves it faded to
     * 0.
     */
    public void showProgress() {
        ImageView buttonSelectFee = (ImageView) getViewById(R.id.button_select_fee);
        j.d(buttonSelectFee, "button_select_fee");
        buttonSelectFee.setEnabled(false);
        TextView textFee = (TextView) getViewById(R.id.text_fee);
        j.d(textFee, "text_fee");
        textFee.setVisibility(View.INVISIBLE);
        DotProgressBar progressFee = (DotProgressBar) getViewById(R.id.progress_fee);
        j.d(progressFee, "progress_fee");
        progressFee.setVisibility(View.VISIBLE);
        DotProgressBar progressFee2 = (DotProgressBar) getViewById(R.id.progress_fee);
        j.d(progressFee2, "progress_fee");
        progressFee2.setAlpha(1.0f);
    }

    /**
     * Reverses showProgress. It re-enables the button and fades the progress bar out over 300 ms,
     * marking it GONE only when the fade ends, while the fee text is made visible and given alpha
     * values 0 and 1.
     */
    public void hideProgress() {
        ImageView buttonSelectFee = (ImageView) getViewById(R.id.button_select_fee);
        j.d(buttonSelectFee, "button_select_fee");
        buttonSelectFee.setEnabled(true);

        DotProgressBar progressFee = (DotProgressBar) getViewById(R.id.progress_fee);
        j.d(progressFee, "progress_fee");

        // Hides the progress bar once its fade-out animation ends
        final class HideProgressAction extends r0.s.c.l implements kotlin.jvm.functions.Function0 {
            @Override
            public Object invoke() {
                // The view is looked up again when the animation ends because the fragment's view
                // may be gone by then. In that case the emptied cache and the missing root make
                // getViewById return null, and nothing changes.
                DotProgressBar progress = (DotProgressBar) BchFeeFragment.this.getViewById(R.id.progress_fee);
                if (progress != null) {
                    progress.setVisibility(View.GONE);
                }
                return kotlin.Unit.INSTANCE;
            }

            public HideProgressAction() {
                super(0);
            }
        }
        AppExtensionsKt.animateAlphaWithEnd(progressFee, 0.0f, 300L, new HideProgressAction());

        TextView textFee = (TextView) getViewById(R.id.text_fee);
        j.d(textFee, "text_fee");
        AppExtensionsKt.animateAlphaValues(textFee, 0.0f, 1.0f, 0L, 0L, 12);

        TextView textFee2 = (TextView) getViewById(R.id.text_fee);
        j.d(textFee2, "text_fee");
        textFee2.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAttach(Context context) {
        j.e(context, "context");
        super.onAttach(context);
        if (!(context instanceof OnBchFeeListener)) {
            throw new RuntimeException(LayoutInflaterHelper.concat(context, " must implement OnBchFeeListener"));
        }
        this.listener = (OnBchFeeListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the reference means fee events after detach reach no activity.
        this.listener = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        j.e(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ((ConstraintLayout) getViewById(R.id.layout_btc_fee)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                BchFeePresenter presenter = BchFeeFragment.this.presenter;
                if (presenter == null) {
                    j.k("presenter");
                    throw null;
                }
                List<BchFee> list = presenter.feeOptions;
                // Without fee options no picker opens, but the tap is still tracked below.
                if (list != null) {
                    // The picker gets a copy of the options with selectedFee appended last. A
                    // custom pick is the only pick that replaces selectedFee, so the current
                    // custom entry follows the standard options.
                    List arrayList = new ArrayList();
                    arrayList.addAll(list);
                    arrayList.add(presenter.selectedFee);
                    FeeListView feeListView = (FeeListView) presenter.view;
                    int i = presenter.selectedFeeLevel;
                    BigDecimal bigDecimal = presenter.amount;
                    j.d(bigDecimal, "mAmount");
                    feeListView.showFeeList(arrayList, i, bigDecimal, presenter.useCustomFee);
                }
                Bundle bundle = LayoutInflaterHelper.bundleOf("coin", "BCH");
                presenter.getAnalytics().track("send_fee", bundle);
            }
        });
        showProgress();
        showRegularFee();
    }

    @Override
    public void onFeePicked(BchFee bchFee) {
        j.e(bchFee, "bchFee");
        BchFeePresenter presenter = this.presenter;
        if (presenter != null) {
            j.e(bchFee, "bchFee");
            ((FeeListView) presenter.view).emitFeeSelectedEvent(bchFee);
            presenter.selectedFeeLevel = bchFee.level;
            presenter.selectedFee = new BchFee(0, 3);
            Bundle bundleOf = LayoutInflaterHelper.bundleOf("coin", "BCH");
            int i = bchFee.level;
            // Level 1 maps to regular, 2 to fast and 3 to custom, and each sets its label and
            // tracks its own event. Any other level changes neither the label nor the analytics.
            // For example, a level 2 pick shows the fast label and tracks send_fee_fast.
            if (i != 1) {
                if (i != 2) {
                    if (i == 3) {
                        presenter.selectedFee = bchFee;
                        ((FeeListView) presenter.view).showCustomFee();
                        presenter.getAnalytics().track("send_fee_custom", bundleOf);
                        return;
                    }
                    return;
                }
                ((FeeListView) presenter.view).showFastFee();
                presenter.getAnalytics().track("send_fee_fast", bundleOf);
                return;
            }
            ((FeeListView) presenter.view).showRegularFee();
            presenter.getAnalytics().track("send_fee_regular", bundleOf);
            return;
        }
        j.k("presenter");
        throw null;
    }

    @Override
    public void emitFeeSelectedEvent(BchFee bchFee) {
        j.e(bchFee, "bchFee");
        OnBchFeeListener listener2 = this.listener;
        if (listener2 != null) {
            listener2.onFeeSelected4(bchFee);
        }
    }

    public interface OnBchFeeListener {
        void onFeeCancelled();

        void onFeeSelected4(BchFee bchFee);
    }

    public BchFeeFragment() {
    }

    /**
     * Returns the cached view for the id, or finds it under the fragment's root view and caches
     * it. Before the view exists, it returns null without caching. An id that is not found stores
     * null, so the next call searches again.
     */
    public View getViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(i);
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
