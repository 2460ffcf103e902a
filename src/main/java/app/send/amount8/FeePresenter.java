/*
 * Keeps the amount of a send in two linked BigDecimals, crypto and fiat, converted through the
 * wallet's fiatPrice, and pushes both to a SendView. d() seeds them from the initial send data or
 * the passed value info, then calls fetchGasPrice, which stores a GasFee in selectedFee and hands
 * it to the view. A wallet stream subscribed in attachView refreshes the balance, and refreshes
 * the fiat value when the fiat currency changes. applySelectedFee sets the amount to market price
 * minus fee, FeeSelectedHandler reapplies it when the fee changes later, and sendClick validates
 * the result before the confirm view or an error is shown.
 */
package app.send.amount8;

import app.client.core.ui.base.mvp.BasePresenter;
import app.di.AppComponent;
import app.domain.usecase.WalletSyncManager;
import app.wallet.model2.Optional;
import app.fee.gas2.GasFee;
import app.wallet.model3.XdcWallet;
import app.transfer.validation.GasPriceCallable;
import app.transfer.validation.TransferValidator;
import app.model.tx.ChainConstants;
import app.transfer.validation.XdcWalletStreamProvider;
import app.prefs.PrefsHolder;
import app.send.model.FieldValueInfo;
import app.send.model.InitialSendData;

import com.dordeza.android.App;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import java.math.BigDecimal;
import java.math.BigInteger;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax;
import io.reactivex.Single;
import kotlin.Unit;
import com.arellomobile.mvp.MvpView;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.functions.Function0;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper;

public final class FeePresenter extends BasePresenter<SendView> {
    /**
     * Amount in the wallet's currency; it starts at zero and is the value sendClick validates.
     */
    public BigDecimal cryptoValue;
    public ChainConstants gasPriceUseCase;
    /**
     * Set by applySelectedFee; once true, each later fee passed through FeeSelectedHandler
     * recomputes the amount, and the flag is passed on to the confirm view.
     */
    public boolean feeSelected;
    public final InitialSendData initialData;
    /**
     * Fiat equivalent of cryptoValue, recomputed in d, attachView and applySelectedFee.
     */
    public BigDecimal fiatValue;
    /**
     * Fee built from the last fetched gas price or passed in through FeeSelectedHandler; null
     * until one of these arrives.
     */
    public GasFee selectedFee;
    public XdcWalletStreamProvider xdcWalletUseCase;
    public XdcWallet wallet;
    /**
     * Records which field the user typed in: isCrypto true means value holds a crypto amount,
     * false means a fiat amount.
     */
    public FieldValueInfo valueInfo;
    public TransferValidator feeUseCase;

    @Override
    public void attachView(MvpView view) {
        super.attachView((SendView) view);

        ((SendView) view).showAddressHint(wallet.shortName);

        // Observe wallet updates to refresh the fiat value
        XdcWalletStreamProvider xdcWalletStreamProvider = xdcWalletUseCase;
        if (xdcWalletStreamProvider != null) {
            // Updates are observed on the main thread because each one calls the view; the
            // subscription is registered through addViewDisposable.
            Disposable disposable = xdcWalletStreamProvider.observeWallets()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(obj -> {
                        // An empty Optional carries a null value and is skipped.
                        XdcWallet newWallet = (XdcWallet) ((Optional) obj).value;
                        if (newWallet != null) {
                            // Compares with the wallet still held, which is replaced only below,
                            // so the fiat value is recalculated only when the fiat currency name
                            // changes.
                            if (!r0.s.c.j.a(wallet.fiatName, newWallet.fiatName)) {
                                ((SendView) view).showCurrencyNames(newWallet.shortName, newWallet.fiatName);

                                // Rounding mode 3 is ROUND_FLOOR: 1.5 at a price of 0.0437 gives
                                // 0.06555, shown as 0.06.
                                fiatValue = cryptoValue.multiply(newWallet.fiatPrice).setScale(2, 3);

                                // If user specified value in fiat, we need to update it:
                                if (!valueInfo.isCrypto) {
                                    // Keeps a fiat-typed field in step with the new currency; a
                                    // crypto-typed field keeps its value info.
                                    valueInfo = new FieldValueInfo(fiatValue, false);
                                }

                                ((SendView) view).showFiatValue(fiatValue, false, valueInfo);
                            }

                            wallet = newWallet;

                            ((SendView) view).showTotalBalance(newWallet);
                        }
                    }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, RequestMax.INSTANCE);
            r0.s.c.j.d(disposable, "getXdcWalletUseCase()\n  \u2026          }\n            }");
            addViewDisposable(disposable);
        } else {
            // Reaching this branch always ends in an exception, at the latest from the throw null
            // below.
            r0.s.c.j.k("getXdcWalletUseCase");
            throw null;
        }
    }

