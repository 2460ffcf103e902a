/*
 * Answers Moxy's lookups from two tables of class names: screen to presenter binder, and presenter
 * to view state provider. Each lookup loads and builds the named class by reflection. Moxy's
 * generated MoxyReflector instead links the classes directly and builds its binders, providers and
 * strategies once, when the class is initialised.
 */
package com.arellomobile.mvp;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the class that Moxy's annotation processor generates into an app (the moxy jar
 * calls it; the processor did not run on these sources). It joins each screen to the app's own
 * PresenterBinder (which creates and sets its presenters) and each presenter to the app's own
 * ViewStateProvider. Classes are named, not linked, so a class kept out of the build is skipped.
 * Each part adds its rows: screen -> binder, presenter -> view state provider.
 */
public final class MoxyReflector {
    /**
     * Keys and values are class names, matched against Class.getName(), so nested classes need the
     * '$' form. A renamed or misspelled class is not reported; its lookup just finds nothing.
     */
    private static final Map<String, String> BINDERS = new HashMap<>();
    private static final Map<String, String> VIEW_STATES = new HashMap<>();
    /**
     * Filled lazily by getStrategy, not up front as in the generated reflector.
     */
    private static final Map<Class<?>, Object> STRATEGIES = new HashMap<>();

    static {
        // part start
        BINDERS.put("com.dordeza.android.presentation.screens.login.LoginActivity", "app.login.wizard.LoginPresenterModule");
        VIEW_STATES.put("app.login.wizard.LoginPresenter", "app.login.wizard.LoginPresenterProvider");
        // part security
        BINDERS.put("com.dordeza.android.presentation.screens.mnemonic.writedown.WriteMnemonicActivity", "app.mnemonic.writedown.WriteMnemonicPresenterBinder");
        VIEW_STATES.put("app.mnemonic.writedown.MnemonicWordsPresenter", "app.mnemonic.writedown.MnemonicWordsViewStateProvider");
        BINDERS.put("com.dordeza.android.presentation.screens.mnemonic.backup.BackupMnemonicActivity", "app.mnemonic.check.BackupMnemonicPresenterBinder");
        VIEW_STATES.put("app.mnemonic.check.MnemonicCheckPresenter", "app.mnemonic.check.MnemonicCheckViewFactory");
        BINDERS.put("com.dordeza.android.presentation.screens.mnemonic.success.SuccessMnemonicActivity", "app.mnemonic.success.SuccessMnemonicModule");
        VIEW_STATES.put("app.mnemonic.success.SuccessMnemonicPresenter", "app.mnemonic.success.SuccessMnemonicViewStateProvider");
        BINDERS.put("com.dordeza.android.presentation.screens.mnemonic.logout.LogoutMnemonicActivity", "app.mnemonic.logout.LogoutMnemonicModule");
        VIEW_STATES.put("app.mnemonic.logout.LogoutMnemonicPresenter", "app.mnemonic.logout.LogoutMnemonicComponent");
        BINDERS.put("com.dordeza.android.presentation.screens.lock.LockActivity", "app.lock.screen.LockScreenFactory");
        VIEW_STATES.put("app.lock.screen.LockScreenPresenter", "app.lock.screen.LockPresenterFactory");
        BINDERS.put("app.lock.pin.hide.HideLockFragment", "app.wallet.android.presentation.screens.lock.pin.hide.HideLockPresenterBinder");
        BINDERS.put("app.lock.pin.dismiss.PinLockFragment", "app.wallet.android.presentation.screens.lock.pin.keypad.PinLockPresenterBinder");
        BINDERS.put("app.lock.pin.password.PasswordFragment", "app.wallet.android.presentation.screens.lock.pin.password.PasswordPresenterBinder");
        VIEW_STATES.put("app.lock.pin.PinPresenter", "app.lock.pin.PinScreenFactory");
        BINDERS.put("com.dordeza.android.presentation.screens.mnemonic.enter.EnterMnemonicActivity", "app.mnemonic.enter.EnterMnemonicPresenterBinder");
        VIEW_STATES.put("app.mnemonic.enter.EnterMnemonicPresenter", "app.mnemonic.enter.EnterMnemonicViewStateProvider");
        BINDERS.put("app.lock.timeout.LockTimeoutFragment", "app.lock.timeout.LockTimeoutPresenterBinder");
        VIEW_STATES.put("app.lock.timeout.LockTimeoutPresenter", "app.lock.timeout.LockTimeoutViewStateFactory");
        BINDERS.put("app.devicepin.warning.DevicePinWarningDialog", "app.devicepin.warning.DevicePinWarningBinder");
        VIEW_STATES.put("app.devicepin.warning.DevicePinWarningPresenter", "app.devicepin.warning.DevicePinWarningViewStateProvider");
        BINDERS.put("app.overlay.dialog.OverlayWarningDialog", "app.overlay.dialog.OverlayWarningPresenterBinder");
        VIEW_STATES.put("app.overlay.dialog.OverlayWarningPresenter", "app.overlay.dialog.OverlayWarningDelegate");
        BINDERS.put("app.permission.access.PermissionAccessFragment", "app.permission.access.PermissionAccessPresenterProvider");
        VIEW_STATES.put("app.permission.access.PermissionAccessPresenter", "app.permission.access.PermissionAccessComponentFactory");
        // part security, settings (and every screen with the global toolbar)
        BINDERS.put("com.dordeza.android.presentation.views.toolbar.global.GlobalToolbar", "com.dordeza.android.presentation.views.toolbar.global.ToolbarBinder");
        VIEW_STATES.put("com.dordeza.android.presentation.views.toolbar.global.ToolbarPresenter", "com.dordeza.android.presentation.views.toolbar.global.ToolbarBinder$ViewStates");
        // part send
        BINDERS.put("com.dordeza.android.presentation.screens.settings.limits.LimitsActivity", "app.limits.LimitsScreen");
        VIEW_STATES.put("app.limits.LimitsPresenter", "app.limits.LimitsViewFactory");
        BINDERS.put("app.memo.MemoFragment", "app.memo.MemoPresenterBinder");
        VIEW_STATES.put("app.memo.MemoPresenter", "app.memo.MemoPresenterFactory");
        BINDERS.put("app.send.fee.FeeSelectionFragment", "app.send.fee.FeePresenterProvider");
        VIEW_STATES.put("app.send.fee.FeePresenter", "app.send.fee.FeeViewStateFactory");
        BINDERS.put("app.send.btc.BchFeeFragment", "app.send.btc.BchFeeFragmentProvider");
        VIEW_STATES.put("app.send.btc.BchFeePresenter", "app.send.btc.BchFeeFragmentFactory");
        BINDERS.put("app.fee.FeeListDialog", "app.fee.BtcFeeFactory");
        VIEW_STATES.put("app.fee.FeePresenter", "app.fee.FeeScreenFactory");
        BINDERS.put("app.fee.list.BtcFeeFragment", "app.fee.list.FeeSelectionFragment");
        VIEW_STATES.put("app.fee.list.BtcFeePresenter", "app.fee.list.FeeAdapterFactory");
        BINDERS.put("app.fee.list.dialog.FeeListDialog", "app.fee.list.dialog.SendAmountFragment");
        VIEW_STATES.put("app.fee.list.dialog.SendFeePresenter", "app.fee.list.dialog.FeeScreenFactory");
        BINDERS.put("app.fee.eth.EthFeeFragment", "app.fee.eth.EthFeePresenterModule");
        VIEW_STATES.put("app.fee.eth.EthFeePresenter", "app.fee.eth.EthFeeScreenFactory");
        BINDERS.put("app.fee.gas.FeeDialogFragment", "app.fee.gas.FeeSelectPresenterBinder");
        VIEW_STATES.put("app.fee.gas.GasFeePresenter", "app.fee.gas.FeeSelectMvpDelegate");
        BINDERS.put("app.fee.list2.EthFeeFragment", "app.fee.list2.EthFeeMemberProvider");
        VIEW_STATES.put("app.fee.list2.EthFeePresenter", "app.fee.list2.EthFeeModule");
        BINDERS.put("app.fee.list.dialog2.FeeSelectionDialog", "app.fee.list.dialog2.FeeDialogPresenterProvider");
        VIEW_STATES.put("app.fee.list.dialog2.GasFeePresenter", "app.fee.list.dialog2.FeeListViewStateProvider");
        BINDERS.put("app.send.btc.confirm.BtcFeeFragment", "app.send.btc.confirm.BtcConfirmFactory");
        VIEW_STATES.put("app.send.btc.confirm.BtcFeePresenter", "app.send.btc.confirm.BtcFeeGlideModule");
        BINDERS.put("app.fee.select.FeeDialog", "app.fee.select.BtcReviewFactory");
        VIEW_STATES.put("app.fee.select.FeeSelectionPresenter", "app.fee.select.FeeItemFactory");
        BINDERS.put("app.send.btcfee.BtcFeeFragment", "app.send.btcfee.DogeConfirmFactory");
        VIEW_STATES.put("app.send.btcfee.SendFeePresenter", "app.send.btcfee.FeeScreenFactory");
        BINDERS.put("app.fee.select2.FeeSelectionDialog", "app.fee.select2.DogeReviewFactory");
        VIEW_STATES.put("app.fee.select2.FeePresenter", "app.fee.select2.FeeScreenFactory");
        BINDERS.put("app.send.fee2.TonFeeFragment", "app.send.fee2.TonFeeProvider");
        VIEW_STATES.put("app.send.fee2.TonFeePresenter", "app.send.fee2.TonFeePresenterFactory");
        BINDERS.put("app.meldanex.FeeListDialog", "app.meldanex.AmountSelectionProvider");
        VIEW_STATES.put("app.meldanex.FeeListPresenter", "app.meldanex.FeeListScreen");
        BINDERS.put("com.dordeza.android.presentation.screens.send.failed.SendFailedScreen", "app.send.presenter.SendFailedPresenterFactory");
        VIEW_STATES.put("app.send.presenter.SendFailedPresenterState", "app.send.presenter.SendFailedComponentFactory");
        BINDERS.put("com.dordeza.android.presentation.screens.send.amount.SendActivity", "app.send.amount.SendAmountBinder");
        VIEW_STATES.put("app.send.amount.SendAmountPresenter", "app.send.amount.SendAmountPresenterFactory");
        BINDERS.put("app.send.amount2.SendAmountFragment", "app.send.amount2.AmountPresenterProvider");
        VIEW_STATES.put("app.send.amount2.AmountPresenter", "app.send.amount2.AmountViewStateFactory");
        BINDERS.put("app.send.amount7.SendAmountFragment", "app.send.amount7.ConfirmPresenterFactory");
        VIEW_STATES.put("app.send.amount7.ConfirmPresenter", "app.send.amount7.ConfirmComponent");
        BINDERS.put("app.send.amount8.SendAmountFragment", "app.send.amount8.FeePresenterProvider");
        VIEW_STATES.put("app.send.amount8.FeePresenter", "app.send.amount8.FeePresenterLoader");
        BINDERS.put("app.send.amount4.SendAmountFragment", "app.send.amount4.AmountPresenterProvider");
        VIEW_STATES.put("app.send.amount4.AmountPresenter", "app.send.amount4.PresenterFactory");
        // part utxo: the BCH, DOGE, BTCV and BTC amount screens
        BINDERS.put("app.send.amount3.SendAmountFragment", "app.send.amount3.SendPresenterBinder");
        VIEW_STATES.put("app.send.amount3.SendPresenter", "app.send.amount3.SendPresenterFactory");
        BINDERS.put("app.send.address.SendAmountFragment", "app.send.address.FeePresenterBinder");
        VIEW_STATES.put("app.send.address.FeePresenter", "app.send.address.FeePresenterFactory");
        BINDERS.put("app.brilenor.amount.SendAmountFragment", "app.brilenor.amount.AmountPresenterFactory");
        VIEW_STATES.put("app.brilenor.amount.BtcvAmountPresenter", "app.brilenor.amount.AmountModule");
        BINDERS.put("app.fee.view.SendAmountFragment", "app.fee.view.SendPresenterFactory");
        VIEW_STATES.put("app.fee.view.SendPresenter", "app.fee.view.SendPresenterBinding");
        BINDERS.put("com.dordeza.android.presentation.screens.send.success.SendSuccessActivity", "app.send.success.SendSuccessProvider");
        VIEW_STATES.put("app.send.success.TxInfoPresenter", "app.send.success.TxInfoActivity");
        // part confirm
        BINDERS.put("com.dordeza.android.presentation.screens.send.confirm.SendConfirmActivity", "app.send.SendConfirmProvider");
        VIEW_STATES.put("app.send.TransferConfirmPresenter", "app.send.SendScreenProvider");
        // part wallets
        BINDERS.put("app.wallet.chart.WalletGraphFragment", "app.wallet.chart.ChartPresenterBinder");
        VIEW_STATES.put("app.wallet.chart.ChartPresenter", "app.wallet.chart.ChartPresenterProvider");
        // part settings
        BINDERS.put("app.account.settings.AccountSettingsFragment", "app.account.settings.SettingsPresenterBinder");
        VIEW_STATES.put("app.account.settings.SettingsPresenter", "app.account.settings.SettingsViewStateProvider");
        BINDERS.put("com.dordeza.android.presentation.screens.settings.general.GeneralSettingsActivity", "app.settings.general.GeneralSettingsProvider");
        VIEW_STATES.put("app.settings.general.GeneralSettingsPresenter", "app.settings.general.GeneralSettingsFactory");
        BINDERS.put("com.dordeza.android.presentation.screens.main.promo.PromoCardActivity", "app.promocard.PromoCardPresenterFactory");
        VIEW_STATES.put("app.promocard.PromoCardPresenter", "app.promocard.PromoCardComponentFactory");
        BINDERS.put("com.dordeza.android.presentation.screens.settings.about.AboutActivity", "app.feedback.about.AboutPresenterModule");
        VIEW_STATES.put("app.feedback.about.FeedbackPresenter", "app.feedback.about.AboutPresenterFactory");
        BINDERS.put("com.dordeza.android.presentation.screens.settings.addresses.AddressesActivity", "app.settings.addresses.AddressesModule");
        VIEW_STATES.put("app.settings.addresses.AddressesPresenter", "app.settings.addresses.AddressesPresenterFactory");
        BINDERS.put("com.dordeza.android.presentation.screens.settings.addresses.bitcoinCash.BchAddressesActivity", "app.settings.bchaddresses.BchAddressesModule");
        VIEW_STATES.put("app.settings.bchaddresses.BchAddressesPresenter", "app.settings.bchaddresses.ShareAddressesProvider");
        BINDERS.put("app.addresses.bch.fragment.AddressesFragment", "app.addresses.bch.fragment.BchAddressProvider");
        VIEW_STATES.put("app.addresses.bch.fragment.AddressesPresenter", "app.addresses.bch.fragment.AddressesViewStateProvider");
        BINDERS.put("com.dordeza.android.presentation.screens.settings.addresses.bitcoin.BtcAddressesActivity", "app.settings.addresses.bitcoin.BtcAddressesModule");
        VIEW_STATES.put("app.settings.addresses.bitcoin.BtcAddressesPresenter", "app.settings.addresses.bitcoin.BtcAddressesPresenterFactory");
        BINDERS.put("app.addresses.btc.type.AddressListFragment", "app.addresses.btc.type.BtcAddressTypeProvider");
        VIEW_STATES.put("app.addresses.btc.type.AddressListPresenter", "app.addresses.btc.type.AddressPresenterFactory");
        BINDERS.put("com.dordeza.android.presentation.screens.settings.addresses.bitcoinVault.BtcvAddressesActivity", "app.quavilor.addresses.BtcvAddressesScreen");
        VIEW_STATES.put("app.quavilor.addresses.ShareAddressesPresenter", "app.quavilor.addresses.ShareAddressesScreen");
        BINDERS.put("app.addresses.btcv.fragment.AddressesListFragment", "app.addresses.btcv.fragment.BtcvAddressProvider");
        VIEW_STATES.put("app.addresses.btcv.fragment.AddressesListPresenter", "app.addresses.btcv.fragment.AddressesListScreen");
        BINDERS.put("com.dordeza.android.presentation.screens.settings.addresses.doge.DogeAddressesActivity", "app.settings.doge.addresses.DogeAddressesPresenters");
        VIEW_STATES.put("app.settings.doge.addresses.ShareAddressesPresenter", "app.settings.doge.addresses.ShareAddressesProvider");
        BINDERS.put("app.addresses.btc.chain.AddressesFragment", "app.addresses.btc.chain.BtcChainProvider");
        VIEW_STATES.put("app.addresses.btc.chain.AddressesPresenter", "app.addresses.btc.chain.AddressesPresenterProvider");
        BINDERS.put("com.dordeza.android.presentation.screens.stake.StakeDetailActivity", "app.stake.detail.StakeDetailPresenters");
        VIEW_STATES.put("app.stake.detail.StakeDetailPresenter", "app.stake.detail.StakeDetailFactory");
        BINDERS.put("app.stake.info.StakeInfoFragment", "app.stake.info.StakeInfoPresenterBinder");
        VIEW_STATES.put("app.stake.info.StakeInfoPresenter", "app.stake.info.StakeInfoViewStateProvider");
        BINDERS.put("app.stake.withdraw.WithdrawTonStakeDialog", "app.stake.withdraw.StakeDialogProviders");
        VIEW_STATES.put("app.stake.withdraw.WithdrawTonStakePresenter", "app.stake.withdraw.WithdrawDialogModule");
        BINDERS.put("app.stake.withdraw.WithdrawWaitDialog", "app.stake.withdraw.WithdrawDialogProviders");
        VIEW_STATES.put("app.stake.withdraw.WithdrawDialogPresenter", "app.stake.withdraw.WithdrawWaitDialogModule");
        BINDERS.put("app.stake.withdraw.dialog.WithdrawTonStakeDialog", "app.stake.withdraw.dialog.WithdrawTonStakePresenters");
        VIEW_STATES.put("app.stake.withdraw.dialog.WithdrawTonStakePresenter", "app.stake.withdraw.dialog.WithdrawTonStakeProvider");
        BINDERS.put("com.dordeza.android.presentation.screens.stake.addStake.AddStakeActivity", "app.stake.about.list.AddStakeProviders");
        VIEW_STATES.put("app.stake.about.list.StakePresenter", "app.stake.about.list.AddStakeModule");
        BINDERS.put("com.dordeza.android.presentation.screens.stake.confirmStake.SuccessfulStakeActivity", "app.stake.confirm.success.SuccessfulStakePresenters");
        VIEW_STATES.put("app.stake.confirm.success.SuccessfulStakePresenter", "app.stake.confirm.success.SuccessfulStakeProvider");
        BINDERS.put("com.dordeza.android.presentation.screens.settings.currencies.FiatCurrenciesActivity", "app.fiat.currency.FiatCurrenciesScreen");
        VIEW_STATES.put("app.fiat.currency.FiatCurrencyPresenter", "app.fiat.currency.FiatCurrenciesPresenterFactory");
        BINDERS.put("app.rateus.RateUsFragment", "app.rateus.RateUsBinder");
        VIEW_STATES.put("app.rateus.RateUsPresenter", "app.rateus.RateUsPresenterBinder");
        BINDERS.put("com.dordeza.android.presentation.screens.settings.notifications.NotificationsActivity", "app.settings.notifications.NotificationsScreenModule");
        VIEW_STATES.put("app.settings.notifications.NotificationsPresenter", "app.settings.notifications.NotificationsPresenterFactory");
        BINDERS.put("com.dordeza.android.presentation.screens.settings.promo.PromoCodesActivity", "app.settings.promo.PromoCodesScreenModule");
        VIEW_STATES.put("app.settings.promo.PromoCodesPresenter", "app.settings.promo.PromoCodesPresenterFactory");
        // part wallets
        BINDERS.put("app.wallet.chart.WalletGraphFragment", "app.wallet.chart.ChartPresenterBinder");
        VIEW_STATES.put("app.wallet.chart.ChartPresenter", "app.wallet.chart.ChartPresenterProvider");
        BINDERS.put("com.dordeza.android.presentation.screens.main.MainActivity", "app.main.core.MainPresenterProvider");
        VIEW_STATES.put("app.main.core.WalletsPresenter", "app.main.core.MainViewStateProvider");
        BINDERS.put("com.dordeza.android.presentation.screens.receive.ReceiveActivity", "app.receive.ReceiveModule");
        VIEW_STATES.put("app.receive.ReceivePresenter", "app.receive.ReceiveViewFactory");
        BINDERS.put("app.receive.ui.ReceiveEthFragment", "app.receive.ui.ReceivePresenterProvider");
        VIEW_STATES.put("app.receive.ui.ReceivePresenter", "app.receive.ui.ReceiveViewStateProvider");
        BINDERS.put("app.wallet.list.WalletsFragment", "app.wallet.list.WalletPresenterProvider");
        VIEW_STATES.put("app.wallet.list.WalletsPresenter", "app.wallet.list.WalletLoader");
        BINDERS.put("com.dordeza.android.presentation.screens.main.wallet.MainWalletFragment", "app.wallet.home.MainWalletPresenterProviders");
        VIEW_STATES.put("app.wallet.home.MainWalletPresenter", "app.wallet.home.MainWalletComponentFactory");
        BINDERS.put("app.activity.list.ui.ActivityFragment", "app.activity.list.ui.HistoryPresenterProvider");
        VIEW_STATES.put("app.activity.list.ui.HistoryPresenter", "app.activity.list.ui.HistoryViewStateProvider");
        BINDERS.put("com.dordeza.android.presentation.screens.main.inactiveWallet.InactiveWalletActivity", "app.eos.account.InactiveWalletPresenterFactory");
        VIEW_STATES.put("app.eos.account.EosAccountPresenter", "app.eos.account.EosAccountFragment");
        // part addwallets
        BINDERS.put("app.filter.AddWalletsFragment", "app.filter.WalletsPresenterProvider");
        VIEW_STATES.put("app.filter.WalletListPresenter", "app.filter.WalletRowsFactory");
        // part chains
        BINDERS.put("app.wallet.deploy.DeployTonDialog", "app.wallet.deploy.DeployTonPresenterFactory");
        VIEW_STATES.put("app.wallet.deploy.ConfirmScreenController", "app.wallet.deploy.ConfirmPresenterProvider");
        // part dapp
        BINDERS.put("app.browser.BrowserFragment", "app.browser.SignMessageBindings");
        VIEW_STATES.put("app.browser.SignMessagePresenter", "app.browser.SignMessageModule");
        BINDERS.put("app.sign.message.SignMessageFragment", "app.sign.message.SignMessagePresenterFactory");
        VIEW_STATES.put("app.sign.message.SignMessagePresenter", "app.sign.message.SignMessageScreen");
        BINDERS.put("app.sign.personal.SignPersonalMessageFragment", "app.sign.personal.SignPersonalMessagePresenterProvider");
        VIEW_STATES.put("app.sign.personal.SignPersonalMessagePresenter", "app.sign.personal.SignPersonalMessageComponentFactory");
        BINDERS.put("app.dapp.sign.SignTransactionFragment", "app.dapp.sign.SignTransactionPresenterFactory");
        VIEW_STATES.put("app.dapp.sign.SignTransactionPresenter", "app.dapp.sign.SignTransactionViewStateProvider");
        BINDERS.put("app.typedmessage.TypedMessageFragment", "app.typedmessage.TypedMessageBinder");
        VIEW_STATES.put("app.typedmessage.TypedMessagePresenter", "app.typedmessage.TypedMessageComponent");
        // part exchange
        BINDERS.put("app.buycrypto.wallets.ExchangeWalletsFragment", "app.buycrypto.wallets.WalletPresenterBinder");
        VIEW_STATES.put("app.buycrypto.wallets.WalletSelectPresenter", "app.buycrypto.wallets.WalletPresenterProvider");
        BINDERS.put("app.exchange.promo.PromoCodesDialog", "app.exchange.promo.PromoDialogPresenterBinders");
        VIEW_STATES.put("app.exchange.promo.PromoCodesPresenter", "app.exchange.promo.PromoCodesPresenterFactory");
        BINDERS.put("app.exchange.wallets.WalletsSearchFragment", "app.exchange.wallets.WalletsPresenterBinder");
        VIEW_STATES.put("app.exchange.wallets.WalletSearchPresenter", "app.exchange.wallets.WalletsViewStateFactory");
        BINDERS.put("app.exchange.ui.ExchangeWalletsFragment", "app.exchange.ui.ExchangeWalletsBinder");
        VIEW_STATES.put("app.exchange.ui.ExchangeSearchPresenter", "app.exchange.ui.ExchangeAdapterFactory");
        BINDERS.put("app.exchange.details.presenter.ExchangeDetailsFragment", "app.exchange.details.presenter.ExchangeDetailsPresenterLoader");
        VIEW_STATES.put("app.exchange.details.presenter.ExchangeDetailsPresenter", "app.exchange.details.presenter.ExchangeDetailsProvider");
        BINDERS.put("com.dordeza.android.presentation.screens.main.trade.exchange.transaction.ExchangeTransactionActivity", "app.exchange.details.ExchangeTransactionBinder");
        VIEW_STATES.put("app.exchange.details.ExchangeTransactionPresenter", "app.exchange.details.ExchangeDetailsPresenterProvider");
        BINDERS.put("app.exchange.view.ExchangeDetailsFragment", "app.exchange.view.ExchangeFragmentBinder");
        VIEW_STATES.put("app.exchange.view.ExchangePresenter", "app.exchange.view.ExchangeRelayFactory");
        BINDERS.put("app.exchange.ExchangeAmountFragment", "app.exchange.ExchangeFormController");
        VIEW_STATES.put("app.exchange.ExchangeFormPresenter", "app.exchange.ExchangeFormComponent");
        VIEW_STATES.put("app.exchange.ExchangePresenter", "app.exchange.ExchangeFormComponent");
        // part market
        BINDERS.put("com.dordeza.android.presentation.screens.main.market.news.MarketNewsListActivity", "app.market.newslist.NewsPresenterFactory");
        VIEW_STATES.put("app.market.newslist.MarketNewsListPresenter", "app.market.newslist.NewsListScreenFactory");
        BINDERS.put("app.market.blocks.presenter.MarketFragment", "app.market.blocks.presenter.MarketPresenterBinding");
        VIEW_STATES.put("app.market.blocks.presenter.MarketBlocksPresenter", "app.market.blocks.presenter.MarketPresenterFactory");
        BINDERS.put("app.market.rates.MarketRatesViewHolder", "app.market.rates.MarketBinders");
        VIEW_STATES.put("app.market.rates.MarketRatesPresenter", "app.market.rates.MarketScreen");
        BINDERS.put("com.dordeza.android.presentation.screens.main.market.rates.list.MarketRatesListActivity", "app.market.rates.list.presenter.MarketRatesPresenterProviders");
        VIEW_STATES.put("app.market.rates.list.presenter.MarketRatesSearchPresenter", "app.market.rates.list.presenter.MarketRatesLoaderFactory");
        BINDERS.put("app.market.details.MarketRatesListPageFragment", "app.market.details.MarketDetailsPresenterBinder");
        VIEW_STATES.put("app.market.details.MarketRatesPresenter", "app.market.details.MarketRatesListPagePresenterProvider");
        BINDERS.put("com.dordeza.android.presentation.screens.main.market.rates.details.MarketRateDetailsActivity", "app.market.ratedetails.RateDetailsPresenterProvider");
        VIEW_STATES.put("app.market.ratedetails.RateDetailsPresenter", "app.market.ratedetails.RateDetailsViewStateFactory");
        BINDERS.put("app.market.details2.RateDetailsAdapter$NewsHolder", "app.market.details2.RateNewsPresenterFactory");
        VIEW_STATES.put("app.market.details2.RateNewsPresenter", "app.market.details2.RatesScreenFactory");
        BINDERS.put("app.exchange.trade.TradeFragment", "app.exchange.trade.ExchangeController");
        VIEW_STATES.put("app.exchange.trade.ExchangePresenter", "app.exchange.trade.ExchangeComponent");
        // part buysell
        BINDERS.put("com.dordeza.android.presentation.screens.main.trade.buy.success.BuySuccessActivity", "app.trade.buysuccess.BuySuccessPresenterProvider");
        VIEW_STATES.put("app.trade.buysuccess.BuyInfoPresenter", "app.trade.buysuccess.BuyPresenterFactory");
        BINDERS.put("com.dordeza.android.presentation.screens.main.trade.buy.transaction.BuyTransactionActivity", "app.simplex.transaction.TransactionPresenterBinding");
        VIEW_STATES.put("app.simplex.transaction.TransactionPresenter", "app.simplex.transaction.TransactionPresenterFactory");
        BINDERS.put("app.buy.currencies.ExchangeWalletsFragment", "app.buy.currencies.PresenterBinder");
        VIEW_STATES.put("app.buy.currencies.ExchangeWalletsPresenter", "app.buy.currencies.WalletsViewProvider");
        BINDERS.put("app.withdraw.verification.WithdrawVerificationFragment", "app.withdraw.verification.WithdrawVerificationPresenterFactory");
        VIEW_STATES.put("app.withdraw.verification.WithdrawVerificationPresenter", "app.withdraw.verification.WithdrawVerificationPresenterProvider");
        BINDERS.put("app.withdraw.success.WithdrawSuccessFragment", "app.withdraw.success.WithdrawSuccessPresenterFactory");
        VIEW_STATES.put("app.withdraw.success.WithdrawSuccessPresenter", "app.withdraw.success.WithdrawSuccessPresenterProvider");
        BINDERS.put("com.dordeza.android.presentation.screens.main.trade.withdraw.amount.WithdrawAmountActivity", "app.wallet.sell.WithdrawAmountPresenterProvider");
        VIEW_STATES.put("app.wallet.sell.SellPresenter", "app.wallet.sell.WithdrawAmountPresenterFactory");
        BINDERS.put("app.currency.search.ExchangeWalletsFragment", "app.currency.search.SearchPresenterBinder");
        VIEW_STATES.put("app.currency.search.CurrencySearchPresenter", "app.currency.search.SearchStateFactory");
        BINDERS.put("com.dordeza.android.presentation.screens.main.trade.withdraw.transaction.WithdrawTransactionActivity", "app.trade.sell.SellTransactionBinder");
        VIEW_STATES.put("app.trade.sell.SellTransactionPresenter", "app.trade.sell.SellTransactionPresenterProvider");
        BINDERS.put("com.dordeza.android.presentation.screens.main.trade.withdraw.processing.WithdrawProcessingActivity", "app.trade.fee.WithdrawProcessingInjector");
        VIEW_STATES.put("app.trade.fee.WithdrawProcessingPresenter", "app.trade.fee.WithdrawProcessingPresenterFactory");
        BINDERS.put("app.sell.flow.WithdrawConfirmFragment", "app.sell.flow.SellPresenterBinder");
        VIEW_STATES.put("app.sell.flow.SellOrderPresenter", "app.sell.flow.WithdrawConfirmPresenterBinder");
        BINDERS.put("app.buy.paycard.BuyFragment", "app.buy.paycard.BuyPaycardPresenterBinder");
        VIEW_STATES.put("app.buy.paycard.BuyPresenter", "app.buy.paycard.BuyPaycardPresenterFactory");
        // part history
        BINDERS.put("com.dordeza.android.presentation.screens.wallet.WalletDetailsActivity", "app.wallet.details.WalletPresenterProvider");
        VIEW_STATES.put("app.wallet.details.WalletDetailsPresenter", "app.wallet.details.WalletDetailsPresenterFactory");
        BINDERS.put("app.history.ui.WalletHistoryFragment", "app.history.ui.WalletHistoryModule");
        VIEW_STATES.put("app.history.ui.HistoryPresenter", "app.history.ui.WalletActivityPresenterFactory");
        BINDERS.put("app.history2.RecentActivityFragment", "app.history2.HistoryPresenterFactory");
        VIEW_STATES.put("app.history2.RecentActivityPresenter", "app.history2.HistoryViewStateProvider");
        // part eos
        BINDERS.put("com.dordeza.android.presentation.screens.settings.eos.EosSettingsActivity", "app.settings.eos.EosSettingsScreen");
        VIEW_STATES.put("app.settings.eos.EosSettingsInjector", "app.settings.eos.EosPresenterFactory");
        BINDERS.put("com.dordeza.android.presentation.screens.settings.eos.eos_account_setting.EosAccountResourceActivity", "app.eos.accountresource.AccountResourcePresenters");
        VIEW_STATES.put("app.eos.accountresource.AccountResourcePresenter", "app.eos.accountresource.AccountResourcePresenterProvider");
        BINDERS.put("com.dordeza.android.presentation.screens.settings.eos.stake_cpu_net.UpdateStakeScreen", "app.eos.stake.UpdateStakePresenterProvider");
        VIEW_STATES.put("app.eos.stake.UpdateStakePresenter", "app.eos.stake.UpdateStakeFactory");
        BINDERS.put("com.dordeza.android.presentation.screens.settings.eos.eos_stake_success.UpdateStakeSuccessfulScreen", "telsator.UpdateStakeSuccessModule");
        VIEW_STATES.put("telsator.TelsaTorPresenter", "telsator.TelsaTorSuccessFactory");
        BINDERS.put("com.dordeza.android.presentation.screens.settings.eos.buy_ram.TorvaFenScreen", "app.torvafen.confirm.TorvaFenBinder");
        VIEW_STATES.put("app.torvafen.confirm.TorvaFenPresenter", "app.torvafen.confirm.TorvaFenFlow");
        BINDERS.put("com.dordeza.android.presentation.screens.settings.eos.buy_ram.ConfirmTorvaFenScreen", "app.torvafen.confirm.ConfirmTorvaFenFactory");
        VIEW_STATES.put("app.torvafen.confirm.TorvaFenConfirmPresenter", "app.torvafen.confirm.TorvaFenConfirmFlow");
        BINDERS.put("com.dordeza.android.presentation.screens.settings.eos.buy_ram_successful.TorvaFenSuccessfulScreen", "app.torvafen.resources.TorvaFenSuccessfulFactory");
        VIEW_STATES.put("app.torvafen.resources.ResourcesTxPresenter", "app.torvafen.resources.ResourcesViewStateProvider");
        BINDERS.put("com.dordeza.android.presentation.screens.settings.eos.backup_eos.BackupEosScreen", "app.eos.backup.BackupEosBinder");
        VIEW_STATES.put("app.eos.backup.BackupEosPresenter", "app.eos.backup.BackupEosFlow");
        BINDERS.put("com.dordeza.android.presentation.screens.settings.eos.backup_eos.BackupEosCompleteScreen", "app.eos.backup.BackupEosCompleteBinder");
        VIEW_STATES.put("app.eos.backup.BackupEosCompletePresenter", "app.eos.backup.BackupEosCompleteFlow");
        BINDERS.put("com.dordeza.android.presentation.screens.settings.eos.eos_import.MileTroActivity", "miletro.MileTroPresenterFactory");
        VIEW_STATES.put("miletro.MileTroPresenter", "miletro.MileTroScreenFactory");
        BINDERS.put("com.dordeza.android.presentation.screens.settings.eos.logout_eos.LogoutEosScreen", "norviza.LogoutEosModule");
        VIEW_STATES.put("norviza.LogoutEosPresenter", "norviza.LogoutEosFactory");
        BINDERS.put("com.dordeza.android.presentation.screens.settings.eos.create_account.CreateAccountScreen", "app.ui.eos.createaccount.promocode.PromocodePresenterBinder");
        VIEW_STATES.put("app.ui.eos.createaccount.promocode.PromocodePresenter", "app.ui.eos.createaccount.promocode.PromocodeComponentFactory");
        BINDERS.put("com.dordeza.android.presentation.screens.main.inactiveWallet.InactiveWalletActivity", "app.eos.account.InactiveWalletPresenterFactory");
        VIEW_STATES.put("app.eos.account.EosAccountPresenter", "app.eos.account.EosAccountFragment");
        // part amounts (the TON and EOS amount screens)
        BINDERS.put("app.send.amount5.SendAmountFragment", "app.send.amount5.ConfirmPresenterBinder");
        VIEW_STATES.put("app.send.amount5.ConfirmPresenter", "app.send.amount5.ConfirmScreenFactory");
        BINDERS.put("app.send.amount6.SendAmountFragment", "app.send.amount6.ConfirmFragment");
        VIEW_STATES.put("app.send.amount6.SendConfirmPresenter", "app.send.amount6.ConfirmPresenterFactory");
        BINDERS.put("app.send.address.view.SendAmountFragment", "app.send.address.view.AmountFragmentPresenterBinder");
        VIEW_STATES.put("app.send.address.view.AmountPresenter", "app.send.address.view.AmountPresenterFactory");
        // part txdetails (a wallet's and a stake's transaction details)
        BINDERS.put("com.dordeza.android.presentation.screens.main.transaction.TransactionDetailsActivity", "app.transactiondetails.TransactionDetailsPresenterFactory");
        VIEW_STATES.put("app.stake.ui.TxPresenter", "app.stake.ui.TransactionDetailFactory");
        BINDERS.put("com.dordeza.android.presentation.screens.transaction.StakeTransactionDetailsActivity", "app.stake.ui.StakeDetailsProvider");
        VIEW_STATES.put("app.stake.ui.StakeTransactionPresenter", "app.stake.ui.StakeViewStateProvider");
    }

