/*
 * Fragment that shows the TON fee row on the send screen and opens the fee list. onViewCreated
 * puts the row into a loading state, and showFeeAnimated later swaps the progress dots for the fee
 * text. A tap on the row passes a copy of the presenter's fee list to a FeeListDialog, which
 * reports back through onFeeChosen and onDismiss. Choices are written into the presenter and
 * passed to the host activity, which must implement TonFeeFragmentListener. Views are fetched
 * through a cache that onDestroyView clears.
 */
package app.send.fee2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.fee.simple.SimpleFee;
import app.wallet.model3.TonWallet;
import app.base.BaseLayoutFragment;
import app.send.mode.SendMode;
import app.meldanex.FeeArgsBuilder;
import app.meldanex.FeeListDialog;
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

public final class TonFeeFragment extends BaseLayoutFragment implements FeeListener, FeeListDialog.FeeSelectionListener {

    /**
     * Map from view id to view, built on the first lookup and cleared on view destruction, so
     * views of a destroyed hierarchy are not returned afterwards.
     */
    public HashMap _$_findViewCache;

    /**
     * Host activity, set in onAttach and nulled in onDetach; every user checks for null, so events
     * that arrive while detached are dropped.
     */
    public TonFeeFragmentListener listener;

    /**
     * Set to R.layout.fragment_btc_fee in the constructor and returned by getLayoutResource.
     */
    public final int layoutId;

    /**
     * Not assigned in this class; onFeeChosen and the row click end in throw null, a
     * NullPointerException, if it is still null.
     */
    public TonFeePresenter presenter;

    @Override
    public int getLayoutResource() {
        return this.layoutId;
    }

    /**
     * Applies the dialog's choice by writing into the presenter. The selection is emitted through
     * presenter.C, and in EXCHANGE mode a "send_fee_optimal" event tagged with the wallet's short
     * name is tracked. The fee's level then becomes feeIndex, and level 1 also sets the fee text
     * to the optimal-amount string, the same check setFeeList makes.
     */
    @Override
    public void onFeeChosen(SimpleFee tonFee) {
        j.e(tonFee, "TonFee");
        TonFeePresenter tonFeePresenter = this.presenter;
        if (tonFeePresenter != null) {
            j.e(tonFee, "tonFee");
            ((FeeListener) tonFeePresenter.C).emitFeeSelectedEvent(tonFee);
            if (tonFeePresenter.mode == SendMode.EXCHANGE) {
                Bundle bundle = new Bundle();
                bundle.putString("coin", tonFeePresenter.wallet.shortName);
                tonFeePresenter.getAnalytics().track("send_fee_optimal", bundle);
            }
            // The row click reads feeIndex as the selected level, so the next list opens on this
            // fee.
            tonFeePresenter.feeIndex = tonFee.level;
            if (tonFeePresenter.feeIndex == 1) {
                ((FeeListener) tonFeePresenter.C).showMeldaNex();
            }
        } else {
            j.k("presenter");
            throw null;
        }
    }

    /**
     * Reveals the fee text and removes the progress dots through showFeeAnimated.
     */
    @Override
    public void showFee(BigInteger feeSat, BigDecimal feeFiat, String fiatName) {
        j.e(feeSat, "feeSat");
        j.e(feeFiat, "feeFiat");
        j.e(fiatName, "fiatName");
        this.showFeeAnimated((Float) null);
    }

    /**
     * Called by updateFee for a zero fee; it runs the same reveal as showFee.
     */
    @Override
    public void clearValues(String fiatName) {
        j.e(fiatName, "fiatName");
        this.showFeeAnimated((Float) null);
    }

    /**
     * Sets the fee text to the optimal-amount string; it is used at view creation and when a fee
     * of level 1 is chosen.
     */
    @Override
    public void showMeldaNex() {
        TextView feeText = (TextView) this._$_findCachedViewById(R.id.text_fee);
        j.d(feeText, "text_fee");
        feeText.setText(this.getString(R.string.activity_send_eth_amount_optimal));
    }