    @Override
    public void d() {
        // Label with current balance
        ((SendView) view).showTotalBalance(wallet);

        SendView view = (SendView) this.view;

        // Labels with crypto and fiat names
        view.showCurrencyNames(wallet.shortName, wallet.fiatName);

        // Initial send data takes priority over valueInfo: its amount is taken as crypto,
        // valueInfo is rebuilt as crypto-typed, and its address is shown.
        if (initialData != null) {
            cryptoValue = initialData.amount;

            // Unlike in attachView, this fiat value is not rounded.
            fiatValue = cryptoValue.multiply(wallet.fiatPrice);

            valueInfo = new FieldValueInfo(cryptoValue, true);

            // Display address
            view.showAddress(initialData.address);

            // Display currency (crypto) values
            view.showCryptoValue(cryptoValue, valueInfo);

            view.showFiatValue(fiatValue, false, valueInfo);
        } else {
            FieldValueInfo info = valueInfo;
            if (info.isCrypto) {
                cryptoValue = info.value;

                fiatValue = cryptoValue.multiply(wallet.fiatPrice);

                // Display currency values
                view.showCryptoValue(cryptoValue, valueInfo);

                // Display fiat value
                view.showFiatValue(fiatValue, false, valueInfo);
            } else {
                // Fiat-typed value: the crypto amount is derived by division instead of
                // multiplication.
                fiatValue = info.value;

                // Without a positive rate the crypto amount can't be derived
                if (wallet.fiatPrice.compareTo(BigDecimal.ZERO) > 0) {
                    // Eighteen decimals, rounded down: fiat 10 at a price of 0.04 gives
                    // 250.000000000000000000. A zero divisor would throw ArithmeticException,
                    // which is why a zero or negative price yields a crypto amount of zero.
                    cryptoValue = fiatValue.divide(wallet.fiatPrice, 18, BigDecimal.ROUND_FLOOR);
                } else {
                    cryptoValue = BigDecimal.ZERO;
                }

                // Display fiat value
                view.showFiatValue(fiatValue, true, valueInfo);

                // Display currency value equivalent
                view.showCryptoValue(cryptoValue, valueInfo);
            }
        }

        // Every path ends by loading the fee, which puts the view into its loading state until the
        // gas price arrives.
        fetchGasPrice();
    }

