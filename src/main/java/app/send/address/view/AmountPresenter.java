/*
 * Keeps a token amount and its fiat equivalent in step on the send form, and drives the address
 * search and the transfer check. The constructor only stores arguments and builds use cases. d()
 * fills the fields, and attachView starts token updates that TokenChangeConsumer applies. Each
 * edit handler rewrites mCryptoValue, mFiatValue and valueInfo together and pushes only the
 * opposite field to the view. Search results reach query through SuggestionConsumer. sendClick
 * hands the current mCryptoValue to EosTransferUseCase, and the outcome reaches the view through
 * ValueUpdateAction or ErrorHandlerConsumer.
 */
package app.send.address.view;

import com.arellomobile.mvp.MvpView;
import app.base.mvp.BasePresenter;
import app.di.AppComponent;
import app.domain.usecase.WalletSyncManager;
import app.eos.wallet.usecase.EosTransactionSearchUseCase;
import app.prefs.PrefsHolder;
import app.send.model.FieldValueInfo;
import app.send.model.InitialSendData;
import app.wallet.model3.ElbeVik;

import com.dordeza.android.App;

import elbevik.transfer.EosTransferUseCase;
import elbevik.transfer.GetElbeVikUseCase;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import java.math.BigDecimal;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper;

public final class AmountPresenter extends BasePresenter<AddressView> {
    public GetElbeVikUseCase getElbeVikUseCase;
    public EosTransactionSearchUseCase tokenUseCase;
    public EosTransferUseCase valueUseCase;
    /**
     * Replaced by every non-empty update from TokenChangeConsumer, so later reads of price,
     * decimals and balance use the latest token.
     */
    public ElbeVik token;

    /**
     * Holds the amount of the field typed last, and isCrypto tells d() which amount to rebuild the
     * other from.
     */
    public FieldValueInfo valueInfo;
    public BigDecimal mCryptoValue;
    public BigDecimal mFiatValue;

    public String address;
    /**
     * Latest address search result, possibly empty, which onPasteFromClipboardClicked prefers over
     * the account it is given.
     */
    public String query;
    public final InitialSendData initialData;

    public AmountPresenter(ElbeVik token, FieldValueInfo valueInfo, InitialSendData initialData) {
        this.token = token;
        this.valueInfo = valueInfo;
        this.initialData = initialData;
        // Dependencies are taken straight from the application component.
        AppComponent component = (AppComponent) App.getAppComponent();
        PrefsHolder prefsHolder = component.prefsHolderProvider.get();
        tokenUseCase = component.eosTransactionSearchUseCase();
        getElbeVikUseCase = component.getElbeVikUseCase();
        WalletSyncManager wallet = component.walletProvider.get();
        valueUseCase = new EosTransferUseCase(component.getElbeVikUseCase(), component.walletProvider.get());
        // Both amounts start at zero, so TokenChangeConsumer and the handlers can multiply them
        // before any input arrives.
        mFiatValue = mCryptoValue = BigDecimal.ZERO;
        address = "";
        query = "";
    }