    /**
     * Opens a new FeeListDialog with the list, selected level, amount, send-all flag and wallet as
     * arguments. It registers this fragment as the dialog's listener so that onFeeChosen and
     * onDismiss come back here. requireActivity throws if the fragment is not attached.
     */
    @Override
    public void showFeeList(List<SimpleFee> feeList, int selectedLevel, BigDecimal amount, boolean sendAll, TonWallet tonWallet) {
        j.e(feeList, "feeList");
        j.e(amount, "amount");
        j.e(tonWallet, "tonWallet");
        j.e(feeList, "feeList");
        j.e(amount, "amount");
        j.e(tonWallet, "tonWallet");
        FeeListDialog feeListDialog = new FeeListDialog();
        AppExtensionsKt.withArguments(feeListDialog, new FeeArgsBuilder(feeList, selectedLevel, amount, sendAll, tonWallet));
        j.e(this, "listener");
        feeListDialog.listener = this;
        FragmentActivity activity = this.requireActivity();
        j.d(activity, "requireActivity()");
        feeListDialog.show(activity.getSupportFragmentManager(), "TonFeeListDialog");
    }

    /**
     * Forwards the chosen fee to the host; while the fragment is detached the listener is null and
     * the event is dropped.
     */
    @Override
    public void emitFeeSelectedEvent(SimpleFee tonFee) {
        j.e(tonFee, "TonFee");
        TonFeeFragmentListener tonFeeFragmentListener = this.listener;
        if (tonFeeFragmentListener != null) {
            tonFeeFragmentListener.onTonFeeSelected(tonFee);
        }

    }

    /**
     * Passes the dialog's dismissal to the host, if one is attached.
     */
    @Override
    public void onDismiss() {
        TonFeeFragmentListener tonFeeFragmentListener = this.listener;
        if (tonFeeFragmentListener != null) {
            tonFeeFragmentListener.onFeeDialogDismissed();
        }
    }

    /**
     * Moves the row from its loading state to its shown state. It re-enables the select button
     * that onViewCreated disabled, fades the progress dots to zero over 300 ms and then hides
     * them, and fades the fee text in.
     */
    public void showFeeAnimated(Float alpha) {
        ImageView selectButton = (ImageView) this._$_findCachedViewById(R.id.button_select_fee);
        j.d(selectButton, "button_select_fee");
        selectButton.setEnabled(true);
        DotProgressBar progress = (DotProgressBar) this._$_findCachedViewById(R.id.progress_fee);
        j.d(progress, "progress_fee");

        // Hides the progress bar once its fade-out has finished
        final class HideProgressAction extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                DotProgressBar progressBar = (DotProgressBar) TonFeeFragment.this._$_findCachedViewById(R.id.progress_fee);
                // When the fade ends the view may already be destroyed, and the lookup then
                // returns null.
                if (progressBar != null) {
                    // With View.GONE the hidden bar also stops taking layout space.
                    progressBar.setVisibility(View.GONE);
                }

                return Unit.INSTANCE;
            }

