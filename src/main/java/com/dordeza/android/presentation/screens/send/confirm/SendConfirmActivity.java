/*
 * Shows the confirmation screen for an outgoing crypto transfer and starts the send for the
 * presenter's coin type when the confirm button is tapped. The activity reads ConfirmData from its
 * launching intent only to tint the root layout. It acts as the TxView that
 * TransferConfirmPresenter drives: a show...TxInfo method fills the summary, showLoading and
 * hideLoading bracket a send, a toast method reports errors, and showSuccessView hands off on
 * success. Each send branch takes a presenter use case, chains presenter-bound mappers and a
 * scheduler step, and subscribes presenter-bound success and failure handlers. It then gives the
 * Disposable to the presenter, which must be assigned before any tap.
 */
package com.dordeza.android.presentation.screens.send.confirm;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.model.tx.ChainConstants;
import app.eos.model2.EosTransferViewModel;
import app.fee.eth2.EthFee;
import app.wallet.model3.BchWallet;
import app.wallet.model3.BnbWallet;
import app.wallet.model3.BtcWallet;
import app.wallet.model3.BtcvWallet;
import app.wallet.model3.Coin;
import app.wallet.model3.DogeWallet;
import app.wallet.model3.ElbeVik;
import app.wallet.model3.EosWallet;
import app.wallet.model3.EthToken;
import app.wallet.model3.EthWallet;
import app.wallet.model3.TonWallet;
import app.wallet.model3.XdcWallet;
import app.bch.transaction.BchTransactionFactory;
import app.bnb.send.BnbTransferSender;
import app.brilenor.tx.build.BtcvTxFactory;
import app.doge.history.DogeTransactionFactory;
import app.wallet.eth.EthTransactionSender;
import app.wallet.eth.token.EthTokenTransferPreparer;
import app.ton.transfer.TonTransferService;
import app.transfer.validation.XdcTransferSender;
import app.transfer.BtcTransferUseCase;
import app.eos.torvafen.TransferRepository;
import app.base.BaseActivity;
import app.send.ResponseMapperB;
import app.send.BchSendMapper;
import app.send.BtcSendFailedHandler;
import app.send.BtcSendMapper;
import app.send.BtcSendSuccessHandler;
import app.send.BtcSendUseCaseMapper;
import app.send.LimitCheckMapper;
import app.send.SendSuccessConsumerG;
import app.send.DogeSendConsumer;
import app.send.DogeSendUseCaseMapper;
import app.send.ResponseMapper2;
import app.send.SendErrorHandler2;
import app.send.EosSendSuccessHandler;
import app.send.EosWalletSendTrigger;
import app.send.BtcSendSuccessHandler2;
import app.send.EthSendFailedHandler;
import app.send.SendSuccessConsumerS;
import app.send.FailureHandler;
import app.send.FeeSendSuccessConsumer;
import app.send.HashSendSuccessHandler;
import app.send.HashTransformer;
import app.send.NetworkFailureHandler;
import app.send.ObserveSchedulers;
import app.send.ReceiveFailureHandler;
import app.send.RequestResponseMapper;
import app.send.ResponseMapper;
import app.send.ResponseResultTransformer;
import app.send.ResponseSchedulers;
import app.send.SendErrorConsumer;
import app.send.SendErrorHandler;
import app.send.SendFailedHandler;
import app.send.SendFailureHandler;
import app.send.ResponseMapper3;
import app.send.SendSchedulers;
import app.send.SendSuccessConsumer;
import app.send.StringThreadTransformer;
import app.send.StringTransformer;
import app.send.TextTransformer;
import app.send.TokenSendFailedHandler;
import app.send.TransferConfirmPresenter;
import app.send.TxView;
import app.send.HashResponseMapper;
import app.send.WalletResponseMapper;
import app.send.WalletResultTransformer;
import app.send.SendSuccessConsumerX;
import app.send.model.ConfirmData;
import app.analytics.AppExtensionsKt;
import common.util.text.helpers.LayoutInflaterHelper;

import com.dordeza.android.R;
import com.dordeza.android.presentation.screens.send.success.SendSuccessActivity;
import com.dordeza.android.presentation.views.toolbar.global.GlobalToolbar;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.HashMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import r0.s.c.j;

/**
 * Implements TxView so the presenter can push summary rows, loading state, error toasts and the
 * success hand-off into this screen. All send logic in the click handler reads presenter fields
 * rather than keeping its own state.
 */
public final class SendConfirmActivity extends BaseActivity implements TxView {
    /**
     * Maps view ids to the View found for them. It is created lazily on the first lookup and
     * filled by _$_findCachedViewById, so an id that resolves to a view is searched for in the
     * hierarchy only once.
     */
    public HashMap _$_findViewCache;
    /**
     * Public and unset until assigned from outside this class. Every tap on the confirm button
     * reads it, and a null value makes the click handler throw before any send starts.
     */
    public TransferConfirmPresenter presenter;

    /**
     * Returns the view for an id, consulting the cache before findViewById. A null result is
     * stored as well, but a null value from get counts as a miss, so an id absent from the layout
     * is searched for again on every call.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this._$_findViewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    /**
     * The layout must contain every id looked up below: layout_send_root, toolbar,
     * button_send_confirm and the text_* rows. A missing id yields null, and the first method call
     * on that null view throws.
     */
    @Override
    public int getLayoutResource() {
        return R.layout.activity_send_confirm;
    }

