/*
 * Shows the fee row of a send-type screen and passes fee choices between a selection dialog, the
 * presenter and the host activity. A tap on the row asks EthFeePresenter for the current fees.
 * They come back through showFeeList and open a FeeSelectionDialog with this fragment as its
 * listener. A pick there goes to the presenter, which calls emitFeeSelected to hand it to the
 * host's OnEthFeeListener. Views are found through a per-fragment cache that is emptied when the
 * view is destroyed.
 */
package app.fee.list2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.base.BaseLayoutFragment;
import app.fee.gas2.GasFee;
import app.fee.list.dialog2.FeeSelectionDialog;
import app.analytics.AppExtensionsKt;

import com.github.silvestrpredko.dotprogressbar.DotProgressBar;
import com.dordeza.android.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.fragment.app.FragmentActivity;
import r0.s.c.j;

public final class EthFeeFragment extends BaseLayoutFragment implements FeeListView, FeeSelectionDialog.FeeSelectionListener {

    /**
     * Callbacks the host activity must provide; onAttach rejects any context that does not
     * implement them.
     */
    public interface OnEthFeeListener {
        void onFeeChanged(GasFee ethFee);
        void onCancel();
    }

    /**
     * Argument keys that EthFeeMemberProvider reads when it builds the presenter: the SendMode
     * theme, an optional optimal GasFee and the coin name.
     */
    static final String ARG_THEME = "theme";
    static final String ARG_OPTIMAL_FEE = "optimal_Fee";
    static final String ARG_COIN = "coin";

    /**
     * Set in onAttach and cleared in onDetach, so the null checks in emitFeeSelected and
     * onFeeDialogStopped drop callbacks that arrive while detached.
     */
    public OnEthFeeListener listener;
    /**
     * Assigned from outside by EthFeeMemberProvider's presenter field spec rather than created
     * here.
     */
    public EthFeePresenter presenter;
    public final int layoutRes = R.layout.fragment_eth_fee;
    /**
     * Maps view ids to views of the current view hierarchy; filled lazily by getCachedView.
     */
    public HashMap _$_findViewCache;

    @Override
    public int getLayoutResource() {
        return layoutRes;
    }

    @Override
    public void onAttach(Context context) {
        j.e(context, "context");
        super.onAttach(context);
        // Throwing here makes a host without the callbacks fail on attach instead of silently
        // losing fee changes.
        if (context instanceof OnEthFeeListener) {
            listener = (OnEthFeeListener)context;
        } else {
            throw new RuntimeException(context + " must implement OnEthFeeListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        j.e(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ((ConstraintLayout) getCachedView(R.id.layout_eth_fee)).setOnClickListener(v -> {
            // A tap anywhere on the row makes the presenter build the fee list, which comes back
            // through showFeeList.
            EthFeePresenter presenter = this.presenter;
            if (presenter == null) j.k("presenter");
            presenter.requestCurrentFee();
        });

        // The row starts with the optimal-fee label; showCustomFee replaces it once the presenter
        // handles a level 1 fee.
        showMeldaNex();
    }

    @Override
    public void showMeldaNex() {
        ((TextView) getCachedView(R.id.text_fee)).setText(getString(R.string.activity_send_eth_amount_optimal));
    }

    @Override
    public void showCustomFee() {
        ((TextView) getCachedView(R.id.text_fee)).setText(getString(R.string.activity_send_eth_amount_custom_fee));
    }

    @Override
    public void showFeeList(List<GasFee> feeList, int selectedLevel, String coin) {
        j.e(feeList, "feeList");
        j.e(coin, "coin");
        // The dialog gets its own ArrayList copy of the fees as parcelables, along with the level
        // to mark and the coin. It reports back to this fragment through onFeeSelected and
        // onFeeDialogStopped.
        FeeSelectionDialog dialog = new FeeSelectionDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("fee_list", new ArrayList<>(feeList));
        bundle.putInt("selected_level", selectedLevel);
        bundle.putString("coin", coin);
        dialog.setArguments(bundle);
        dialog.listener = this;
        FragmentActivity activity = requireActivity();
        dialog.show(activity.getSupportFragmentManager(), "EthFeeListDialog");
    }

    @Override
    public void clearValues(String currency) {
        j.e(currency, "currency");
        // The presenter calls this for a zero fee, when there is nothing to convert, so the row
        // only leaves its loading state.
        showFeeAnimated();
    }

    @Override
    public void emitFeeSelected(GasFee ethFee) {
        j.e(ethFee, "ethFee");
        OnEthFeeListener listener = this.listener;
        if (listener != null) listener.onFeeChanged(ethFee);
    }