    /**
     * Shows a loading state, reads a gas price from GasPriceCallable and turns it into a GasFee
     * with the default gas limit. On error the view gets a retry callback that calls this method
     * again, which restarts the loading state and adds a new subscription.
     */
    public final void fetchGasPrice() {
        ((SendView) view).showLoadingFee();

        ChainConstants xdcConstants = gasPriceUseCase;
        if (xdcConstants != null) {
            GasPriceCallable callable = GasPriceCallable.INSTANCE;
            Single single = Single.fromCallable(callable);
            r0.s.c.j.d(single, "Single.fromCallable { XdcFee.DEFAULT_GAS_PRICE }");

            Disposable disposable = single.observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                        BigInteger gasPrice = (BigInteger) result;
                        Object noFee = GasFee.NO_FEE;
                        r0.s.c.j.d(gasPrice, "gasPrice");
                        GasFee defaultFee = GasFee.NO_FEE;
                        BigInteger gasLimit = GasFee.DEFAULT_GAS_LIMIT;
                        GasFee fee = new GasFee(gasPrice, gasLimit, 0);
                        // A fetched fee replaces selectedFee without touching the amount, even
                        // when feeSelected is set; only FeeSelectedHandler reapplies a new fee.
                        selectedFee = fee;
                        ((SendView) view).initFee(fee);
                    }, throwable -> {
                        ((SendView) view).showErrorFee();

                        ((SendView) view).showNetworkError(new Function0() {
                            @Override
                            public Object invoke() {
                                fetchGasPrice();
                                return Unit.INSTANCE;
                            }
                        });
                    });
            r0.s.c.j.d(disposable, "getXdcGasPriceUseCase()\n\u2026nitFee() }\n            })");
            // Kept with addSubscription, not with the view disposables used in attachView.
            addSubscription(disposable);
            return;
        }
        // As in attachView, a null use case ends in an exception.
        r0.s.c.j.k("getXdcGasPriceUseCase");
        throw null;
    }

    /**
     * Does nothing until a fee exists. Otherwise it sets the amount to the wallet's market price
     * minus the fee in ETH, clamped at zero, derives fiat from that amount and marks the fee as
     * applied, so later fee changes repeat this step.
     */
    public final void applySelectedFee() {
        GasFee fee = selectedFee;
        if (fee != null) {

            feeSelected = true;

            // Example: 100 minus a fee of 0.5 gives 99.5; 0.2 minus 0.5 gives -0.3, which the
            // check below turns into 0.
            BigDecimal result = wallet.getMarketPrice().subtract(fee.getFeeInEth());
            r0.s.c.j.d(result, "this.subtract(other)");

            // Never offer a negative amount
            if (result.compareTo(BigDecimal.ZERO) < 0) {
                result = BigDecimal.ZERO;
            }

            cryptoValue = result;

            // Unrounded, as in d.
            fiatValue = cryptoValue.multiply(wallet.fiatPrice);

            valueInfo = new FieldValueInfo(null, false, 3);

            SendView view = (SendView) this.view;

            // Display currency values
            view.showCryptoValue(cryptoValue, valueInfo);

            // Display fiat value
            view.showFiatValue(fiatValue, false, valueInfo);
        }
    }

    /** The next button: the amount, the selected fee and the address are checked, then the send goes to the host. */
    public final void sendClick(String address) {
        GasFee fee = selectedFee;
        // Without a loaded fee, zero is validated as the fee and FeeConfirmAction receives a null
        // fee. Success opens the confirm view, failure goes through FeeErrorConsumer, and the
        // address also serves as the confirm label.
        addSubscription(feeUseCase.validateTransfer(cryptoValue, fee != null ? fee.getFeeInEth() : BigDecimal.ZERO, wallet, address)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new FeeConfirmAction(fee, this, address), new FeeErrorConsumer<>(this, address)));
    }

    /**
     * wallet and valueInfo must be non-null; initialData may be null. Dependencies come from the
     * application component returned by App.getAppComponent.
     */
    public FeePresenter(XdcWallet wallet, FieldValueInfo valueInfo, InitialSendData initialData) {
        super();

        r0.s.c.j.e(wallet, "wallet");
        r0.s.c.j.e(valueInfo, "valueInfo");
        this.wallet = wallet;
        this.valueInfo = valueInfo;
        this.initialData = initialData;

        AppComponent activeComponent = (AppComponent) App.getAppComponent();
        PrefsHolder prefs = activeComponent.prefsHolderProvider.get();
        resourceGateway = activeComponent.resourceGatewayProvider.get();
        analyticsTracker = activeComponent.provideAnalyticsTracker();
        errorTracker = activeComponent.errorHandlerProvider.get();
        mainScheduler = activeComponent.schedulerProvider.get();

        gasPriceUseCase = new ChainConstants();

        xdcWalletUseCase = activeComponent.provideStakingUseCase();

        WalletSyncManager syncManager = activeComponent.walletSyncManagerProvider.get();
        feeUseCase = new TransferValidator(activeComponent.walletSyncManagerProvider.get());

        // Both amounts start at zero, so calls made before d() see zero rather than null.
        cryptoValue = fiatValue = BigDecimal.ZERO;
    }
}
