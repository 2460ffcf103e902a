/*
 * Shows the chosen Ethereum fee in one row and lets the user change it through a
 * FeeDialogFragment. Tapping the row builds a list from the presenter's optimal fee (meldaNex) and
 * its custom fee, then opens the dialog. The dialog's choice comes back through onFeeSelected.
 * That method updates the presenter's selectedLevel and customFee, then pushes the fee into
 * feeSubject, which drives the fiat conversion and ends in showFee. Every selection is also passed
 * to the host activity, which must implement OnEthFeeListener. Views are looked up through a cache
 * that is cleared when the view is destroyed.
 */
package app.fee.eth;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.base.BaseLayoutFragment;
import app.analytics.AppExtensionsKt;
import app.fee.eth2.EthFee;
import app.fee.gas.FeeDialogFragment;

import com.github.silvestrpredko.dotprogressbar.DotProgressBar;
import com.dordeza.android.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * fragment wrapper for eth fee list dialog
 */
public final class EthFeeFragment extends BaseLayoutFragment implements FeeView, FeeDialogFragment.Listener {
    /**
     * Set once in the constructor and returned by getLayoutResource.
     */
    public final int layoutId;

    /**
     * Assigned by PresenterFactory in EthFeePresenterModule. The click handler, selectFee,
     * clearFee and onFeeSelected read and write its fields directly, so it must be set before any
     * of them runs.
     */
    public EthFeePresenter presenter;

    /**
     * Taken from the host context in onAttach and cleared in onDetach. The null checks in
     * emitFeeSelected and onStopped turn calls made while detached into no-ops.
     */
    public OnEthFeeListener listener;

    public EthFeeFragment() {
        this.layoutId = R.layout.fragment_eth_fee;
    }

    @Override
    public int getLayoutResource() {
        return this.layoutId;
    }

    @Override
    public void showFeeList(@NotNull List<EthFee> feeList, int selectedLevel, @NotNull String coin) {
        FeeDialogFragment feeDialog = new FeeDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelableArrayList("fee_list", new ArrayList<>(feeList));
        arguments.putInt("selected_level", selectedLevel);
        arguments.putString("coin", coin);
        feeDialog.setArguments(arguments);
        feeDialog.listener = this;
        feeDialog.show(this.requireActivity().getSupportFragmentManager(), "EthFeeListDialog");
    }

    /**
     * Replaces the optimal fee from outside. It stores the fee on the presenter, pushes it into
     * feeSubject so the fiat value is recomputed, and reports it as selected.
     */
    public final void selectFee(@NotNull EthFee meldaNex) {
        EthFeePresenter presenter = this.presenter;
        presenter.meldaNex = meldaNex;
        presenter.feeSubject.onNext(meldaNex);
        ((FeeView) presenter.C).emitFeeSelected(meldaNex);
    }

    /**
     * Pushes a level-0 fee with zero in both amounts. When its ETH value compares equal to zero,
     * showFiatFee calls clearValues instead of starting a conversion.
     */
    public final void clearFee() {
        BigInteger bigInteger = BigInteger.ZERO;
        presenter.feeSubject.onNext(new EthFee(bigInteger, bigInteger, 0));
    }

    /**
     * Disables the select button and hides the fee text. INVISIBLE keeps the text's space in the
     * layout. Alpha is reset to 1 because hideLoading fades the progress bar to 0.
     */
    public void showLoading() {
        ImageView button_select_fee = (ImageView) _$_findCachedViewById(R.id.button_select_fee);
        button_select_fee.setEnabled(false);
        TextView text_fee = (TextView) _$_findCachedViewById(R.id.text_fee);
        text_fee.setVisibility(View.INVISIBLE);
        DotProgressBar progress_fee = (DotProgressBar) _$_findCachedViewById(R.id.progress_fee);
        progress_fee.setVisibility(View.VISIBLE);
        View progress_fee2 = _$_findCachedViewById(R.id.progress_fee);
        progress_fee2.setAlpha(1.0F);
    }

    /**
     * Re-enables the select button, fades the progress bar out and shows the fee text again,
     * undoing showLoading.
     */
    public void hideLoading() {
        ImageView button_select_fee = (ImageView) _$_findCachedViewById(R.id.button_select_fee);
        button_select_fee.setEnabled(true);
        DotProgressBar progress_fee = (DotProgressBar) _$_findCachedViewById(R.id.progress_fee);

        // hides the progress bar once its fade-out has finished
        final class HideProgressBarAction extends r0.s.c.l implements kotlin.jvm.functions.Function0 {
            HideProgressBarAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                DotProgressBar progressBar = (DotProgressBar) _$_findCachedViewById(R.id.progress_fee);
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                return kotlin.Unit.INSTANCE;
            }
        }

