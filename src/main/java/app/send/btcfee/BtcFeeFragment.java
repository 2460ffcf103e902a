/*
 * Shows the DOGE fee row of the send screen and lets the user pick a fee level from a dialog. The
 * host screen pushes the loaded list and each new fee through setFeeList, setFee and resetFee into
 * SendFeePresenter. The presenter converts the fee to fiat and calls back into this fragment's
 * view methods. Tapping the row opens FeeSelectionDialog with the list plus the custom entry. The
 * choice returns through onFeeSelected and onDialogClosed to the hosting context, which must
 * implement OnDogeFeeListener.
 */
package app.send.btcfee;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import app.base.BaseLayoutFragment;
import app.fee.select2.FeeArgsBundler;
import app.fee.select2.FeeSelectionDialog;
import app.fee.select2.FeeSelectionDialog.FeeSelectionCallback;
import app.analytics.AppExtensionsKt;
import app.fee.doge.DogeFee;
import app.wallet.model3.DogeWallet;

import com.github.silvestrpredko.dotprogressbar.DotProgressBar;
import com.dordeza.android.R;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BtcFeeFragment extends BaseLayoutFragment implements FeeSelectionView, FeeSelectionCallback {
    /**
     * Read without a null check by onFeeSelected and by the row's click handler, while setFeeList
     * and setFee do nothing as long as it is null.
     */
    public SendFeePresenter presenter;
    /**
     * The hosting context, set in onAttach and cleared in onDetach; each forward to it checks for
     * null, so events that reach a detached fragment are dropped.
     */
    public OnDogeFeeListener listener;
    public HashMap _$_findViewCache;
    public final int layoutId;

    public BtcFeeFragment() {
        layoutId = R.layout.fragment_btc_fee;
    }

    @Override
    public int getLayoutResource() {
        return layoutId;
    }

    @Override
    public void emitFeeSelectedEvent(DogeFee dogeFee) {
        OnDogeFeeListener onDogeFeeListener = this.listener;
        if (onDogeFeeListener != null) {
            onDogeFeeListener.onFeeSelected(dogeFee);
        }
    }

    @Override
    public void onFeeSelected(DogeFee dogeFee) {
        SendFeePresenter presenter2 = this.presenter;
        ((FeeSelectionView) presenter2.view).emitFeeSelectedEvent(dogeFee);
        presenter2.feeType = dogeFee.level;
        presenter2.customFee = new DogeFee(0L, 3);
        Bundle bundle = new Bundle();
        bundle.putString("coin", "DOGE");
        // fee types: 1 regular, 2 fast, 3 custom
        int type = dogeFee.level;
        // A level other than 1, 2 or 3 still updates feeType but changes neither the label nor
        // analytics.
        if (type == 1) {
            ((FeeSelectionView) presenter2.view).showRegularFee();
            presenter2.getAnalytics().track("send_fee_regular", bundle);
        } else if (type == 2) {
            ((FeeSelectionView) presenter2.view).showFastFee();
            presenter2.getAnalytics().track("send_fee_fast", bundle);
        } else if (type == 3) {
            presenter2.customFee = dogeFee;
            ((FeeSelectionView) presenter2.view).showCustomFee();
            presenter2.getAnalytics().track("send_fee_custom", bundle);
        }
    }

    @Override
    public void onDialogClosed() {
        OnDogeFeeListener onDogeFeeListener = this.listener;
        if (onDogeFeeListener != null) {
            onDogeFeeListener.onDismiss();
        }
    }

    @Override
    public void showExchangeTheme() {
    }

    @Override
    public void showWithdrawTheme() {
    }

    /**
     * Chosen by the presenter for SendMode.SEND or a null mode: both labels get the same fixed
     * ARGB color, and the select chevron is tinted grey_400 and made fully opaque.
     */
    @Override
    public void showSendTheme() {
        TextView textView = (TextView) _$_findCachedViewById(R.id.text_fee_title);
        textView.setTextColor(-16777216);
        TextView textView2 = (TextView) _$_findCachedViewById(R.id.text_fee);
        textView2.setTextColor(-16777216);
        int color = requireContext().getColor(R.color.grey_400);
        ImageView imageView = (ImageView) _$_findCachedViewById(R.id.button_select_fee);
        imageView.setImageTintList(ColorStateList.valueOf(color));
        imageView.setAlpha(1.0f);
    }

    /**
     * Called for a zero fee. Like showFee it only ends the loading state, because this row shows
     * the level's label rather than amounts, so the values passed in are not displayed.
     */
    @Override
    public void clearValues(String str) {
        showFeeAfterLoad(null);
    }

    @Override
    public void showFee(BigInteger bigInteger, BigDecimal bigDecimal, String str) {
        showFeeAfterLoad(null);
    }

    /**
     * Opens a new dialog on each call. FeeArgsBundler packs the list, level, amount, selectable
     * flag and wallet into its arguments, and the callback routes the choice back to this
     * fragment.
     */
    @Override
    public void showFeeList(List<DogeFee> list, int i, BigDecimal bigDecimal, boolean z, DogeWallet dogeWallet) {
        FeeSelectionDialog feeSelectionDialog = new FeeSelectionDialog();
        AppExtensionsKt.withArguments(feeSelectionDialog, (kotlin.jvm.functions.Function1) new FeeArgsBundler(list, i, bigDecimal, z, dogeWallet));
        feeSelectionDialog.callback = this;
        FragmentManager supportFragmentManager = requireActivity().getSupportFragmentManager();
        feeSelectionDialog.show(supportFragmentManager, "BtcFeeListDialog");
    }

    @Override
    public void showCustomFee() {
        TextView textView = (TextView) _$_findCachedViewById(R.id.text_fee);
        textView.setText(getString(R.string.activity_send_eth_amount_custom_fee));
    }

    @Override
    public void showRegularFee() {
        TextView textView = (TextView) _$_findCachedViewById(R.id.text_fee);
        textView.setText(getString(R.string.send_regular_fee_description));
    }

    @Override
    public void showFastFee() {
        TextView textView = (TextView) _$_findCachedViewById(R.id.text_fee);
        textView.setText(getString(R.string.send_fast_fee_description));
    }

    /**
     * Ends the loading state begun by showProgress: it re-enables the button, fades the dots to 0
     * over 300 ms, hides them through HideFeeProgressAction once the fade ends, and animates the
     * label.
     */
    public void showFeeAfterLoad(Float f) {
        ImageView imageView = (ImageView) _$_findCachedViewById(R.id.button_select_fee);
        imageView.setEnabled(true);
        DotProgressBar dotProgressBar = (DotProgressBar) _$_findCachedViewById(R.id.progress_fee);
        AppExtensionsKt.animateAlphaWithEnd(dotProgressBar, 0.0f, 300L, new HideFeeProgressAction());
        TextView textView = (TextView) _$_findCachedViewById(R.id.text_fee);
        AppExtensionsKt.animateAlphaWithDefaults(textView, 0.0f, 1.0f, 0L, 0L, 12);
        TextView textView2 = (TextView) _$_findCachedViewById(R.id.text_fee);
        // It undoes the INVISIBLE set in showProgress.
        textView2.setVisibility(View.VISIBLE);
    }

    public void showProgress() {
        ImageView imageView = (ImageView) _$_findCachedViewById(R.id.button_select_fee);
        imageView.setEnabled(false);
        TextView textView = (TextView) _$_findCachedViewById(R.id.text_fee);
        // With View.INVISIBLE the text keeps its space and the row does not shift while
        // loading.
        textView.setVisibility(View.INVISIBLE);
        DotProgressBar dotProgressBar = (DotProgressBar) _$_findCachedViewById(R.id.progress_fee);
        dotProgressBar.setVisibility(View.VISIBLE);
        // Alpha is reset because an earlier showFeeAfterLoad leaves the dots faded to 0.
        dotProgressBar.setAlpha(1.0f);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnDogeFeeListener) {
            this.listener = (OnDogeFeeListener) context;
            return;
        }
        throw new RuntimeException(context + " must implement OnDogeFeeListener");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.listener = null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ((ConstraintLayout) _$_findCachedViewById(R.id.layout_btc_fee)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                SendFeePresenter presenter2 = BtcFeeFragment.this.presenter;
                List<DogeFee> list = presenter2.feeList;
                // With no list loaded yet, a tap opens nothing but is still tracked.
                if (list != null) {
                    // the custom fee entry is always offered after the loaded fees
                    ArrayList<DogeFee> arrayList = new ArrayList<>();
                    arrayList.addAll(list);
                    // customFee is either the placeholder or the fee last chosen at level 3, as
                    // set in onFeeSelected.
                    arrayList.add(presenter2.customFee);
                    FeeSelectionView feeSelectionView = (FeeSelectionView) presenter2.view;
                    int i = presenter2.feeType;
                    BigDecimal bigDecimal = presenter2.amount;
                    feeSelectionView.showFeeList(arrayList, i, bigDecimal, presenter2.selectable, presenter2.dogeWallet);
                }
                Bundle analyticsBundle = new Bundle();
                analyticsBundle.putString("coin", "DOGE");
                presenter2.getAnalytics().track("send_fee", analyticsBundle);
            }
        });
        showProgress();
        showRegularFee();
    }

    private final class HideFeeProgressAction extends Lambda<Unit> implements Function0<Unit> {
        HideFeeProgressAction() {
            super(0);
        }

        @Override
        public Unit invoke() {
            invoke2();
            return Unit.INSTANCE;
        }

        public final void invoke2() {
            DotProgressBar dotProgressBar = (DotProgressBar) BtcFeeFragment.this._$_findCachedViewById(R.id.progress_fee);
            // The lookup returns null once the fragment has no view, which happens if the view is
            // destroyed before the 300 ms fade ends.
            if (dotProgressBar != null) {
                // With View.GONE the dots stop taking space once the fade is done.
                dotProgressBar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Looks a view up once per id and serves later calls from the map. It returns null without
     * caching while the fragment has no view. A null from findViewById is stored, but since get
     * then returns null, that id is looked up again.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(i);
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this._$_findViewCache.put(i, view);
        }
        return view;
    }

    /**
     * Emptying the cache makes lookups on a recreated view find the new views, not those of the
     * destroyed hierarchy.
     */
    @Override
    public void onDestroyViewHook() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        onDestroyViewHook();
    }

    /** From the DOGE amount screen: the fee list it loaded. */
    public void setFeeList(List<DogeFee> feeList) {
        if (presenter != null) {
            presenter.setFeeList(feeList);
        }
    }

    /** From the DOGE amount screen: the fee at its amount, custom when the amount was set to all the balance. */
    public void setFee(BigDecimal fee, BigDecimal amount, boolean custom) {
        // The fee is shown only after the presenter combines it with the selected fiat currency;
        // for example, setFee(0.5, 100, false) ends with showFee receiving 50000000 smallest
        // units.
        if (presenter != null) {
            presenter.amount = amount;
            presenter.selectable = custom;
            presenter.amountProcessor.onNext(fee);
        }
    }

    /** From the DOGE amount screen: no fee (its fee could not be worked out). */
    public void resetFee() {
        // A zero fee makes the presenter call clearValues instead of converting, which here only
        // ends the loading state.
        setFee(BigDecimal.ZERO, BigDecimal.ZERO, false);
    }

    public interface OnDogeFeeListener {
        void onDismiss();

        void onFeeSelected(DogeFee dogeFee);
    }
}