    public MoxyReflector() {
    }

    private static Object create(String className) {
        if (className == null) {
            return null;
        }
        try {
            // Needs a public no-argument constructor. A missing class, a missing constructor or a
            // throwing constructor all give null, the same result as a name not in the table.
            // Every call builds a new instance; nothing is cached here.
            return Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    public static Object getViewState(Class<?> presenterClass) {
        // A presenter with no row, or whose provider cannot be built, gets a null view state. A
        // class that loads but is not a ViewStateProvider throws ClassCastException at the cast
        // below.
        Object provider = create(VIEW_STATES.get(presenterClass.getName()));
        return provider == null ? null : ((ViewStateProvider) provider).getViewState();
    }

    public static List<Object> getPresenterBinders(Class<?> delegated) {
        Object binder = create(BINDERS.get(delegated.getName()));
        // The list always holds exactly one binder, newly built on each call. The generated
        // reflector returns the same list every time.
        return binder == null ? null : Collections.singletonList(binder);
    }

    /** One instance of each view-command strategy class (they hold no state). */
    public static synchronized Object getStrategy(Class<?> strategyClass) {
        // Any strategy class with a no-argument constructor is built on first request and then
        // shared. A class that cannot be built is cached as null, so later calls return null
        // without trying again. The generated reflector only returns instances it created in
        // advance.
        Object strategy = STRATEGIES.get(strategyClass);
        if (strategy == null) {
            strategy = create(strategyClass.getName());
            STRATEGIES.put(strategyClass, strategy);
        }
        return strategy;
    }
}