    /**
     * Prepares the fixed parts of the screen and wires the confirm button. The transaction summary
     * is not filled here; the show...TxInfo callbacks fill it.
     */
    @Override
    public void onSetupContent(Bundle bundle) {
        AppExtensionsKt.setupRootView((ConstraintLayout) _$_findCachedViewById(R.id.layout_send_root));
        ((GlobalToolbar) _$_findCachedViewById(R.id.toolbar)).attach(getLifecycle(), getMvpDelegate());
        ((GlobalToolbar) _$_findCachedViewById(R.id.toolbar)).setTitle(getString(R.string.screen_send_title));
        // The launching intent must carry a ConfirmData parcelable under the key confirm_data.
        Parcelable parcelableExtra = getIntent().getParcelableExtra("confirm_data");
        j.c(parcelableExtra);
        // Only the wallet is read from ConfirmData. The amount, address, fee and memo used by the
        // send all come from presenter fields at tap time.
        Coin wallet = ((ConfirmData) parcelableExtra).wallet;

        ConstraintLayout constraintLayout = (ConstraintLayout) _$_findCachedViewById(R.id.layout_send_root);
        j.d(constraintLayout, "layout_send_root");
        // The background comes from the resource gateway, keyed by the wallet's colour index, so
        // the screen's tint follows the wallet being sent from.
        constraintLayout.setBackground(getResourceGateway().getBackground(wallet.getColorIndex()));
        ((Button) _$_findCachedViewById(R.id.button_send_confirm)).setOnClickListener(new View.OnClickListener() {

            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                // The branch is chosen by the runtime type of presenter.wallet. A wallet that
                // matches none of the listed types skips every branch, and the tap then only logs
                // the analytics event at the end.
                TransferConfirmPresenter presenter = SendConfirmActivity.this.presenter;
                if (presenter == null) {
                    j.k("presenter");
                    throw null;
                }
                Coin coin = presenter.wallet;
                // The BTC, BCH, DOGE and BTCV branches send only when presenter.fee is non-null.
                // With a null fee the tap starts nothing, shows no loading state and still logs
                // the send_confirm event.
                if (coin instanceof BtcWallet) {
                    BtcWallet btcWallet = (BtcWallet) coin;
                    if (presenter.fee != null) {
                        // This bundle carries the coin short name under "coin" and is handed to
                        // the success and failure handlers. It is a separate object from the
                        // bundle logged as send_confirm after the branches.
                        Bundle bundle = new Bundle();
                        bundle.putString("coin", presenter.wallet.getShortName());
                        ((TxView) presenter.view).showLoading();
                        // Each use case field is tested for null before it is used. A missing one
                        // ends the tap with an exception before any request is made, although
                        // showLoading has already run by then.
                        BtcTransferUseCase prepareBtcTransaction = presenter.prepareBtcTransaction;
                        if (prepareBtcTransaction == null) {
                            j.k("prepareBtcTransaction");
                            throw null;
                        }
                        // The stream from transferBtc takes fee, amount, recipient and wallet. It
                        // then passes through BtcSendMapper with flatMapSingle and
                        // RequestResponseMapper with flatMap, and ResponseSchedulers is composed
                        // in. The success consumer receives the wallet and bundle, while the
                        // failure handler receives only the bundle.
                        Disposable disposable = prepareBtcTransaction.transferBtc(presenter.fee, presenter.amount, presenter.addressTo, btcWallet).flatMapSingle(new BtcSendMapper<>(presenter)).flatMap(new RequestResponseMapper<>(presenter)).compose(ResponseSchedulers.INSTANCE).subscribe(new SendSuccessConsumer<>(presenter, btcWallet, bundle), new SendFailedHandler<>(presenter, bundle));
                        j.d(disposable, "prepareBtcTransaction.ex…ED, bundle)\n            }");
                        // The Disposable is handed to the presenter, which owns its lifetime from
                        // here. This activity keeps no reference to it.
                        presenter.addDisposable(disposable);
                    }
                } else if (coin instanceof EthWallet) {
                    EthWallet ethWallet = (EthWallet) coin;
                    // The ether and ERC-20 branches are gated on amountSource, an EthFee holding
                    // gasPrice and gasLimit, instead of on fee. Both gas values are passed to the
                    // use case unchanged, and only the amount is converted here.
                    if (presenter.amountSource != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("coin", presenter.wallet.getShortName());
                        ((TxView) presenter.view).showLoading();
                        EthTransactionSender signEthTransactionUseCase = presenter.signEthTransactionUseCase;
                        if (signEthTransactionUseCase == null) {
                            j.k("signEthTransactionUseCase");
                            throw null;
                        }
                        EthFee ethFee = presenter.amountSource;
                        BigInteger gasPrice = ethFee.gasPrice;
                        BigInteger gasLimit = ethFee.gasLimit;
                        String addressTo = presenter.addressTo;
                        BigDecimal amount = presenter.amount;
                        // The decimal amount is multiplied by WEI_PER_ETHER and then truncated by
                        // toBigInteger. Any fraction left after the product is dropped rather than
                        // rounded.
                        BigInteger whei = ChainConstants.WEI_PER_ETHER;
                        j.d(whei, "Constants.WHEI");
                        BigInteger value = amount.multiply(new BigDecimal(whei)).toBigInteger();
                        j.d(value, "amount.multiply(Constant…Decimal()).toBigInteger()");
                        // Besides the scaled value and the gas values, the wallet's accountIndex
                        // is passed. The result then goes through ResponseMapper and
                        // SendSchedulers before reaching the handlers.
                        Disposable disposable = signEthTransactionUseCase.buildAndSendTransaction(gasPrice, gasLimit, addressTo, value, ethWallet.accountIndex).flatMap(new ResponseMapper<>(presenter)).compose(SendSchedulers.INSTANCE).subscribe(new SendSuccessConsumerS<>(presenter, ethWallet, bundle), new BtcSendFailedHandler<>(presenter, bundle));
                        j.d(disposable, "signEthTransactionUseCas…ED, bundle)\n            }");
                        presenter.addDisposable(disposable);
                    }
                } else if (coin instanceof EthToken) {
                    EthToken ethToken = (EthToken) coin;
                    if (presenter.amountSource != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("coin", presenter.wallet.getShortName());
                        ((TxView) presenter.view).showLoading();
                        EthTokenTransferPreparer signErc20TokenTransactionUseCase = presenter.signErc20TokenTransactionUseCase;
                        if (signErc20TokenTransactionUseCase == null) {
                            j.k("signErc20TokenTransactionUseCase");
                            throw null;
                        }
                        EthFee ethFee = presenter.amountSource;
                        BigInteger gasPrice = ethFee.gasPrice;
                        BigInteger gasLimit = ethFee.gasLimit;
                        String addressTo = presenter.addressTo;
                        // Token amounts are scaled by ten to the token's own decimals, not by the
                        // ether constant. For example, 1.5 with decimals 6 gives 1500000, while
                        // 0.0000001 with decimals 6 gives 0.1, which toBigInteger truncates to 0.
                        BigInteger value = presenter.amount.multiply(BigDecimal.TEN.pow(ethToken.decimals)).toBigInteger();
                        j.d(value, "amount.multiply(BigDecim…decimals)).toBigInteger()");
                        // The token's contractAddress and accountIndex are passed alongside the
                        // recipient, and gas still comes from amountSource. Results pass
                        // HashResponseMapper and HashTransformer before the handlers, which
                        // receive the EthToken rather than an EthWallet.
                        Disposable disposable = signErc20TokenTransactionUseCase.buildTransfer(gasPrice, gasLimit, addressTo, value, ethToken.contractAddress, ethToken.accountIndex).flatMap(new HashResponseMapper<>(presenter)).compose(HashTransformer.INSTANCE).subscribe(new BtcSendSuccessHandler2<>(presenter, ethToken, bundle), new ReceiveFailureHandler<>(presenter, bundle));
                        j.d(disposable, "signErc20TokenTransactio…D, bundle)\n            })");
                        presenter.addDisposable(disposable);
                    }
                } else if (coin instanceof EosWallet) {
                    // The EOS and ElbeVik branches have no fee guard, so reaching them always
                    // leads to showLoading. A null memo is replaced by an empty string, so
                    // EosTransferViewModel gets a non-null memo together with the account name,
                    // amount and recipient.
                    EosWallet eosWallet = (EosWallet) coin;
                    String memo = presenter.memo;
                    EosTransferViewModel transferData = new EosTransferViewModel(eosWallet.accountName, memo != null ? memo : "", presenter.amount, presenter.addressTo);
                    Bundle bundle = new Bundle();
                    bundle.putString("coin", presenter.wallet.getShortName());
                    ((TxView) presenter.view).showLoading();
                    TransferRepository sendEos = presenter.sendEos;
                    if (sendEos == null) {
                        j.k("sendEos");
                        throw null;
                    }
                    j.e(transferData, "transferData");
                    j.e(eosWallet, "wallet");
                    // The EOS coin is sent through the fixed eosio.token contract name, together
                    // with the wallet's decimals and short name.
                    Disposable disposable = sendEos.transfer(transferData, "eosio.token", eosWallet.decimals, eosWallet.shortName).flatMap(new ResponseMapper2<>(presenter)).compose(WalletResultTransformer.INSTANCE).subscribe(new BtcSendSuccessHandler<>(presenter, eosWallet, bundle), new SendErrorHandler2<>(presenter, bundle));
                    j.d(disposable, "sendEos.execute(transfer…ED, bundle)\n            }");
                    presenter.addDisposable(disposable);
                } else if (coin instanceof ElbeVik) {
                    // ElbeVik goes through the same TransferRepository as EOS. It differs only in
                    // passing its own contract field instead of the fixed name, and in its mapper,
                    // transformer and handlers.
                    ElbeVik elbeVik = (ElbeVik) coin;
                    String memo = presenter.memo;
                    EosTransferViewModel transferData = new EosTransferViewModel(elbeVik.accountName, memo != null ? memo : "", presenter.amount, presenter.addressTo);
                    Bundle bundle = new Bundle();
                    bundle.putString("coin", presenter.wallet.getShortName());
                    ((TxView) presenter.view).showLoading();
                    TransferRepository sendEos = presenter.sendEos;
                    if (sendEos == null) {
                        j.k("sendEos");
                        throw null;
                    }
                    j.e(transferData, "transferData");
                    j.e(elbeVik, "token");
                    Disposable disposable = sendEos.transfer(transferData, elbeVik.contract, elbeVik.decimals, elbeVik.shortName).flatMap(new WalletResponseMapper<>(presenter)).compose(ResponseResultTransformer.INSTANCE).subscribe(new EosWalletSendTrigger<>(presenter, elbeVik, bundle), new SendFailureHandler<>(presenter, bundle));
                    j.d(disposable, "sendEos.execute(transfer…ED, bundle)\n            }");
                    presenter.addDisposable(disposable);
                } else if (coin instanceof BchWallet) {
                    BchWallet bchWallet = (BchWallet) coin;
                    // buildTransaction receives no wallet argument, unlike the BTC, DOGE and BTCV
                    // calls. The BchWallet is used only by the success handler.
                    if (presenter.fee != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("coin", presenter.wallet.getShortName());
                        ((TxView) presenter.view).showLoading();
                        BchTransactionFactory prepareBchTransaction = presenter.prepareBchTransaction;
                        if (prepareBchTransaction == null) {
                            j.k("prepareBchTransaction");
                            throw null;
                        }
                        // After flatMapSingle, firstOrError keeps only the first emitted result
                        // and turns an empty stream into an error. The failure handler therefore
                        // also covers the case where nothing was emitted.
                        Disposable disposable = prepareBchTransaction.buildTransaction(presenter.fee, presenter.amount, presenter.addressTo).flatMapSingle(new BchSendMapper<>(presenter)).firstOrError().flatMap(new ResponseMapperB<>(presenter)).compose(StringTransformer.INSTANCE).subscribe(new HashSendSuccessHandler<>(presenter, bchWallet, bundle), new FailureHandler<>(presenter, bundle));
                        j.d(disposable, "prepareBchTransaction.ex…ED, bundle)\n            }");
                        presenter.addDisposable(disposable);
                    }
                } else if (coin instanceof DogeWallet) {
                    DogeWallet dogeWallet = (DogeWallet) coin;
                    if (presenter.fee != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("coin", presenter.wallet.getShortName());
                        ((TxView) presenter.view).showLoading();
                        DogeTransactionFactory prepareDogeTransaction = presenter.prepareDogeTransaction;
                        if (prepareDogeTransaction == null) {
                            j.k("prepareDogeTransaction");
                            throw null;
                        }
                        // This chain has the same shape as the BCH one: the first result is taken
                        // with firstOrError before ResponseMapper3 runs. Unlike BCH, the wallet is
                        // passed to createTransaction.
                        Disposable disposable = prepareDogeTransaction.createTransaction(presenter.fee, presenter.amount, presenter.addressTo, dogeWallet).flatMapSingle(new DogeSendUseCaseMapper<>(presenter)).firstOrError().flatMap(new ResponseMapper3<>(presenter)).compose(StringThreadTransformer.INSTANCE).subscribe(new DogeSendConsumer<>(presenter, dogeWallet, bundle), new SendErrorConsumer<>(presenter, bundle));
                        j.d(disposable, "prepareDogeTransaction(b…ED, bundle)\n            }");
                        presenter.addDisposable(disposable);
                    }
                } else if (coin instanceof BtcvWallet) {
                    BtcvWallet btcvWallet = (BtcvWallet) coin;
                    if (presenter.fee != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("coin", presenter.wallet.getShortName());
                        ((TxView) presenter.view).showLoading();
                        BtcvTxFactory prepareBtcvTransaction = presenter.prepareBtcvTransaction;
                        if (prepareBtcvTransaction == null) {
                            j.k("prepareBtcvTransaction");
                            throw null;
                        }
                        // Unlike BCH and DOGE there is no firstOrError here. The stream from
                        // flatMapSingle is flat-mapped directly through LimitCheckMapper, and
                        // ObserveSchedulers is composed in.
                        Disposable disposable = prepareBtcvTransaction.create(presenter.fee, presenter.amount, presenter.addressTo, btcvWallet).flatMapSingle(new BtcSendUseCaseMapper<>(presenter)).flatMap(new LimitCheckMapper<>(presenter)).compose(ObserveSchedulers.INSTANCE).subscribe(new SendSuccessConsumerG<>(presenter, btcvWallet, bundle), new EthSendFailedHandler<>(presenter, bundle));
                        j.d(disposable, "prepareBtcvTransaction(b…ED, bundle)\n            }");
                        presenter.addDisposable(disposable);
                    }
                } else if (coin instanceof BnbWallet) {
                    // The BNB, TON and XDC branches also start without any fee guard. Their
                    // Disposables go into presenter.compositeDisposable through
                    // AppExtensionsKt.addToComposite instead of presenter.addDisposable.
                    BnbWallet bnbWallet = (BnbWallet) coin;
                    Bundle bundle = new Bundle();
                    bundle.putString("coin", presenter.wallet.getShortName());
                    ((TxView) presenter.view).showLoading();
                    BnbTransferSender sendBnbUseCase = presenter.sendBnbUseCase;
                    if (sendBnbUseCase == null) {
                        j.k("sendBnbUseCase");
                        throw null;
                    }
                    String addressTo = presenter.addressTo;
                    BigDecimal amount = presenter.amount;
                    String memo = presenter.memo;
                    // The memo is sent with the BNB transfer, defaulting to an empty string when
                    // unset. The amount is passed as the BigDecimal itself, with no scaling to
                    // smaller units as in the ether and XDC branches.
                    Disposable disposable = sendBnbUseCase.sendTransfer(addressTo, amount, memo != null ? memo : "").compose(TextTransformer.INSTANCE).subscribe(new EosSendSuccessHandler<>(presenter, bnbWallet, bundle), new NetworkFailureHandler<>(presenter, bundle));
                    j.d(disposable, "sendBnbUseCase(addressTo…ED, bundle)\n            }");
                    AppExtensionsKt.addToComposite(disposable, presenter.compositeDisposable);
                } else if (coin instanceof TonWallet) {
                    // The TON branch builds no analytics bundle. Its success consumer receives
                    // only the presenter and wallet, and its error handler only the presenter.
                    TonWallet tonWallet = (TonWallet) coin;
                    ((TxView) presenter.view).showLoading();
                    TonTransferService sendTonUseCase = presenter.sendTonUseCase;
                    if (sendTonUseCase == null) {
                        j.k("sendTonUseCase");
                        throw null;
                    }
                    BigDecimal amount = presenter.amount;
                    String addressTo = presenter.addressTo;
                    String memo = presenter.memo;
                    // The amount, recipient and memo, with the memo defaulting to an empty string,
                    // go to sendTransfer along with the wallet. Only delivery is switched to the
                    // Android main thread, and no scheduler transformer is composed in this
                    // branch.
                    Disposable disposable = sendTonUseCase.sendTransfer(tonWallet, amount, addressTo, memo != null ? memo : "").observeOn(AndroidSchedulers.mainThread()).subscribe(new FeeSendSuccessConsumer<>(presenter, tonWallet), new SendErrorHandler<>(presenter));
                    j.d(disposable, "sendTonUseCase(\n        …D_FAILURE)\n            })");
                    AppExtensionsKt.addToComposite(disposable, presenter.compositeDisposable);
                } else if (coin instanceof XdcWallet) {
                    // XDC calls showLoading like the other branches, so the confirm button is
                    // disabled while this send is pending.
                    XdcWallet xdcWallet = (XdcWallet) coin;
                    Bundle bundle = new Bundle();
                    bundle.putString("coin", presenter.wallet.getShortName());
                    ((TxView) presenter.view).showLoading();
                    XdcTransferSender sendXdcUseCase = presenter.sendXdcUseCase;
                    if (sendXdcUseCase == null) {
                        j.k("sendXdcUseCase");
                        throw null;
                    }
                    String addressTo = presenter.addressTo;
                    BigInteger whei = ChainConstants.WEI_PER_ETHER;
                    j.d(whei, "Constants.WHEI");
                    // XDC amounts are scaled by the same WEI_PER_ETHER constant as ether and
                    // truncated the same way before sendTransfer. No gas values from this screen
                    // are passed.
                    Disposable disposable = sendXdcUseCase.sendTransfer(addressTo, presenter.amount.multiply(new BigDecimal(whei)).toBigInteger()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SendSuccessConsumerX<>(presenter, xdcWallet, bundle), new TokenSendFailedHandler<>(presenter, bundle));
                    j.d(disposable, "sendXdcUseCase(addressTo…D, bundle)\n            })");
                    AppExtensionsKt.addToComposite(disposable, presenter.compositeDisposable);
                }
                // The send_confirm event is logged on every tap that gets past the branches. This
                // includes taps where a fee guard skipped the send or no branch matched, and it
                // records that a send was started, not that it finished.
                Bundle bundle = new Bundle();
                bundle.putString("coin", presenter.wallet.getShortName());
                presenter.getAnalytics().logEvent("send_confirm", bundle);
            }
        });
    }

    /**
     * Both error methods only show a toast. Restoring the toolbar and button is left to a separate
     * hideLoading call.
     */
    @Override // app.send.TxView
    public void showSendEosError() {
        String string = getString(R.string.send_eos_error_general);
        j.d(string, "getString(R.string.send_eos_error_general)");
        showToastText(string);
    }

    @Override // app.send.TxView
    public void showError() {
        String string = getString(R.string.activity_send_unknown_error);
        j.d(string, "getString(R.string.activity_send_unknown_error)");
        showToastText(string);
    }

    /**
     * Pairs with hideLoading: between the two calls the toolbar shows progress and the confirm
     * button is disabled. This stops further taps from starting another send while one is pending.
     */
    @Override // app.send.TxView
    public void showLoading() {
        ((GlobalToolbar) _$_findCachedViewById(R.id.toolbar)).showProgress();
        Button button = (Button) _$_findCachedViewById(R.id.button_send_confirm);
        j.d(button, "button_send_confirm");
        button.setEnabled(false);
    }

    @Override // app.send.TxView
    public void hideLoading() {
        ((GlobalToolbar) _$_findCachedViewById(R.id.toolbar)).hideProgress();
        Button button = (Button) _$_findCachedViewById(R.id.button_send_confirm);
        j.d(button, "button_send_confirm");
        button.setEnabled(true);
    }

    /**
     * Hands the finished send to SendSuccessActivity under the extra keys wallet, amount,
     * address_to, hash and memo, which that screen has to read by the same names. The wallet goes
     * through AppExtensionsKt.putBaseWallet, while amount, a BigDecimal, is stored as a
     * Serializable extra.
     */
    @Override // app.send.TxView
    public void showSuccessView(Coin wallet, BigDecimal amount, String addressTo, String hash, String memo) {
        j.e(wallet, "wallet");
        j.e(amount, "amount");
        j.e(addressTo, "addressTo");
        j.e(hash, "hash");
        j.e(memo, "memo");
        j.e(this, "context");
        j.e(wallet, "wallet");
        j.e(amount, "amount");
        j.e(addressTo, "addressTo");
        j.e(hash, "hash");
        j.e(memo, "memo");
        // startActivity runs before finish, so the success screen takes this one's place, and Back
        // from it does not return to this confirmation.
        Intent intent = new Intent(this, SendSuccessActivity.class);
        AppExtensionsKt.putBaseWallet(intent, "wallet", wallet);
        intent.putExtra("amount", amount);
        intent.putExtra("address_to", addressTo);
        intent.putExtra("hash", hash);
        intent.putExtra("memo", memo);
        startActivity(intent);
        // RESULT_OK reports a completed send to the caller.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Fills the BTC summary: the wallet name and recipient address, then a fee line and an amount
     * line. Each of those two lines is built from the formatted crypto figure, short name, fiat
     * figure and fiat name, followed by a fiat-only amount line.
     */
    @Override // app.send.TxView
    public void showBtcTxInfo(BtcWallet wallet, BigDecimal amount, String addressTo, BigDecimal fee) {
        j.e(wallet, "wallet");
        j.e(amount, "amount");
        j.e(addressTo, "addressTo");
        j.e(fee, "fee");
        TextView addressNameView = (TextView) _$_findCachedViewById(R.id.text_address_name);
        j.d(addressNameView, "text_address_name");
        addressNameView.setText(wallet.getName());
        TextView addressView = (TextView) _$_findCachedViewById(R.id.text_address);
        j.d(addressView, "text_address");
        addressView.setText(addressTo);
        TextView feeView = (TextView) _$_findCachedViewById(R.id.text_fee);
        j.d(feeView, "text_fee");
        // Each setPlaceholderText call takes a placeholder string, its arguments, the current row
        // view and the id of the following row, and its result is used as that following row. The
        // calls run from text_fee through text_value and text_send_value to text_send_value_fiat.
        TextView valueView = (TextView) LayoutInflaterHelper.setPlaceholderText(this, R.string.activity_send_eth_confirm_fee_value_placeholder, new Object[]{AppExtensionsKt.formatAmount(fee, 0, false, 0, 7), wallet.getShortName(), LayoutInflaterHelper.multiplyFormatted(fee, wallet.getFiatPrice(), "(fee.multiply(wallet.fiatPrice))", 0, false, 3), wallet.getFiatName()}, feeView, R.id.text_value);
        j.d(valueView, "text_value");
        TextView sendValueView = (TextView) LayoutInflaterHelper.setPlaceholderText(this, R.string.activity_send_eth_confirm_fee_value_placeholder, new Object[]{AppExtensionsKt.formatAmount(amount, 0, false, 0, 7), wallet.getShortName(), LayoutInflaterHelper.multiplyFormatted(amount, wallet.getFiatPrice(), "(amount.multiply(wallet.fiatPrice))", 0, false, 3), wallet.getFiatName()}, valueView, R.id.text_send_value);
        j.d(sendValueView, "text_send_value");
        TextView sendValueFiatView = (TextView) LayoutInflaterHelper.setPlaceholderText(this, R.string.activity_send_eth_confirm_amount_value_toolbar_placeholder, new Object[]{AppExtensionsKt.formatAmount(amount, 0, false, 0, 7), wallet.getShortName()}, sendValueView, R.id.text_send_value_fiat);
        j.d(sendValueFiatView, "text_send_value_fiat");
        // The last row is set directly with the toolbar placeholder. It uses the fiat figure and
        // fiat name instead of the crypto amount and short name passed in the previous call.
        sendValueFiatView.setText(getString(R.string.activity_send_eth_confirm_amount_value_toolbar_placeholder, LayoutInflaterHelper.multiplyFormatted(amount, wallet.getFiatPrice(), "(amount.multiply(wallet.fiatPrice))", 0, false, 3), wallet.getFiatName()));
    }

    /**
     * Same rows, chain and formatting arguments as the BTC summary, reading name, short name, fiat
     * price and fiat name from the BchWallet.
     */
    @Override // app.send.TxView
    public void showBchTxInfo(BchWallet wallet, BigDecimal amount, String addressTo, BigDecimal fee) {
        j.e(wallet, "wallet");
        j.e(amount, "amount");
        j.e(addressTo, "addressTo");
        j.e(fee, "fee");
        TextView addressNameView = (TextView) _$_findCachedViewById(R.id.text_address_name);
        j.d(addressNameView, "text_address_name");
        addressNameView.setText(wallet.getName());
        TextView addressView = (TextView) _$_findCachedViewById(R.id.text_address);
        j.d(addressView, "text_address");
        addressView.setText(addressTo);
        TextView feeView = (TextView) _$_findCachedViewById(R.id.text_fee);
        j.d(feeView, "text_fee");
        TextView valueView = (TextView) LayoutInflaterHelper.setPlaceholderText(this, R.string.activity_send_eth_confirm_fee_value_placeholder, new Object[]{AppExtensionsKt.formatAmount(fee, 0, false, 0, 7), wallet.getShortName(), LayoutInflaterHelper.multiplyFormatted(fee, wallet.getFiatPrice(), "(fee.multiply(wallet.fiatPrice))", 0, false, 3), wallet.getFiatName()}, feeView, R.id.text_value);
        j.d(valueView, "text_value");
        TextView sendValueView = (TextView) LayoutInflaterHelper.setPlaceholderText(this, R.string.activity_send_eth_confirm_fee_value_placeholder, new Object[]{AppExtensionsKt.formatAmount(amount, 0, false, 0, 7), wallet.getShortName(), LayoutInflaterHelper.multiplyFormatted(amount, wallet.getFiatPrice(), "(amount.multiply(wallet.fiatPrice))", 0, false, 3), wallet.getFiatName()}, valueView, R.id.text_send_value);
        j.d(sendValueView, "text_send_value");
        TextView sendValueFiatView = (TextView) LayoutInflaterHelper.setPlaceholderText(this, R.string.activity_send_eth_confirm_amount_value_toolbar_placeholder, new Object[]{AppExtensionsKt.formatAmount(amount, 0, false, 0, 7), wallet.getShortName()}, sendValueView, R.id.text_send_value_fiat);
        j.d(sendValueFiatView, "text_send_value_fiat");
        sendValueFiatView.setText(getString(R.string.activity_send_eth_confirm_amount_value_toolbar_placeholder, LayoutInflaterHelper.multiplyFormatted(amount, wallet.getFiatPrice(), "(amount.multiply(wallet.fiatPrice))", 0, false, 3), wallet.getFiatName()));
    }

    /**
     * Same rows and chain as the BTC summary, with every label and price taken from the
     * DogeWallet.
     */
    @Override // app.send.TxView
    public void showDogeTxInfo(DogeWallet wallet, BigDecimal amount, String addressTo, BigDecimal fee) {
        j.e(wallet, "wallet");
        j.e(amount, "amount");
        j.e(addressTo, "addressTo");
        j.e(fee, "fee");
        TextView addressNameView = (TextView) _$_findCachedViewById(R.id.text_address_name);
        j.d(addressNameView, "text_address_name");
        addressNameView.setText(wallet.getName());
        TextView addressView = (TextView) _$_findCachedViewById(R.id.text_address);
        j.d(addressView, "text_address");
        addressView.setText(addressTo);
        TextView feeView = (TextView) _$_findCachedViewById(R.id.text_fee);
        j.d(feeView, "text_fee");
        TextView valueView = (TextView) LayoutInflaterHelper.setPlaceholderText(this, R.string.activity_send_eth_confirm_fee_value_placeholder, new Object[]{AppExtensionsKt.formatAmount(fee, 0, false, 0, 7), wallet.getShortName(), LayoutInflaterHelper.multiplyFormatted(fee, wallet.getFiatPrice(), "(fee.multiply(wallet.fiatPrice))", 0, false, 3), wallet.getFiatName()}, feeView, R.id.text_value);
        j.d(valueView, "text_value");
        TextView sendValueView = (TextView) LayoutInflaterHelper.setPlaceholderText(this, R.string.activity_send_eth_confirm_fee_value_placeholder, new Object[]{AppExtensionsKt.formatAmount(amount, 0, false, 0, 7), wallet.getShortName(), LayoutInflaterHelper.multiplyFormatted(amount, wallet.getFiatPrice(), "(amount.multiply(wallet.fiatPrice))", 0, false, 3), wallet.getFiatName()}, valueView, R.id.text_send_value);
        j.d(sendValueView, "text_send_value");
        TextView sendValueFiatView = (TextView) LayoutInflaterHelper.setPlaceholderText(this, R.string.activity_send_eth_confirm_amount_value_toolbar_placeholder, new Object[]{AppExtensionsKt.formatAmount(amount, 0, false, 0, 7), wallet.getShortName()}, sendValueView, R.id.text_send_value_fiat);
        j.d(sendValueFiatView, "text_send_value_fiat");
        sendValueFiatView.setText(getString(R.string.activity_send_eth_confirm_amount_value_toolbar_placeholder, LayoutInflaterHelper.multiplyFormatted(amount, wallet.getFiatPrice(), "(amount.multiply(wallet.fiatPrice))", 0, false, 3), wallet.getFiatName()));
    }

    /**
     * Same rows and chain as the BTC summary, with every label and price taken from the
     * BtcvWallet.
     */
    @Override // app.send.TxView
    public void showBtcvTxInfo(BtcvWallet wallet, BigDecimal amount, String addressTo, BigDecimal fee) {
        j.e(wallet, "wallet");
        j.e(amount, "amount");
        j.e(addressTo, "addressTo");
        j.e(fee, "fee");
        TextView addressNameView = (TextView) _$_findCachedViewById(R.id.text_address_name);
        j.d(addressNameView, "text_address_name");
        addressNameView.setText(wallet.getName());
        TextView addressView = (TextView) _$_findCachedViewById(R.id.text_address);
        j.d(addressView, "text_address");
        addressView.setText(addressTo);
        TextView feeView = (TextView) _$_findCachedViewById(R.id.text_fee);
        j.d(feeView, "text_fee");
        TextView valueView = (TextView) LayoutInflaterHelper.setPlaceholderText(this, R.string.activity_send_eth_confirm_fee_value_placeholder, new Object[]{AppExtensionsKt.formatAmount(fee, 0, false, 0, 7), wallet.getShortName(), LayoutInflaterHelper.multiplyFormatted(fee, wallet.getFiatPrice(), "(fee.multiply(wallet.fiatPrice))", 0, false, 3), wallet.getFiatName()}, feeView, R.id.text_value);
        j.d(valueView, "text_value");
        TextView sendValueView = (TextView) LayoutInflaterHelper.setPlaceholderText(this, R.string.activity_send_eth_confirm_fee_value_placeholder, new Object[]{AppExtensionsKt.formatAmount(amount, 0, false, 0, 7), wallet.getShortName(), LayoutInflaterHelper.multiplyFormatted(amount, wallet.getFiatPrice(), "(amount.multiply(wallet.fiatPrice))", 0, false, 3), wallet.getFiatName()}, valueView, R.id.text_send_value);
        j.d(sendValueView, "text_send_value");
        TextView sendValueFiatView = (TextView) LayoutInflaterHelper.setPlaceholderText(this, R.string.activity_send_eth_confirm_amount_value_toolbar_placeholder, new Object[]{AppExtensionsKt.formatAmount(amount, 0, false, 0, 7), wallet.getShortName()}, sendValueView, R.id.text_send_value_fiat);
        j.d(sendValueFiatView, "text_send_value_fiat");
        sendValueFiatView.setText(getString(R.string.activity_send_eth_confirm_amount_value_toolbar_placeholder, LayoutInflaterHelper.multiplyFormatted(amount, wallet.getFiatPrice(), "(amount.multiply(wallet.fiatPrice))", 0, false, 3), wallet.getFiatName()));
    }

    /**
     * EOS has no fee line. The fee title row is relabelled with the memo title and the fee value
     * row shows the memo, so the formatted chain starts at text_value rather than text_fee.
     */
    @Override // app.send.TxView
    public void showEosTxInfo(EosWallet wallet, BigDecimal amount, String addressTo, String memo) {
        j.e(wallet, "wallet");
        j.e(amount, "amount");
        j.e(addressTo, "addressTo");
        j.e(memo, "memo");
        TextView addressNameView = (TextView) _$_findCachedViewById(R.id.text_address_name);
        j.d(addressNameView, "text_address_name");
        addressNameView.setText(wallet.name);
        TextView addressView = (TextView) _$_findCachedViewById(R.id.text_address);
        j.d(addressView, "text_address");
        addressView.setText(addressTo);
        TextView feeTitleView = (TextView) _$_findCachedViewById(R.id.text_fee_title);
        j.d(feeTitleView, "text_fee_title");
        feeTitleView.setText(getString(R.string.activity_transaction_details_memo));
        TextView feeView = (TextView) _$_findCachedViewById(R.id.text_fee);
        j.d(feeView, "text_fee");
        feeView.setText(memo);
        TextView valueView = (TextView) _$_findCachedViewById(R.id.text_value);
        j.d(valueView, "text_value");
        TextView sendValueView = (TextView) LayoutInflaterHelper.setPlaceholderText(this, R.string.activity_send_eth_confirm_fee_value_placeholder, new Object[]{AppExtensionsKt.formatAmount(amount, 0, false, 0, 7), wallet.shortName, LayoutInflaterHelper.multiplyFormatted(amount, wallet.fiatPrice, "(amount.multiply(wallet.fiatPrice))", 0, false, 3), wallet.fiatName}, valueView, R.id.text_send_value);
        j.d(sendValueView, "text_send_value");
        TextView sendValueFiatView = (TextView) LayoutInflaterHelper.setPlaceholderText(this, R.string.activity_send_eth_confirm_amount_value_toolbar_placeholder, new Object[]{AppExtensionsKt.formatAmount(amount, 0, false, 0, 7), wallet.shortName}, sendValueView, R.id.text_send_value_fiat);
        j.d(sendValueFiatView, "text_send_value_fiat");
        sendValueFiatView.setText(getString(R.string.activity_send_eth_confirm_amount_value_toolbar_placeholder, LayoutInflaterHelper.multiplyFormatted(amount, wallet.fiatPrice, "(amount.multiply(wallet.fiatPrice))", 0, false, 3), wallet.fiatName));
    }

    /**
     * Mirrors the EOS summary for an ElbeVik token, reading name, short name, fiat price and fiat
     * name from the token. The fee rows again show the memo.
     */
    @Override // app.send.TxView
    public void showElbeVikTxInfo(ElbeVik token, BigDecimal amount, String addressTo, String memo) {
        j.e(token, "token");
        j.e(amount, "amount");
        j.e(addressTo, "addressTo");
        j.e(memo, "memo");
        TextView addressNameView = (TextView) _$_findCachedViewById(R.id.text_address_name);
        j.d(addressNameView, "text_address_name");
        addressNameView.setText(token.name);
        TextView addressView = (TextView) _$_findCachedViewById(R.id.text_address);
        j.d(addressView, "text_address");
        addressView.setText(addressTo);
        TextView feeTitleView = (TextView) _$_findCachedViewById(R.id.text_fee_title);
        j.d(feeTitleView, "text_fee_title");
        feeTitleView.setText(getString(R.string.activity_transaction_details_memo));
        TextView feeView = (TextView) _$_findCachedViewById(R.id.text_fee);
        j.d(feeView, "text_fee");
        feeView.setText(memo);
        TextView valueView = (TextView) _$_findCachedViewById(R.id.text_value);
        j.d(valueView, "text_value");
        TextView sendValueView = (TextView) LayoutInflaterHelper.setPlaceholderText(this, R.string.activity_send_eth_confirm_fee_value_placeholder, new Object[]{AppExtensionsKt.formatAmount(amount, 0, false, 0, 7), token.shortName, LayoutInflaterHelper.multiplyFormatted(amount, token.fiatPrice, "(amount.multiply(token.fiatPrice))", 0, false, 3), token.fiatName}, valueView, R.id.text_send_value);
        j.d(sendValueView, "text_send_value");
        TextView sendValueFiatView = (TextView) LayoutInflaterHelper.setPlaceholderText(this, R.string.activity_send_eth_confirm_amount_value_toolbar_placeholder, new Object[]{AppExtensionsKt.formatAmount(amount, 0, false, 0, 7), token.shortName}, sendValueView, R.id.text_send_value_fiat);
        j.d(sendValueFiatView, "text_send_value_fiat");
        sendValueFiatView.setText(getString(R.string.activity_send_eth_confirm_amount_value_toolbar_placeholder, LayoutInflaterHelper.multiplyFormatted(amount, token.fiatPrice, "(amount.multiply(token.fiatPrice))", 0, false, 3), token.fiatName));
    }

    /**
     * Same layout as the BTC summary, using the EthWallet's public fields. Fee here is the
     * BigDecimal handed in by the caller, not the EthFee gas values used when sending.
     */
    @Override // app.send.TxView
    public void showEthTxInfo(EthWallet wallet, BigDecimal amount, String addressTo, BigDecimal fee) {
        j.e(wallet, "wallet");
        j.e(amount, "amount");
        j.e(addressTo, "addressTo");
        j.e(fee, "fee");
        TextView addressNameView = (TextView) _$_findCachedViewById(R.id.text_address_name);
        j.d(addressNameView, "text_address_name");
        addressNameView.setText(wallet.name);
        TextView addressView = (TextView) _$_findCachedViewById(R.id.text_address);
        j.d(addressView, "text_address");
        addressView.setText(addressTo);
        TextView feeView = (TextView) _$_findCachedViewById(R.id.text_fee);
        j.d(feeView, "text_fee");
        TextView valueView = (TextView) LayoutInflaterHelper.setPlaceholderText(this, R.string.activity_send_eth_confirm_fee_value_placeholder, new Object[]{AppExtensionsKt.formatAmount(fee, 0, false, 0, 7), wallet.shortName, LayoutInflaterHelper.multiplyFormatted(fee, wallet.fiatPrice, "(fee.multiply(wallet.fiatPrice))", 0, false, 3), wallet.fiatName}, feeView, R.id.text_value);
        j.d(valueView, "text_value");
        TextView sendValueView = (TextView) LayoutInflaterHelper.setPlaceholderText(this, R.string.activity_send_eth_confirm_fee_value_placeholder, new Object[]{AppExtensionsKt.formatAmount(amount, 0, false, 0, 7), wallet.shortName, LayoutInflaterHelper.multiplyFormatted(amount, wallet.fiatPrice, "(amount.multiply(wallet.fiatPrice))", 0, false, 3), wallet.fiatName}, valueView, R.id.text_send_value);
        j.d(sendValueView, "text_send_value");
        TextView sendValueFiatView = (TextView) LayoutInflaterHelper.setPlaceholderText(this, R.string.activity_send_eth_confirm_amount_value_toolbar_placeholder, new Object[]{AppExtensionsKt.formatAmount(amount, 0, false, 0, 7), wallet.shortName}, sendValueView, R.id.text_send_value_fiat);
        j.d(sendValueFiatView, "text_send_value_fiat");
        sendValueFiatView.setText(getString(R.string.activity_send_eth_confirm_amount_value_toolbar_placeholder, LayoutInflaterHelper.multiplyFormatted(amount, wallet.fiatPrice, "(amount.multiply(wallet.fiatPrice))", 0, false, 3), wallet.fiatName));
    }

    /**
     * The token fee line is labelled with the literal ETH and priced with the parent EthWallet's
     * fiatPrice, while its fiat name comes from the token. The amount lines use the token's short
     * name and fiat price.
     */
    @Override // app.send.TxView
    public void showEthTokenTxInfo(EthToken token, EthWallet wallet, BigDecimal amount, String addressTo, BigDecimal fee) {
        j.e(token, "token");
        j.e(wallet, "wallet");
        j.e(amount, "amount");
        j.e(addressTo, "addressTo");
        j.e(fee, "fee");
        TextView addressNameView = (TextView) _$_findCachedViewById(R.id.text_address_name);
        j.d(addressNameView, "text_address_name");
        addressNameView.setText(token.name);
        TextView addressView = (TextView) _$_findCachedViewById(R.id.text_address);
        j.d(addressView, "text_address");
        addressView.setText(addressTo);
        TextView feeView = (TextView) _$_findCachedViewById(R.id.text_fee);
        j.d(feeView, "text_fee");
        TextView valueView = (TextView) LayoutInflaterHelper.setPlaceholderText(this, R.string.activity_send_eth_confirm_fee_value_placeholder, new Object[]{AppExtensionsKt.formatAmount(fee, 0, false, 0, 7), "ETH", LayoutInflaterHelper.multiplyFormatted(fee, wallet.fiatPrice, "(fee.multiply(wallet.fiatPrice))", 0, false, 3), token.fiatName}, feeView, R.id.text_value);
        j.d(valueView, "text_value");
        TextView sendValueView = (TextView) LayoutInflaterHelper.setPlaceholderText(this, R.string.activity_send_eth_confirm_fee_value_placeholder, new Object[]{AppExtensionsKt.formatAmount(amount, 0, false, 0, 7), token.shortName, LayoutInflaterHelper.multiplyFormatted(amount, token.fiatPrice, "(amount.multiply(token.fiatPrice))", 0, false, 3), token.fiatName}, valueView, R.id.text_send_value);
        j.d(sendValueView, "text_send_value");
        TextView sendValueFiatView = (TextView) LayoutInflaterHelper.setPlaceholderText(this, R.string.activity_send_eth_confirm_amount_value_toolbar_placeholder, new Object[]{AppExtensionsKt.formatAmount(amount, 0, false, 0, 7), token.shortName}, sendValueView, R.id.text_send_value_fiat);
        j.d(sendValueFiatView, "text_send_value_fiat");
        sendValueFiatView.setText(getString(R.string.activity_send_eth_confirm_amount_value_toolbar_placeholder, LayoutInflaterHelper.multiplyFormatted(amount, token.fiatPrice, "(amount.multiply(token.fiatPrice))", 0, false, 3), token.fiatName));
    }

    /**
     * Same rows as the ether summary, labelled and priced from the XdcWallet's own fields.
     */
    @Override // app.send.TxView
    public void showXdcTxInfo(XdcWallet wallet, BigDecimal amount, String addressTo, BigDecimal fee) {
        j.e(wallet, "wallet");
        j.e(amount, "amount");
        j.e(addressTo, "addressTo");
        j.e(fee, "fee");
        TextView addressNameView = (TextView) _$_findCachedViewById(R.id.text_address_name);
        j.d(addressNameView, "text_address_name");
        addressNameView.setText(wallet.name);
        TextView addressView = (TextView) _$_findCachedViewById(R.id.text_address);
        j.d(addressView, "text_address");
        addressView.setText(addressTo);
        TextView feeView = (TextView) _$_findCachedViewById(R.id.text_fee);
        j.d(feeView, "text_fee");
        TextView valueView = (TextView) LayoutInflaterHelper.setPlaceholderText(this, R.string.activity_send_eth_confirm_fee_value_placeholder, new Object[]{AppExtensionsKt.formatAmount(fee, 0, false, 0, 7), wallet.shortName, LayoutInflaterHelper.multiplyFormatted(fee, wallet.fiatPrice, "(fee.multiply(wallet.fiatPrice))", 0, false, 3), wallet.fiatName}, feeView, R.id.text_value);
        j.d(valueView, "text_value");
        TextView sendValueView = (TextView) LayoutInflaterHelper.setPlaceholderText(this, R.string.activity_send_eth_confirm_fee_value_placeholder, new Object[]{AppExtensionsKt.formatAmount(amount, 0, false, 0, 7), wallet.shortName, LayoutInflaterHelper.multiplyFormatted(amount, wallet.fiatPrice, "(amount.multiply(wallet.fiatPrice))", 0, false, 3), wallet.fiatName}, valueView, R.id.text_send_value);
        j.d(sendValueView, "text_send_value");
        TextView sendValueFiatView = (TextView) LayoutInflaterHelper.setPlaceholderText(this, R.string.activity_send_eth_confirm_amount_value_toolbar_placeholder, new Object[]{AppExtensionsKt.formatAmount(amount, 0, false, 0, 7), wallet.shortName}, sendValueView, R.id.text_send_value_fiat);
        j.d(sendValueFiatView, "text_send_value_fiat");
        sendValueFiatView.setText(getString(R.string.activity_send_eth_confirm_amount_value_toolbar_placeholder, LayoutInflaterHelper.multiplyFormatted(amount, wallet.fiatPrice, "(amount.multiply(wallet.fiatPrice))", 0, false, 3), wallet.fiatName));
    }

    /**
     * Combines the two layouts: the fee title and value rows show the memo, and the extra
     * text_another_fee title and value rows are made visible to carry bnbFee. The fiat figure for
     * the fee is computed first so the final setText can use it.
     */
    @Override // app.send.TxView
    public void showBnbTxInfo(BnbWallet wallet, BigDecimal amount, String addressTo, String memo, BigDecimal bnbFee) {
        j.e(wallet, "wallet");
        j.e(amount, "amount");
        j.e(addressTo, "addressTo");
        j.e(memo, "memo");
        j.e(bnbFee, "bnbFee");
        String multiplyFormatted = LayoutInflaterHelper.multiplyFormatted(bnbFee, wallet.fiatPrice, "bnbFee\n            .multiply(wallet.fiatPrice)", 0, false, 3);
        TextView anotherFeeTitleView = (TextView) _$_findCachedViewById(R.id.text_another_fee_title);
        j.d(anotherFeeTitleView, "text_another_fee_title");
        anotherFeeTitleView.setVisibility(View.VISIBLE);
        TextView anotherFeeView = (TextView) _$_findCachedViewById(R.id.text_another_fee);
        j.d(anotherFeeView, "text_another_fee");
        anotherFeeView.setVisibility(View.VISIBLE);
        TextView addressNameView = (TextView) _$_findCachedViewById(R.id.text_address_name);
        j.d(addressNameView, "text_address_name");
        addressNameView.setText(wallet.name);
        TextView addressView = (TextView) _$_findCachedViewById(R.id.text_address);
        j.d(addressView, "text_address");
        addressView.setText(addressTo);
        TextView feeTitleView = (TextView) _$_findCachedViewById(R.id.text_fee_title);
        j.d(feeTitleView, "text_fee_title");
        feeTitleView.setText(getString(R.string.activity_transaction_details_memo));
        TextView feeView = (TextView) _$_findCachedViewById(R.id.text_fee);
        j.d(feeView, "text_fee");
        feeView.setText(memo);
        TextView valueView = (TextView) _$_findCachedViewById(R.id.text_value);
        j.d(valueView, "text_value");
        TextView sendValueView = (TextView) LayoutInflaterHelper.setPlaceholderText(this, R.string.activity_send_eth_confirm_fee_value_placeholder, new Object[]{AppExtensionsKt.formatAmount(amount, 0, false, 0, 7), wallet.shortName, LayoutInflaterHelper.multiplyFormatted(amount, wallet.fiatPrice, "(amount.multiply(wallet.fiatPrice))", 0, false, 3), wallet.fiatName}, valueView, R.id.text_send_value);
        j.d(sendValueView, "text_send_value");
        TextView sendValueFiatView = (TextView) LayoutInflaterHelper.setPlaceholderText(this, R.string.activity_send_eth_confirm_amount_value_toolbar_placeholder, new Object[]{AppExtensionsKt.formatAmount(amount, 0, false, 0, 7), wallet.shortName}, sendValueView, R.id.text_send_value_fiat);
        j.d(sendValueFiatView, "text_send_value_fiat");
        // Here the fiat-only amount arguments go into the call on text_send_value_fiat. The
        // text_another_fee row it returns then receives the fee placeholder built from bnbFee, the
        // short name, the precomputed fiat figure and the fiat name.
        TextView anotherFeeValueView = (TextView) LayoutInflaterHelper.setPlaceholderText(this, R.string.activity_send_eth_confirm_amount_value_toolbar_placeholder, new Object[]{LayoutInflaterHelper.multiplyFormatted(amount, wallet.fiatPrice, "(amount.multiply(wallet.fiatPrice))", 0, false, 3), wallet.fiatName}, sendValueFiatView, R.id.text_another_fee);
        j.d(anotherFeeValueView, "text_another_fee");
        anotherFeeValueView.setText(getString(R.string.activity_send_eth_confirm_fee_value_placeholder, AppExtensionsKt.formatAmount(bnbFee, 0, false, 0, 7), wallet.shortName, multiplyFormatted, wallet.fiatName));
    }

    /**
     * Shows a TON summary with the fee in the extra text_another_fee row. The standard fee rows
     * are reused for the memo, or hidden when it is empty, and the amount rows follow the EOS
     * pattern.
     */
    @Override // app.send.TxView
    public void showTonTxInfo(TonWallet wallet, BigDecimal amount, String addressTo, String memo, BigDecimal fee) {
        j.e(wallet, "wallet");
        j.e(amount, "amount");
        j.e(addressTo, "addressTo");
        j.e(memo, "memo");
        j.e(fee, "fee");
        TextView anotherFeeTitleView = (TextView) _$_findCachedViewById(R.id.text_another_fee_title);
        j.d(anotherFeeTitleView, "text_another_fee_title");
        anotherFeeTitleView.setVisibility(View.VISIBLE);
        TextView anotherFeeView = (TextView) _$_findCachedViewById(R.id.text_another_fee);
        j.d(anotherFeeView, "text_another_fee");
        anotherFeeView.setVisibility(View.VISIBLE);
        // With an empty memo, the memo rows are hidden entirely instead of
        // showing a blank value.
        if (memo.length() == 0) {
            TextView feeTitleView = (TextView) _$_findCachedViewById(R.id.text_fee_title);
            j.d(feeTitleView, "text_fee_title");
            feeTitleView.setVisibility(View.GONE);
            TextView feeView = (TextView) _$_findCachedViewById(R.id.text_fee);
            j.d(feeView, "text_fee");
            feeView.setVisibility(View.GONE);
        } else {
            TextView feeTitleView = (TextView) _$_findCachedViewById(R.id.text_fee_title);
            j.d(feeTitleView, "text_fee_title");
            feeTitleView.setText(getString(R.string.activity_transaction_details_memo));
            TextView feeView = (TextView) _$_findCachedViewById(R.id.text_fee);
            j.d(feeView, "text_fee");
            feeView.setText(memo);
        }
        // The fee placeholder arguments go into the call on text_another_fee. The view that call
        // returns is used as text_address_name, which then gets the wallet name.
        TextView anotherFeeValueView = (TextView) _$_findCachedViewById(R.id.text_another_fee);
        j.d(anotherFeeValueView, "text_another_fee");
        TextView addressNameView = (TextView) LayoutInflaterHelper.setPlaceholderText(this, R.string.activity_send_eth_confirm_fee_value_placeholder, new Object[]{AppExtensionsKt.formatAmount(fee, 0, false, 0, 7), wallet.shortName, LayoutInflaterHelper.multiplyFormatted(fee, wallet.fiatPrice, "(fee.multiply(wallet.fiatPrice))", 0, false, 3), wallet.fiatName}, anotherFeeValueView, R.id.text_address_name);
        j.d(addressNameView, "text_address_name");
        addressNameView.setText(wallet.name);
        TextView addressView = (TextView) _$_findCachedViewById(R.id.text_address);
        j.d(addressView, "text_address");
        addressView.setText(addressTo);
        // From here the amount chain matches the EOS summary, starting at text_value and ending
        // with the fiat-only text_send_value_fiat row.
        TextView valueView = (TextView) _$_findCachedViewById(R.id.text_value);
        j.d(valueView, "text_value");
        TextView sendValueView = (TextView) LayoutInflaterHelper.setPlaceholderText(this, R.string.activity_send_eth_confirm_fee_value_placeholder, new Object[]{AppExtensionsKt.formatAmount(amount, 0, false, 0, 7), wallet.shortName, LayoutInflaterHelper.multiplyFormatted(amount, wallet.fiatPrice, "(amount.multiply(wallet.fiatPrice))", 0, false, 3), wallet.fiatName}, valueView, R.id.text_send_value);
        j.d(sendValueView, "text_send_value");
        TextView sendValueFiatView = (TextView) LayoutInflaterHelper.setPlaceholderText(this, R.string.activity_send_eth_confirm_amount_value_toolbar_placeholder, new Object[]{AppExtensionsKt.formatAmount(amount, 0, false, 0, 7), wallet.shortName}, sendValueView, R.id.text_send_value_fiat);
        j.d(sendValueFiatView, "text_send_value_fiat");
        sendValueFiatView.setText(getString(R.string.activity_send_eth_confirm_amount_value_toolbar_placeholder, LayoutInflaterHelper.multiplyFormatted(amount, wallet.fiatPrice, "(amount.multiply(wallet.fiatPrice))", 0, false, 3), wallet.fiatName));
    }
}