            HideProgressAction() {
                super(0);
            }
        }
        AppExtensionsKt.animateAlphaWithEnd((View) progress, (float) 0.0F, 300L, new HideProgressAction());
        TextView feeText = (TextView) this._$_findCachedViewById(R.id.text_fee);
        j.d(feeText, "text_fee");
        AppExtensionsKt.animateAlphaValuesDefault((View) feeText, (float) 0.0F, (float) 1.0F, 0L, 0L, 12);
        feeText = (TextView) this._$_findCachedViewById(R.id.text_fee);
        j.d(feeText, "text_fee");
        // onViewCreated left the text INVISIBLE, so the fade-in would not show
        // without this.
        feeText.setVisibility(View.VISIBLE);
    }

    /**
     * Send-mode styling: both texts get the same fixed color, the select icon gets a grey_400
     * tint, and the icon's alpha is set to 1.
     */
    @Override
    public void showSendTheme() {
        ((TextView) this._$_findCachedViewById(R.id.text_fee_title)).setTextColor(-16777216);
        ((TextView) this._$_findCachedViewById(R.id.text_fee)).setTextColor(-16777216);
        Context context = this.requireContext();
        int iconColor = context.getColor(R.color.grey_400);
        ImageView selectButton = (ImageView) this._$_findCachedViewById(R.id.button_select_fee);
        j.d(selectButton, "button_select_fee");
        selectButton.setImageTintList(ColorStateList.valueOf(iconColor));
        selectButton = (ImageView) this._$_findCachedViewById(R.id.button_select_fee);
        j.d(selectButton, "button_select_fee");
        selectButton.setAlpha(1.0F);
    }

    @Override
    public void showWithdrawTheme() {
    }

    @Override
    public void showExchangeTheme() {
    }

    /**
     * Throws a RuntimeException if the host context does not implement TonFeeFragmentListener, so
     * later callbacks always have a target.
     */
    @Override
    public void onAttach(Context context) {
        j.e(context, "context");
        super.onAttach(context);
        if (context instanceof TonFeeFragmentListener) {
            this.listener = (TonFeeFragmentListener) context;
        } else {
            throw new RuntimeException(context + " must implement OnTonFeeListener");
        }
    }

    @Override
    public void onDetach() {
        // Clearing the reference stops events from reaching an activity the fragment has left.
        super.onDetach();
        this.listener = null;
    }

    /**
     * Wires the row click and puts the row into its loading state: button disabled, text hidden
     * but still taking space, progress dots fully visible. showFeeAnimated reverses each of these.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        j.e(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ((ConstraintLayout) this._$_findCachedViewById(R.id.layout_btc_fee)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // While the presenter has no fee list the tap does nothing; the dialog gets a
                // copy, not the presenter's own list.
                TonFeePresenter tonFeePresenter = TonFeeFragment.this.presenter;
                if (tonFeePresenter != null) {
                    List<SimpleFee> fees = tonFeePresenter.feeList;
                    if (fees != null) {
                        ArrayList<SimpleFee> feesCopy = new ArrayList<>();
                        feesCopy.addAll(fees);
                        FeeListener feeView = (FeeListener) tonFeePresenter.C;
                        int feeIndex = tonFeePresenter.feeIndex;
                        BigDecimal amount = tonFeePresenter.mAmount;
                        j.d(amount, "mAmount");
                        feeView.showFeeList(feesCopy, feeIndex, amount, tonFeePresenter.sendAll, tonFeePresenter.wallet);
                        return;
                    } else {
                        return;
                    }
                } else {
                    j.k("presenter");
                    throw null;
                }
            }
        });
        ImageView selectButton = (ImageView) this._$_findCachedViewById(R.id.button_select_fee);
        j.d(selectButton, "button_select_fee");
        selectButton.setEnabled(false);
        TextView feeText = (TextView) this._$_findCachedViewById(R.id.text_fee);
        j.d(feeText, "text_fee");
        feeText.setVisibility(View.INVISIBLE);
        DotProgressBar progress = (DotProgressBar) this._$_findCachedViewById(R.id.progress_fee);
        j.d(progress, "progress_fee");
        progress.setVisibility(View.VISIBLE);
        DotProgressBar progressForAlpha = (DotProgressBar) this._$_findCachedViewById(R.id.progress_fee);
        j.d(progressForAlpha, "progress_fee");
        // Full alpha gives the fade-out in showFeeAnimated a visible starting point.
        progressForAlpha.setAlpha(1.0F);
        // The text starts as the optimal-amount string, matching TonFeePresenter's default
        // feeIndex of 1.
        this.showMeldaNex();
    }

    /**
     * Looks up a view by id and fills the cache on a miss. It returns null while getView() is
     * null, that is before the view exists or after it is destroyed. An id that is not found is
     * stored as null and looked up again on the next call.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

    /**
     * Drops cached views so that a recreated view hierarchy is searched afresh.
     */
    @Override
    public void onDestroyViewHook() {
        HashMap findViewCache = this._$_findViewCache;
        if (findViewCache != null) {
            findViewCache.clear();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.onDestroyViewHook();
    }

    public TonFeeFragment() {
        this.layoutId = R.layout.fragment_btc_fee;
    }

    /**
     * Contract the host activity must implement; onAttach checks for it.
     */
    public interface TonFeeFragmentListener {
        void onTonFeeSelected(SimpleFee tonFee);

        void onFeeDialogDismissed();
    }
}