    @Override
    public void showSendTheme() {
        ((TextView) getCachedView(R.id.text_fee_title)).setTextColor(Color.BLACK);
        ((TextView) getCachedView(R.id.text_fee)).setTextColor(Color.BLACK);
        // In the send theme the title and fee text are black, and the selector icon is tinted
        // grey_400 at full opacity. The withdraw and exchange themes leave the layout's own
        // styling unchanged.
        Context context = requireContext();
        int color = context.getColor(R.color.grey_400);
        ((ImageView) getCachedView(R.id.button_select_fee)).setImageTintList(ColorStateList.valueOf(color));
        ((ImageView) getCachedView(R.id.button_select_fee)).setAlpha(1.0f);
    }

    @Override
    public void showWithdrawTheme() {
    }

    @Override
    public void showExchangeTheme() {
    }

    /**
     * While the fee loads the dots replace the fee label and the selector is disabled, as on the
     * ETH fee row; showFeeAnimated swaps them back.
     */
    public void showLoading() {
        ((ImageView) getCachedView(R.id.button_select_fee)).setEnabled(false);
        ((TextView) getCachedView(R.id.text_fee)).setVisibility(View.INVISIBLE);
        // Both visibility and alpha are reset here because showFeeAnimated changes the bar's alpha
        // and, through HideProgressBarAction, sets it GONE.
        getCachedView(R.id.progress_fee).setVisibility(View.VISIBLE);
        getCachedView(R.id.progress_fee).setAlpha(1.0f);
    }

    public void showFeeAnimated() {
        ((ImageView) getCachedView(R.id.button_select_fee)).setEnabled(true);
        // The bar is animated with a duration argument of 300 and HideProgressBarAction as its end
        // action. Meanwhile the fee label's alpha goes from 0 to 1 and it is made visible again.
        AppExtensionsKt.animateAlphaWithEnd((DotProgressBar) getCachedView(R.id.progress_fee), 0.0f, 300L, new HideProgressBarAction());
        // 12 is the mask of the arguments left at their defaults
        AppExtensionsKt.animateAlpha((TextView) getCachedView(R.id.text_fee), 0.0f, 1.0f, 0L, 0L, 12);
        ((TextView) getCachedView(R.id.text_fee)).setVisibility(View.VISIBLE);
    }

    @Override
    public void showFee(BigDecimal fee, BigDecimal feeFiat, String currency) {
        j.e(fee, "fee");
        j.e(feeFiat, "feeFiat");
        j.e(currency, "currency");
        showFeeAnimated();
    }

    /**
     * End action for the progress bar animation; it hides the bar and returns Unit as a Function0
     * must.
     */
    private final class HideProgressBarAction extends r0.s.c.l implements kotlin.jvm.functions.Function0 {
        HideProgressBarAction() {
            super(0);
        }

        @Override
        public Object invoke() {
            DotProgressBar bar = (DotProgressBar) getCachedView(R.id.progress_fee);
            // getCachedView returns null once the fragment has no view, so an action that runs
            // after onDestroyView does nothing.
            if (bar != null)
                bar.setVisibility(View.GONE);
            return kotlin.Unit.INSTANCE;
        }
    }

    // FeeSelectionDialog.FeeSelectionListener
    @Override
    public void onFeeSelected(GasFee ethFee) {
        j.e(ethFee, "ethFee");
        // The presenter records the picked level, updates the label and the fee stream, and calls
        // emitFeeSelected to notify the host.
        EthFeePresenter presenter = this.presenter;
        if (presenter == null) j.k("presenter");
        presenter.onFeeSelected(ethFee);
    }

    // FeeSelectionDialog.FeeSelectionListener
    @Override
    public void onFeeDialogStopped() {
        // When the dialog reports it has stopped, the host receives onCancel, but only while this
        // fragment is attached.
        OnEthFeeListener listener = this.listener;
        if (listener != null) listener.onCancel();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache stops views of the destroyed hierarchy from being returned after a
        // new view is created.
        onDestroyViewHook();
    }

    @Override
    public void onDestroyViewHook() {
        HashMap hashMap = _$_findViewCache;
        if (hashMap != null) hashMap.clear();
    }

    /**
     * Searches the view tree once per id and caches the result. It returns null when the fragment
     * has no view. A null lookup result is also stored, but because get then yields null, the next
     * call searches again.
     */
    public View getCachedView(int viewId) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }
        View view = (View) _$_findViewCache.get(viewId);
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(viewId);
            _$_findViewCache.put(viewId, view);
        }
        return view;
    }
}