    @Override
    public void attachView(MvpView view) {
        super.attachView(view);
        ((AddressView) view).showAddressHint(token.shortName);
        // Listens for this token by account name and contract on the main thread.
        // TokenChangeConsumer applies each item, errors go to ON_ERROR_MISSING with no handler of
        // their own, and RequestMax asks for items without limit.
        Disposable disposable = getElbeVikUseCase.getElbeVik(token.accountName, token.contract).observeOn(AndroidSchedulers.mainThread()).subscribe(new TokenChangeConsumer<>(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, RequestMax.INSTANCE);
        addDisposable(disposable);
    }

    // Fills the amount fields from the initial data or from the value entered before.
    @Override
    public void d() {
        ((AddressView) view).showTotalBalance(token);
        ((AddressView) view).showCurrencyNames(token.shortName, token.fiatName);
        // Initial data takes precedence over the passed valueInfo, and its amount is treated as a
        // token amount, so valueInfo is rebuilt as crypto.
        if (initialData != null) {
            mCryptoValue = initialData.amount;
            // Fiat is the exact product with no rounding, so 2.5 at a price of 4.00 gives 10.000.
            mFiatValue = mCryptoValue.multiply(token.fiatPrice);
            address = initialData.memo;
            valueInfo = new FieldValueInfo(mCryptoValue, true);
            ((AddressView) view).showAddress(initialData.address);
            ((AddressView) view).showMemo(initialData.memo);
            ((AddressView) view).showCryptoValue(mCryptoValue, valueInfo, token.decimals);
            ((AddressView) view).showFiatValue(mFiatValue, false, valueInfo);
        } else if (valueInfo.isCrypto) {
            mCryptoValue = valueInfo.value;
            mFiatValue = mCryptoValue.multiply(token.fiatPrice);
            ((AddressView) view).showCryptoValue(mCryptoValue, valueInfo, token.decimals);
            ((AddressView) view).showFiatValue(mFiatValue, false, valueInfo);
        } else {
            // Fiat was entered last, so it is shown with the true flag, and the token amount is
            // derived from it.
            mFiatValue = valueInfo.value;
            // Division rounds down at token.decimals places, so fiat 10 at price 3 with 4 decimals
            // gives 3.3333. A price that is not above zero gives zero rather than dividing.
            mCryptoValue = token.fiatPrice.compareTo(BigDecimal.ZERO) > 0 ? mFiatValue.divide(token.fiatPrice, token.decimals, BigDecimal.ROUND_FLOOR) : BigDecimal.ZERO;
            ((AddressView) view).showFiatValue(mFiatValue, true, valueInfo);
            ((AddressView) view).showCryptoValue(mCryptoValue, valueInfo, token.decimals);
        }
    }

    /** The amount typed in the token: the fiat field follows at its price; unreadable text counts as zero. */
    public final void onCryptoValueChanged(String value) {
        mCryptoValue = parse(value);
        mFiatValue = mCryptoValue.multiply(token.fiatPrice);
        valueInfo = new FieldValueInfo(mCryptoValue, true);
        // Only the fiat field is pushed back, so the field being typed in is not rewritten.
        view.showFiatValue(mFiatValue, false, valueInfo);
    }

    /** The amount typed in fiat: the token field follows, as d() derives it. */
    public final void onFiatValueChanged(String value) {
        mFiatValue = parse(value);
        // Uses the same floor division as d(), so fiat 1 at price 0.3 with 2 decimals gives 3.33.
        mCryptoValue = token.fiatPrice.compareTo(BigDecimal.ZERO) > 0 ? mFiatValue.divide(token.fiatPrice, token.decimals, BigDecimal.ROUND_FLOOR) : BigDecimal.ZERO;
        // valueInfo keeps the typed fiat amount, not the derived token amount, with isCrypto
        // false.
        valueInfo = new FieldValueInfo(mFiatValue, false);
        view.showCryptoValue(mCryptoValue, valueInfo, token.decimals);
    }

    /**
     * Any text BigDecimal cannot read, such as an empty field or "1,5", becomes zero instead of
     * throwing.
     */
    private static BigDecimal parse(String value) {
        try {
            return new BigDecimal(value);
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    /** The address typed: its clear button, and an account from the history that it starts as a suggestion. */
    public final void onAddressChanged(String account) {
        // The clear button shows only for non-empty text. Every change, even to empty, starts a
        // new search.
        view.showClearAddressButton(account.length() > 0);
        // Each change adds another subscription. Results pass through ThreadTransformer, and a
        // failed search only prints and hides the message through ErrorConsumer.
        addDisposable(tokenUseCase.searchTransactions(account).compose(ThreadTransformer.INSTANCE)
                .subscribe(new SuggestionConsumer<>(this, account), new ErrorConsumer<>(this)));
    }

    public final void onAddressFocusChanged(boolean hasFocus, String account) {
        // Gaining focus reruns the search for the current text, and losing it hides the message.
        if (hasFocus) onAddressChanged(account);
        else view.hideClipboardMessage();
    }

    /** The suggestion tapped: it becomes the address. */
    public final void onPasteFromClipboardClicked(String account) {
        // While no suggestion is stored, the passed account is shown unchanged.
        view.showAddress(query.isEmpty() ? account : query);
        view.hideClipboardMessage();
    }

    /** Send all: the token's whole balance. */
    public final void onSendAllClicked() {
        // The whole balance replaces the typed amount and is marked as crypto, so both fields are
        // redrawn from it.
        mCryptoValue = token.balance;
        mFiatValue = mCryptoValue.multiply(token.fiatPrice);
        valueInfo = new FieldValueInfo(mCryptoValue, true);
        view.showCryptoValue(mCryptoValue, valueInfo, token.decimals);
        view.showFiatValue(mFiatValue, false, valueInfo);
    }

    /** The next button: EosTransferUseCase checks the recipient, amount, balance and sync, then the send goes to the host. */
    public final void sendClick(String account) {
        // mCryptoValue is read at click time. ValueUpdateAction reads the presenter again when the
        // check completes.
        addDisposable(valueUseCase.transferEos(token.accountName, token.contract, mCryptoValue, account).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ValueUpdateAction(this, account), new ErrorHandlerConsumer<>(this)));
    }
}