        // Fades the progress bar to alpha 0 over 300 ms; only then is it set to GONE.
        AppExtensionsKt.animateAlphaWithEnd(progress_fee, 0.0F, 300L, new HideProgressBarAction());
        TextView text_fee = (TextView) _$_findCachedViewById(R.id.text_fee);
        AppExtensionsKt.animateAlpha(text_fee, 0, 1, 0L, 0L, 12);
        TextView text_fee2 = (TextView) _$_findCachedViewById(R.id.text_fee);
        // Needed because showLoading left the text INVISIBLE.
        text_fee2.setVisibility(View.VISIBLE);
    }

    @Override
    public void showFee(@NotNull BigDecimal fee, @NotNull BigDecimal feeFiat, @NotNull String currency) {
        hideLoading();
    }

    @Override
    public void showWithdrawTheme() {
    }

    @Override
    public void showExchangeTheme() {
    }

    @Override
    public void showSendTheme() {
        ((TextView) _$_findCachedViewById(R.id.text_fee_title)).setTextColor(Color.BLACK);
        ((TextView) _$_findCachedViewById(R.id.text_fee)).setTextColor(Color.BLACK);
        int resolveColorStateList = requireContext().getColor(R.color.grey_400);
        ImageView button_select_fee = (ImageView) _$_findCachedViewById(R.id.button_select_fee);
        button_select_fee.setImageTintList(ColorStateList.valueOf(resolveColorStateList));
        ImageView button_select_fee2 = (ImageView) _$_findCachedViewById(R.id.button_select_fee);
        button_select_fee2.setAlpha(1.0F);
    }

    @Override
    public void showMeldaNex() {
        TextView text_fee = (TextView) _$_findCachedViewById(R.id.text_fee);
        text_fee.setText(getString(R.string.activity_send_eth_amount_optimal));
    }

    @Override
    public void showCustomFee() {
        TextView text_fee = (TextView) _$_findCachedViewById(R.id.text_fee);
        text_fee.setText(getString(R.string.activity_send_eth_amount_custom_fee));
    }

    @Override
    public void clearValues(@NotNull String currency) {
        hideLoading();
    }

    @Override
    public void emitFeeSelected(@NotNull EthFee ethFee) {
        OnEthFeeListener listener = this.listener;
        if (listener != null) {
            listener.onFeeSelected3(ethFee);
        }
    }

    @Override
    public void onFeeSelected(@NotNull EthFee ethFee) {
        EthFeePresenter presenter = this.presenter;
        ((FeeView) presenter.C).emitFeeSelected(ethFee);
        presenter.selectedLevel = ethFee.level;
        // level 0 is the optimal fee, level 1 a custom one
        switch (presenter.selectedLevel) {
            case 0:
                BigInteger bigInteger = BigInteger.ZERO;
                // Resetting to a zero fee at level 1 means the list built on the next tap shows an
                // empty custom entry, not the previous custom fee.
                presenter.customFee = new EthFee(bigInteger, bigInteger, 1);
                ((FeeView) presenter.C).showMeldaNex();
                Bundle bundle = new Bundle();
                bundle.putString("coin", presenter.coin);
                presenter.analytics().track("send_fee_optimal", bundle);
                break;
            case 1:
                presenter.customFee = ethFee;
                ((FeeView) presenter.C).showCustomFee();
                Bundle bundle2 = new Bundle();
                bundle2.putString("coin", presenter.coin);
                presenter.analytics().track("send_fee_custom", bundle2);
                break;
        }
        // Pushed after selectedLevel and customFee are updated. Once a currency has also been
        // emitted, combineLatest pairs this fee with the latest currency and runs showFiatFee.
        presenter.feeSubject.onNext(ethFee);
    }

    @Override
    public void onStopped() {
        OnEthFeeListener listener = this.listener;
        if (listener != null) {
            listener.onCancel();
        }
    }

    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);
        if ((context instanceof OnEthFeeListener)) {
            this.listener = (OnEthFeeListener) context;
        } else {
            throw new RuntimeException(context + " must implement OnEthFeeListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.listener = null;
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((ConstraintLayout) _$_findCachedViewById(R.id.layout_eth_fee)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clickedView) {
                EthFeePresenter presenter = EthFeeFragment.this.presenter;
                // the list offers the optimal fee (when known) and the custom fee
                ArrayList<EthFee> feeList = new ArrayList<>();
                // The optimal fee comes first when it exists and the custom fee is always last.
                // With meldaNex set the list is [optimal, custom]; without it, just [custom].
                EthFee meldaNex = presenter.meldaNex;
                if (meldaNex != null) {
                    feeList.add(meldaNex);
                }
                feeList.add(presenter.customFee);
                ((FeeView) presenter.C).showFeeList(feeList, presenter.selectedLevel, presenter.coin);
                Bundle bundle = new Bundle();
                bundle.putString("coin", presenter.coin);
                // Tracks send_fee with the coin on every tap, whether or not a fee is then picked.
                presenter.analytics().track("send_fee", bundle);
            }
        });
        showMeldaNex();
    }

    @Nullable
    public View _$_findCachedViewById(int id2) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        HashMap hashMap = this.viewCache;
        View view = hashMap != null ? (View) hashMap.get(id2) : null;
        if (view == null) {
            if (getView() == null) {
                return null;
            }
            view = getView().findViewById(id2);
            this.viewCache.put(id2, view);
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

    /**
     * Contract the host activity must implement. onFeeSelected3 receives every selected fee, and
     * onCancel is called when the dialog reports onStopped.
     */
    public interface OnEthFeeListener {
        void onCancel();

        void onFeeSelected3(EthFee ethFee);
    }

    /**
     * Maps view ids to found views. It stays null until the first lookup.
     */
    public HashMap viewCache;
}
