/*
 * Builds three process-wide lookup tables keyed by Class objects and fills them in one static
 * initializer. Every value is built with its no-argument constructor before any caller can read a
 * table. instancesByClass pairs each key with one shared object, listsByClass pairs each key with
 * a one-element fixed-size list, and localInstancesByClass pairs each key with an instance of that
 * same class. Callers read the public static fields directly and cast the Object values they get
 * back, because no method here does lookups or casts. The JVM runs the initializer at most once
 * for the class.
 */
package app.di2;

import app.core.mvp.view.commands.CommandTag;
import app.core.mvp.view.commands.ErrorCommandTag;
import app.core.mvp.view.commands.MessageCommandTag;
import app.browser.BrowserFragment;
import app.browser.SignMessageBindings;
import app.browser.SignMessageModule;
import app.wallet.android.presentation.screens.browser.SignMessagePresenter;
import app.wallet.android.presentation.screens.browser.message.MessageSigningPresenter;
import app.sign.message.SignMessageFragment;
import app.sign.message.SignMessagePresenterFactory;
import app.sign.message.SignMessageScreen;
import app.permission.access.PermissionAccessComponentFactory;
import app.permission.access.PermissionAccessFragment;
import app.permission.access.PermissionAccessPresenter;
import app.permission.access.PermissionAccessPresenterProvider;
import app.sign.personal.SignPersonalMessageComponentFactory;
import app.sign.personal.SignPersonalMessageFragment;
import app.sign.personal.SignPersonalMessagePresenter;
import app.sign.personal.SignPersonalMessagePresenterProvider;
import app.dapp.sign.SignTransactionFragment;
import app.dapp.sign.SignTransactionPresenter;
import app.dapp.sign.SignTransactionPresenterFactory;
import app.dapp.sign.SignTransactionViewStateProvider;
import app.typedmessage.TypedMessageBinder;
import app.typedmessage.TypedMessageComponent;
import app.typedmessage.TypedMessageFragment;
import app.typedmessage.TypedMessagePresenter;
import app.send.btc.BchFeeFragment;
import app.send.btc.BchFeeFragmentFactory;
import app.send.btc.BchFeeFragmentProvider;
import app.send.btc.BchFeePresenter;
import app.wallet.android.presentation.screens.fee.bch.dialog.BchFeeDialogPresenter;
import app.fee.BtcFeeFactory;
import app.wallet.android.presentation.screens.fee.bch.dialog.FeeListDialog;
import app.wallet.android.presentation.screens.fee.bch.dialog.FeeScreenFactory;
import app.send.btc.confirm.BtcConfirmFactory;
import app.wallet.android.presentation.screens.fee.btc.BtcFeeFragment;
import app.send.btc.confirm.BtcFeeGlideModule;
import app.wallet.android.presentation.screens.fee.btc.BtcFeePresenter;
import app.fee.select.BtcReviewFactory;
import app.fee.select.FeeDialog;
import app.fee.select.FeeItemFactory;
import app.fee.select.FeeSelectionPresenter;
import app.send.btcfee.DogeConfirmFactory;
import app.wallet.android.presentation.screens.fee.doge.DogeFeeFragment;
import app.wallet.android.presentation.screens.fee.doge.DogeFeePresenter;
import app.wallet.android.presentation.screens.fee.doge.DogeFeeScreenFactory;
import app.wallet.android.presentation.screens.fee.doge.dialog.DogeFeeDialog;
import app.wallet.android.presentation.screens.fee.doge.dialog.DogeFeeDialogPresenter;
import app.wallet.android.presentation.screens.fee.doge.dialog.DogeFeeDialogScreenFactory;
import app.fee.select2.DogeReviewFactory;
import app.wallet.android.presentation.screens.fee.eth.EthFeeFragment;
import app.wallet.android.presentation.screens.fee.eth.EthFeePresenter;
import app.fee.eth.EthFeePresenterModule;
import app.fee.eth.EthFeeScreenFactory;
import app.fee.gas.FeeDialogFragment;
import app.fee.gas.FeeSelectPresenterBinder;
import app.wallet.android.presentation.screens.fee.eth.gas.GasFeePresenter;
import app.wallet.android.presentation.screens.fee.eth.gas.GasFeePresenterFactory;
import app.fee.list2.EthFeeMemberProvider;
import app.fee.list2.EthFeeModule;
import app.wallet.android.presentation.screens.fee.evm.EvmFeeFragment;
import app.wallet.android.presentation.screens.fee.evm.EvmFeePresenter;
import app.wallet.android.presentation.screens.fee.evm.gas.EvmGasFeePresenter;
import app.fee.list.dialog2.FeeDialogPresenterProvider;
import app.fee.list.dialog2.FeeListViewStateProvider;
import app.wallet.android.presentation.screens.fee.evm.gas.FeeSelectionDialog;
import app.wallet.android.presentation.screens.fee.list.BtcListFeeBinder;
import app.wallet.android.presentation.screens.fee.list.BtcListFeeFragment;
import app.wallet.android.presentation.screens.fee.list.BtcListFeePresenter;
import app.fee.list.FeeAdapterFactory;
import app.wallet.android.presentation.screens.fee.list.dialog.ListFeeDialog;
import app.wallet.android.presentation.screens.fee.list.dialog.ListFeeDialogBinder;
import app.wallet.android.presentation.screens.fee.list.dialog.ListFeeScreenFactory;
import app.wallet.android.presentation.screens.fee.list.dialog.SendFeePresenter;
import app.wallet.android.presentation.screens.fee.select.FeePresenter;
import app.wallet.android.presentation.screens.fee.select.FeePresenterProvider;
import app.wallet.android.presentation.screens.fee.select.FeeSelectionFragment;
import app.send.fee.FeeViewStateFactory;
import app.send.fee2.TonFeeFragment;
import app.send.fee2.TonFeePresenter;
import app.wallet.android.presentation.screens.fee.ton.TonFeePresenterBinder;
import app.send.fee2.TonFeePresenterFactory;
import app.meldanex.AmountSelectionProvider;
import app.meldanex.FeeListPresenter;
import app.meldanex.FeeListScreen;
import app.wallet.android.presentation.screens.fee.ton.list.TonFeeListDialog;
import app.lock.screen.LockPresenterFactory;
import app.lock.screen.LockScreenFactory;
import app.lock.screen.LockScreenPresenter;
import app.lock.pin.PinPresenter;
import app.lock.pin.PinScreenFactory;
import app.lock.pin.hide.HideLockFragment;
import app.wallet.android.presentation.screens.lock.pin.hide.HideLockPresenterBinder;
import app.lock.pin.dismiss.PinLockFragment;
import app.wallet.android.presentation.screens.lock.pin.keypad.PinLockPresenterBinder;
import app.lock.pin.password.PasswordFragment;
import app.wallet.android.presentation.screens.lock.pin.password.PasswordPresenterBinder;
import app.lock.timeout.LockTimeoutFragment;
import app.lock.timeout.LockTimeoutPresenter;
import app.lock.timeout.LockTimeoutPresenterBinder;
import app.lock.timeout.LockTimeoutViewStateFactory;
import app.login.wizard.LoginPresenter;
import app.login.wizard.LoginPresenterModule;
import app.login.wizard.LoginPresenterProvider;
import app.main.core.MainPresenterProvider;
import app.main.core.MainViewStateProvider;
import app.wallet.android.presentation.screens.main.WalletsPresenter;
import app.eos.account.EosAccountFragment;
import app.eos.account.EosAccountPresenter;
import app.eos.account.InactiveWalletPresenterFactory;
import app.market.blocks.presenter.MarketBlocksPresenter;
import app.market.blocks.presenter.MarketFragment;
import app.market.blocks.presenter.MarketPresenterBinding;
import app.market.blocks.presenter.MarketPresenterFactory;
import app.market.news.MarketNewsPresenter;
import app.market.news.MarketNewsPresenterBinder;
import app.market.news.MarketNewsViewHolder;
import app.market.news.MarketNewsViewStateProvider;
import app.market.rates.MarketBinders;
import app.wallet.android.presentation.screens.main.market.blocks.rates.MarketRatesPresenter;
import app.market.rates.MarketRatesViewHolder;
import app.market.rates.MarketScreen;
import app.market.newslist.NewsListPresenter;
import app.market.newslist.NewsListScreenFactory;
import app.market.newslist.NewsPresenterFactory;
import app.market.ratedetails.RateDetailsPresenter;
import app.market.ratedetails.RateDetailsPresenterProvider;
import app.market.ratedetails.RateDetailsViewStateFactory;
import app.market.details2.RateNewsPresenter;
import app.market.details2.RateNewsPresenterFactory;
import app.market.details2.RatesScreenFactory;
import app.wallet.android.presentation.screens.main.market.rates.details.news.adapter.RateNewsHolder;
import app.market.rates.list.presenter.MarketRatesLoaderFactory;
import app.market.rates.list.presenter.MarketRatesPresenterProviders;
import app.market.rates.list.presenter.MarketRatesSearchPresenter;
import app.market.details.MarketDetailsPresenterBinder;
import app.market.details.MarketRatesListPageFragment;
import app.market.details.MarketRatesListPagePresenterProvider;
import app.wallet.android.presentation.screens.main.market.rates.list.page.MarketRatesPagePresenter;
import app.promocard.PromoCardComponentFactory;
import app.promocard.PromoCardPresenter;
import app.promocard.PromoCardPresenterFactory;
import app.account.settings.AccountSettingsFragment;
import app.account.settings.SettingsPresenter;
import app.account.settings.SettingsPresenterBinder;
import app.account.settings.SettingsViewStateProvider;
import app.exchange.trade.ExchangeComponent;
import app.exchange.trade.ExchangeController;
import app.wallet.android.presentation.screens.main.trade.ExchangePresenter;
import app.exchange.trade.TradeFragment;
import app.buy.paycard.BuyFragment;
import app.buy.paycard.BuyPaycardPresenterBinder;
import app.buy.paycard.BuyPaycardPresenterFactory;
import app.buy.paycard.BuyPresenter;
import app.buycrypto.wallets.WalletPresenterBinder;
import app.wallet.android.presentation.screens.main.trade.buy.select.WalletPresenterProvider;
import app.wallet.android.presentation.screens.main.trade.buy.select.WalletSelectFragment;
import app.buycrypto.wallets.WalletSelectPresenter;
import app.trade.buysuccess.BuyInfoPresenter;
import app.trade.buysuccess.BuyPresenterFactory;
import app.trade.buysuccess.BuySuccessPresenterProvider;
import app.simplex.transaction.TransactionPresenter;
import app.simplex.transaction.TransactionPresenterBinding;
import app.simplex.transaction.TransactionPresenterFactory;
import app.wallet.android.presentation.screens.main.trade.buy.wallets.ExchangeWalletsFragment;
import app.buy.currencies.ExchangeWalletsPresenter;
import app.buy.currencies.PresenterBinder;
import app.buy.currencies.WalletsViewProvider;
import app.exchange.ExchangeAmountFragment;
import app.wallet.android.presentation.screens.main.trade.exchange.amount.ExchangeAmountPresenter;
import app.exchange.ExchangeFormComponent;
import app.exchange.ExchangeFormController;
import app.exchange.ui.ExchangeAdapterFactory;
import app.wallet.android.presentation.screens.main.trade.exchange.amount.search.ExchangeSearchFragment;
import app.exchange.ui.ExchangeSearchPresenter;
import app.exchange.ui.ExchangeWalletsBinder;
import app.exchange.details.ExchangeDetailsPresenterProvider;
import app.exchange.details.ExchangeTransactionBinder;
import app.exchange.details.ExchangeTransactionPresenter;
import app.wallet.android.presentation.screens.main.trade.exchange.transaction.details.ExchangeDetailsFragment;
import app.exchange.details.presenter.ExchangeDetailsPresenter;
import app.exchange.details.presenter.ExchangeDetailsPresenterLoader;
import app.exchange.details.presenter.ExchangeDetailsProvider;
import app.exchange.view.ExchangeFragmentBinder;
import app.wallet.android.presentation.screens.main.trade.exchange.transaction.info.ExchangeInfoFragment;
import app.wallet.android.presentation.screens.main.trade.exchange.transaction.info.ExchangeInfoPresenter;
import app.exchange.view.ExchangeRelayFactory;
import app.wallet.sell.SellPresenter;
import app.wallet.sell.WithdrawAmountPresenterFactory;
import app.wallet.sell.WithdrawAmountPresenterProvider;
import app.wallet.android.presentation.screens.main.trade.withdraw.amount.currency.CurrencySearchFragment;
import app.currency.search.CurrencySearchPresenter;
import app.currency.search.SearchPresenterBinder;
import app.currency.search.SearchStateFactory;
import app.exchange.wallets.WalletSearchPresenter;
import app.exchange.wallets.WalletsPresenterBinder;
import app.exchange.wallets.WalletsSearchFragment;
import app.exchange.wallets.WalletsViewStateFactory;
import app.sell.flow.SellOrderPresenter;
import app.sell.flow.SellPresenterBinder;
import app.sell.flow.WithdrawConfirmFragment;
import app.sell.flow.WithdrawConfirmPresenterBinder;
import app.trade.fee.WithdrawProcessingInjector;
import app.trade.fee.WithdrawProcessingPresenter;
import app.trade.fee.WithdrawProcessingPresenterFactory;
import app.withdraw.success.WithdrawSuccessFragment;
import app.withdraw.success.WithdrawSuccessPresenter;
import app.withdraw.success.WithdrawSuccessPresenterFactory;
import app.withdraw.success.WithdrawSuccessPresenterProvider;
import app.trade.sell.SellTransactionBinder;
import app.trade.sell.SellTransactionPresenter;
import app.trade.sell.SellTransactionPresenterProvider;
import app.withdraw.verification.WithdrawVerificationFragment;
import app.withdraw.verification.WithdrawVerificationPresenter;
import app.withdraw.verification.WithdrawVerificationPresenterFactory;
import app.withdraw.verification.WithdrawVerificationPresenterProvider;
import app.transactiondetails.TransactionDetailsPresenterFactory;
import app.wallet.home.MainWalletComponentFactory;
import app.wallet.home.MainWalletPresenter;
import app.wallet.home.MainWalletPresenterProviders;
import app.activity.list.ui.ActivityFragment;
import app.wallet.android.presentation.screens.main.wallet.history.HistoryPresenter;
import app.activity.list.ui.HistoryPresenterProvider;
import app.wallet.android.presentation.screens.main.wallet.history.HistoryViewStateProvider;
import app.wallet.list.WalletLoader;
import app.wallet.list.WalletsFragment;
import app.wallet.android.presentation.screens.main.wallet.list.WalletsListPresenter;
import app.wallet.android.presentation.screens.main.wallet.list.WalletsListPresenterProvider;
import app.filter.AddWalletsFragment;
import app.filter.WalletListPresenter;
import app.filter.WalletRowsFactory;
import app.filter.WalletsPresenterProvider;
import app.memo.MemoFragment;
import app.memo.MemoPresenter;
import app.memo.MemoPresenterBinder;
import app.memo.MemoPresenterFactory;
import app.mnemonic.check.BackupMnemonicPresenterBinder;
import app.mnemonic.check.MnemonicCheckPresenter;
import app.mnemonic.check.MnemonicCheckViewFactory;
import app.mnemonic.enter.EnterMnemonicPresenter;
import app.mnemonic.enter.EnterMnemonicPresenterBinder;
import app.mnemonic.enter.EnterMnemonicViewStateProvider;
import app.mnemonic.logout.LogoutMnemonicComponent;
import app.mnemonic.logout.LogoutMnemonicModule;
import app.mnemonic.logout.LogoutMnemonicPresenter;
import app.mnemonic.success.SuccessMnemonicModule;
import app.mnemonic.success.SuccessMnemonicPresenter;
import app.mnemonic.success.SuccessMnemonicViewStateProvider;
import app.mnemonic.writedown.MnemonicWordsPresenter;
import app.mnemonic.writedown.MnemonicWordsViewStateProvider;
import app.mnemonic.writedown.WriteMnemonicPresenterBinder;
import app.rateus.RateUsBinder;
import app.rateus.RateUsFragment;
import app.rateus.RateUsPresenter;
import app.rateus.RateUsPresenterBinder;
import app.receive.ReceiveModule;
import app.wallet.android.presentation.screens.receive.ReceivePresenter;
import app.receive.ReceiveViewFactory;
import app.receive.ui.ReceiveEthFragment;
import app.wallet.android.presentation.screens.receive.eth.ReceiveEthPresenter;
import app.receive.ui.ReceivePresenterProvider;
import app.receive.ui.ReceiveViewStateProvider;
import app.send.amount.SendAmountBinder;
import app.send.amount.SendAmountPresenter;
import app.send.amount.SendAmountPresenterFactory;
import app.wallet.android.presentation.screens.send.amount.address.AddressAmountFragment;
import app.wallet.android.presentation.screens.send.amount.address.AddressFeePresenter;
import app.send.address.FeePresenterBinder;
import app.send.address.FeePresenterFactory;
import app.wallet.android.presentation.screens.send.amount.basic.BasicSendPresenter;
import app.wallet.android.presentation.screens.send.amount.basic.SendAmountFragment;
import app.send.amount3.SendPresenterBinder;
import app.wallet.android.presentation.screens.send.amount.basic.SendPresenterFactory;
import app.brilenor.amount.AmountModule;
import app.wallet.android.presentation.screens.send.amount.btcv.BtcvAmountFragment;
import app.brilenor.amount.BtcvAmountPresenter;
import app.wallet.android.presentation.screens.send.amount.btcv.BtcvAmountPresenterFactory;
import app.send.amount7.ConfirmComponent;
import app.wallet.android.presentation.screens.send.amount.confirmation.ConfirmPresenter;
import app.wallet.android.presentation.screens.send.amount.confirmation.ConfirmationAmountFragment;
import app.wallet.android.presentation.screens.send.amount.confirmation.ConfirmationPresenterFactory;
import app.send.address.view.AmountFragmentPresenterBinder;
import app.wallet.android.presentation.screens.send.amount.entry.AmountPresenterFactory;
import app.wallet.android.presentation.screens.send.amount.entry.EntryAmountFragment;
import app.wallet.android.presentation.screens.send.amount.entry.EntryAmountPresenter;
import app.wallet.android.presentation.screens.send.amount.fee.FeeAmountFragment;
import app.wallet.android.presentation.screens.send.amount.fee.FeeSendPresenterFactory;
import app.wallet.android.presentation.screens.send.amount.fee.SendPresenter;
import app.fee.view.SendPresenterBinding;
import app.wallet.android.presentation.screens.send.amount.feeEntry.FeeEntryAmountFragment;
import app.wallet.android.presentation.screens.send.amount.feeEntry.FeeEntryPresenterProvider;
import app.send.amount8.FeePresenterLoader;
import app.wallet.android.presentation.screens.send.amount.feeEntry.SendFeeEntryPresenter;
import app.send.amount6.ConfirmFragment;
import app.wallet.android.presentation.screens.send.amount.review.ConfirmPresenterFactory;
import app.wallet.android.presentation.screens.send.amount.review.ReviewAmountFragment;
import app.send.amount6.SendConfirmPresenter;
import app.send.amount5.ConfirmScreenFactory;
import app.wallet.android.presentation.screens.send.amount.scan.ScanConfirmPresenter;
import app.di.screen.ScanFragment;
import app.di.screen.ScreenPresenterProvider;
import app.wallet.android.presentation.screens.send.amount.screen.ScreenAmountFragment;
import app.wallet.android.presentation.screens.send.amount.screen.ScreenAmountPresenterProvider;
import app.di.screen.ScreenComponentProvider;
import app.di.screen.ScreenPresenter;
import app.wallet.android.presentation.screens.send.amount.standard.AmountPresenter;
import app.wallet.android.presentation.screens.send.amount.standard.AmountPresenterProvider;
import app.send.amount4.PresenterFactory;
import app.wallet.android.presentation.screens.send.amount.standard.StandardAmountFragment;
import app.send.amount5.ConfirmPresenterBinder;
import app.wallet.deploy.ConfirmPresenterProvider;
import app.wallet.deploy.ConfirmScreenController;
import app.wallet.android.presentation.screens.send.amount.ton.TonAmountFragment;
import app.send.amount2.AmountViewStateFactory;
import app.wallet.android.presentation.screens.send.amount.ton.deploy.DeployAmountPresenter;
import app.wallet.deploy.DeployTonDialog;
import app.wallet.deploy.DeployTonPresenterFactory;
import app.send.SendConfirmProvider;
import app.send.SendScreenProvider;
import app.send.TransferConfirmPresenter;
import app.send.presenter.SendFailedComponentFactory;
import app.send.presenter.SendFailedPresenterFactory;
import app.send.presenter.SendFailedPresenterState;
import app.send.success.SendSuccessProvider;
import app.send.success.TxInfoActivity;
import app.send.success.TxInfoPresenter;
import app.wallet.android.presentation.screens.settings.about.AboutPresenterBinder;
import app.wallet.android.presentation.screens.settings.about.AboutPresenterFactory;
import app.wallet.android.presentation.screens.settings.about.FeedbackPresenter;
import app.settings.addresses.AddressesModule;
import app.wallet.android.presentation.screens.settings.addresses.AddressesPresenter;
import app.settings.addresses.AddressesPresenterFactory;
import app.settings.addresses.bitcoin.BtcAddressesModule;
import app.settings.addresses.bitcoin.BtcAddressesPresenter;
import app.settings.addresses.bitcoin.BtcAddressesPresenterFactory;
import app.addresses.btc.type.AddressListFragment;
import app.addresses.btc.type.AddressPresenterFactory;
import app.wallet.android.presentation.screens.settings.addresses.bitcoin.list.BtcAddressListPresenter;
import app.addresses.btc.type.BtcAddressTypeProvider;
import app.settings.bchaddresses.BchAddressesModule;
import app.settings.bchaddresses.BchAddressesPresenter;
import app.wallet.android.presentation.screens.settings.addresses.bitcoinCash.ShareAddressesProvider;
import app.wallet.android.presentation.screens.settings.addresses.bitcoinCash.list.AddressesFragment;
import app.addresses.bch.fragment.AddressesViewStateProvider;
import app.wallet.android.presentation.screens.settings.addresses.bitcoinCash.list.BchAddressListPresenter;
import app.addresses.bch.fragment.BchAddressProvider;
import app.quavilor.addresses.BtcvAddressesScreen;
import app.wallet.android.presentation.screens.settings.addresses.bitcoinVault.ShareAddressesPresenter;
import app.quavilor.addresses.ShareAddressesScreen;
import app.addresses.btcv.fragment.AddressesListFragment;
import app.addresses.btcv.fragment.AddressesListPresenter;
import app.addresses.btcv.fragment.AddressesListScreen;
import app.addresses.btcv.fragment.BtcvAddressProvider;
import app.wallet.android.presentation.screens.settings.addresses.doge.DogeAddressesPresenter;
import app.settings.doge.addresses.DogeAddressesPresenters;
import app.wallet.android.presentation.screens.settings.addresses.doge.DogeShareAddressesProvider;
import app.addresses.btc.chain.AddressesPresenterProvider;
import app.addresses.btc.chain.BtcChainProvider;
import app.wallet.android.presentation.screens.settings.addresses.doge.list.DogeAddressListPresenter;
import app.wallet.android.presentation.screens.settings.addresses.doge.list.DogeAddressesFragment;
import app.fiat.currency.FiatCurrenciesPresenterFactory;
import app.fiat.currency.FiatCurrenciesScreen;
import app.fiat.currency.FiatCurrencyPresenter;
import app.settings.eos.EosPresenterFactory;
import app.settings.eos.EosSettingsInjector;
import app.settings.eos.EosSettingsScreen;
import app.eos.backup.BackupEosBinder;
import app.eos.backup.BackupEosCompleteBinder;
import app.eos.backup.BackupEosCompleteFlow;
import app.eos.backup.BackupEosCompletePresenter;
import app.eos.backup.BackupEosFlow;
import app.eos.backup.BackupEosPresenter;
import app.torvafen.confirm.TorvaFenBinder;
import app.torvafen.confirm.TorvaFenConfirmFlow;
import app.torvafen.confirm.TorvaFenConfirmPresenter;
import app.torvafen.confirm.TorvaFenFlow;
import app.torvafen.confirm.TorvaFenPresenter;
import app.torvafen.confirm.ConfirmTorvaFenFactory;
import app.torvafen.resources.TorvaFenSuccessfulFactory;
import app.torvafen.resources.ResourcesTxPresenter;
import app.torvafen.resources.ResourcesViewStateProvider;
import app.ui.eos.createaccount.promocode.PromocodeComponentFactory;
import app.ui.eos.createaccount.promocode.PromocodePresenter;
import app.ui.eos.createaccount.promocode.PromocodePresenterBinder;
import app.eos.accountresource.AccountResourcePresenter;
import app.eos.accountresource.AccountResourcePresenterProvider;
import app.eos.accountresource.AccountResourcePresenters;
import miletro.MileTroPresenter;
import miletro.MileTroPresenterFactory;
import miletro.MileTroScreenFactory;
import telsator.TelsaTorPresenter;
import telsator.TelsaTorSuccessFactory;
import telsator.UpdateStakeSuccessModule;
import norviza.LogoutEosFactory;
import norviza.LogoutEosModule;
import norviza.LogoutEosPresenter;
import app.eos.stake.UpdateStakeFactory;
import app.eos.stake.UpdateStakePresenter;
import app.eos.stake.UpdateStakePresenterProvider;
import app.settings.general.GeneralSettingsFactory;
import app.settings.general.GeneralSettingsPresenter;
import app.settings.general.GeneralSettingsProvider;
import app.limits.LimitsPresenter;
import app.limits.LimitsScreen;
import app.limits.LimitsViewFactory;
import app.settings.notifications.NotificationsPresenter;
import app.settings.notifications.NotificationsPresenterFactory;
import app.settings.notifications.NotificationsScreenModule;
import app.wallet.android.presentation.screens.settings.promo.PromoCodesPresenter;
import app.wallet.android.presentation.screens.settings.promo.PromoCodesPresenterFactory;
import app.settings.promo.PromoCodesScreenModule;
import app.exchange.promo.PromoCodesDialog;
import app.wallet.android.presentation.screens.settings.promo.dialog.PromoCodesDialogPresenter;
import app.wallet.android.presentation.screens.settings.promo.dialog.PromoCodesDialogPresenterFactory;
import app.exchange.promo.PromoDialogPresenterBinders;
import app.stake.detail.StakeDetailFactory;
import app.stake.detail.StakeDetailPresenter;
import app.stake.detail.StakeDetailPresenters;
import app.stake.about.list.AddStakeModule;
import app.stake.about.list.AddStakeProviders;
import app.stake.about.list.StakePresenter;
import app.wallet.android.presentation.screens.stake.addStake.dialog.WithdrawTonStakeDialog;
import app.wallet.android.presentation.screens.stake.addStake.dialog.WithdrawTonStakePresenter;
import app.stake.withdraw.dialog.WithdrawTonStakePresenters;
import app.stake.withdraw.dialog.WithdrawTonStakeProvider;
import app.stake.confirm.success.SuccessfulStakePresenter;
import app.stake.confirm.success.SuccessfulStakePresenters;
import app.stake.confirm.success.SuccessfulStakeProvider;
import app.stake.info.StakeInfoFragment;
import app.stake.info.StakeInfoPresenter;
import app.stake.info.StakeInfoPresenterBinder;
import app.stake.info.StakeInfoViewStateProvider;
import app.history2.HistoryPresenterFactory;
import app.history2.RecentActivityFragment;
import app.history2.RecentActivityPresenter;
import app.wallet.android.presentation.screens.stake.recent.RecentActivityViewStateProvider;
import app.stake.withdraw.StakeDialogProviders;
import app.stake.withdraw.WithdrawDialogModule;
import app.stake.withdraw.WithdrawDialogPresenter;
import app.stake.withdraw.WithdrawDialogProviders;
import app.wallet.android.presentation.screens.stake.withdraw.WithdrawStakeDialog;
import app.wallet.android.presentation.screens.stake.withdraw.WithdrawStakeWaitPresenter;
import app.stake.withdraw.WithdrawWaitDialog;
import app.stake.withdraw.WithdrawWaitDialogModule;
import app.stake.ui.StakeDetailsProvider;
import app.stake.ui.StakeTransactionPresenter;
import app.stake.ui.StakeViewStateProvider;
import app.stake.ui.TransactionDetailFactory;
import app.stake.ui.TransactionDetailLoader;
import app.wallet.details.WalletDetailsPresenter;
import app.wallet.details.WalletDetailsPresenterFactory;
import app.wallet.android.presentation.screens.wallet.WalletDetailsPresenterProvider;
import app.wallet.chart.ChartPresenter;
import app.wallet.chart.ChartPresenterBinder;
import app.wallet.chart.ChartPresenterProvider;
import app.wallet.chart.WalletGraphFragment;
import app.history.ui.WalletActivityPresenterFactory;
import app.history.ui.WalletHistoryFragment;
import app.history.ui.WalletHistoryModule;
import app.wallet.android.presentation.screens.wallet.pages.history.WalletHistoryPresenter;
import app.wallet.android.presentation.views.toolbar.global.ToolbarPresenter;
import app.wallet.android.presentation.views.toolbar.global.ToolbarPresenterBinder;
import app.wallet.android.presentation.views.toolbar.global.ToolbarPresenterFactory;
import app.devicepin.warning.DevicePinWarningBinder;
import app.devicepin.warning.DevicePinWarningDialog;
import app.devicepin.warning.DevicePinWarningPresenter;
import app.devicepin.warning.DevicePinWarningViewStateProvider;
import app.overlay.dialog.OverlayWarningDelegate;
import app.overlay.dialog.OverlayWarningDialog;
import app.overlay.dialog.OverlayWarningPresenter;
import app.overlay.dialog.OverlayWarningPresenterBinder;

import com.dordeza.android.presentation.screens.lock.LockActivity;
import com.dordeza.android.presentation.screens.login.LoginActivity;
import com.dordeza.android.presentation.screens.main.MainActivity;
import com.dordeza.android.presentation.screens.main.inactiveWallet.InactiveWalletActivity;
import com.dordeza.android.presentation.screens.main.market.news.MarketNewsListActivity;
import com.dordeza.android.presentation.screens.main.market.rates.details.MarketRateDetailsActivity;
import com.dordeza.android.presentation.screens.main.market.rates.list.MarketRatesListActivity;
import com.dordeza.android.presentation.screens.main.promo.PromoCardActivity;
import com.dordeza.android.presentation.screens.main.trade.buy.success.BuySuccessActivity;
import com.dordeza.android.presentation.screens.main.trade.buy.transaction.BuyTransactionActivity;
import com.dordeza.android.presentation.screens.main.trade.exchange.transaction.ExchangeTransactionActivity;
import com.dordeza.android.presentation.screens.main.trade.withdraw.amount.WithdrawAmountActivity;
import com.dordeza.android.presentation.screens.main.trade.withdraw.processing.WithdrawProcessingActivity;
import com.dordeza.android.presentation.screens.main.trade.withdraw.transaction.WithdrawTransactionActivity;
import com.dordeza.android.presentation.screens.main.transaction.TransactionDetailsActivity;
import com.dordeza.android.presentation.screens.main.wallet.MainWalletFragment;
import com.dordeza.android.presentation.screens.mnemonic.backup.BackupMnemonicActivity;
import com.dordeza.android.presentation.screens.mnemonic.enter.EnterMnemonicActivity;
import com.dordeza.android.presentation.screens.mnemonic.logout.LogoutMnemonicActivity;
import com.dordeza.android.presentation.screens.mnemonic.success.SuccessMnemonicActivity;
import com.dordeza.android.presentation.screens.mnemonic.writedown.WriteMnemonicActivity;
import com.dordeza.android.presentation.screens.receive.ReceiveActivity;
import com.dordeza.android.presentation.screens.send.amount.SendActivity;
import com.dordeza.android.presentation.screens.send.confirm.SendConfirmActivity;
import com.dordeza.android.presentation.screens.send.failed.SendFailedScreen;
import com.dordeza.android.presentation.screens.send.success.SendSuccessActivity;
import com.dordeza.android.presentation.screens.settings.about.AboutActivity;
import com.dordeza.android.presentation.screens.settings.addresses.AddressesActivity;
import com.dordeza.android.presentation.screens.settings.addresses.bitcoin.BtcAddressesActivity;
import com.dordeza.android.presentation.screens.settings.addresses.bitcoinCash.BchAddressesActivity;
import com.dordeza.android.presentation.screens.settings.addresses.bitcoinVault.BtcvAddressesActivity;
import com.dordeza.android.presentation.screens.settings.addresses.doge.DogeAddressesActivity;
import com.dordeza.android.presentation.screens.settings.currencies.FiatCurrenciesActivity;
import com.dordeza.android.presentation.screens.settings.eos.EosSettingsActivity;
import com.dordeza.android.presentation.screens.settings.eos.backup_eos.BackupEosCompleteScreen;
import com.dordeza.android.presentation.screens.settings.eos.backup_eos.BackupEosScreen;
import com.dordeza.android.presentation.screens.settings.eos.buy_ram.TorvaFenScreen;
import com.dordeza.android.presentation.screens.settings.eos.buy_ram.ConfirmTorvaFenScreen;
import com.dordeza.android.presentation.screens.settings.eos.buy_ram_successful.TorvaFenSuccessfulScreen;
import com.dordeza.android.presentation.screens.settings.eos.create_account.CreateAccountScreen;
import com.dordeza.android.presentation.screens.settings.eos.eos_account_setting.EosAccountResourceActivity;
import com.dordeza.android.presentation.screens.settings.eos.eos_import.MileTroActivity;
import com.dordeza.android.presentation.screens.settings.eos.eos_stake_success.UpdateStakeSuccessfulScreen;
import com.dordeza.android.presentation.screens.settings.eos.logout_eos.LogoutEosScreen;
import com.dordeza.android.presentation.screens.settings.eos.stake_cpu_net.UpdateStakeScreen;
import com.dordeza.android.presentation.screens.settings.general.GeneralSettingsActivity;
import com.dordeza.android.presentation.screens.settings.limits.LimitsActivity;
import com.dordeza.android.presentation.screens.settings.notifications.NotificationsActivity;
import com.dordeza.android.presentation.screens.settings.promo.PromoCodesActivity;
import com.dordeza.android.presentation.screens.stake.StakeDetailActivity;
import com.dordeza.android.presentation.screens.stake.addStake.AddStakeActivity;
import com.dordeza.android.presentation.screens.stake.confirmStake.SuccessfulStakeActivity;
import com.dordeza.android.presentation.screens.transaction.StakeTransactionDetailsActivity;
import com.dordeza.android.presentation.screens.wallet.WalletDetailsActivity;
import com.dordeza.android.presentation.views.toolbar.global.GlobalToolbar;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds only static state. With no declared constructor, the compiler supplies a public
 * no-argument one, so an instance would carry nothing beyond these shared static fields, and final
 * blocks any subclass from adding more.
 */
public final class ServiceRegistry {
   /**
    * Maps each key class to exactly one object built during static initialization. Every get for
    * the same key returns that same object, so any state it holds is shared by all callers in the
    * process. Values are typed Object: for example, instancesByClass.get(PinPresenter.class)
    * yields the PinScreenFactory built below, and the caller must cast it. A key that is never
    * put, or a subclass of a key, returns null, because Class does not override equals and keys
    * match only by identity.
    */
   public static Map<Class<?>, Object> instancesByClass;
   /**
    * Each value is a List made by Arrays.asList, so it is fixed-size: set replaces an element, but
    * add or remove throws UnsupportedOperationException. Every entry below holds exactly one
    * element, so get(0) is the only index that succeeds and get(1) throws
    * IndexOutOfBoundsException. The list object is created once, so all callers that look up the
    * same key share it.
    */
   public static Map<Class<?>, List<Object>> listsByClass;
   /**
    * Unlike the other two maps, each value here is created from its own key class. The runtime
    * class of localInstancesByClass.get(k) is therefore exactly k for the three entries below, and
    * k.cast on the result cannot throw ClassCastException.
    */
   public static Map<Class<?>, Object> localInstancesByClass;

    // All three lookup tables are filled once, when the class is loaded.
    static {
        // The fields have no initializers and are null until this block assigns them. Each map is
        // therefore created immediately before its puts, and a put placed above its map's
        // assignment would throw NullPointerException. Initialization runs on the class's first
        // active use, for example the first read of one of these fields, and the JVM holds other
        // threads until it finishes. Threads that trigger or wait for it see all three maps fully
        // filled.
        instancesByClass = new HashMap<>();
        // If any constructor in this block throws, static initialization fails with
        // ExceptionInInitializerError and none of the later puts run. Every later use of the class
        // then throws NoClassDefFoundError. The constructors take no arguments, so nothing a
        // caller supplies can reach them, and their work runs for every entry whether or not
        // anyone ever looks it up.
        instancesByClass.put(OverlayWarningPresenter.class, new OverlayWarningDelegate());
        // A constructor called here that itself reads a ServiceRegistry field does not wait: the
        // JVM lets the initializing thread through its own initialization lock. That constructor
        // sees the tables as filled so far. At this point instancesByClass holds one entry, and
        // listsByClass and localInstancesByClass are still null.
        instancesByClass.put(DevicePinWarningPresenter.class, new DevicePinWarningViewStateProvider());
        // SignMessagePresenter.class and MessageSigningPresenter.class on the next line are
        // separate keys with separate value objects. A get with one never returns the other's
        // value, because the map matches only the exact Class passed in.
        instancesByClass.put(SignMessagePresenter.class, new SignMessageModule());
        instancesByClass.put(MessageSigningPresenter.class, new SignMessageScreen());
        instancesByClass.put(PermissionAccessPresenter.class, new PermissionAccessComponentFactory());
        instancesByClass.put(SignPersonalMessagePresenter.class, new SignPersonalMessageComponentFactory());
        instancesByClass.put(SignTransactionPresenter.class, new SignTransactionViewStateProvider());
        instancesByClass.put(TypedMessagePresenter.class, new TypedMessageComponent());
        // Matching is by exact Class, so a lookup with a subclass or implementation of
        // FeePresenter does not find this FeeViewStateFactory. It returns null unless that class
        // has a put of its own, and no entry in this block is consulted as a fallback.
        instancesByClass.put(FeePresenter.class, new FeeViewStateFactory());
        instancesByClass.put(BtcFeePresenter.class, new BtcFeeGlideModule());
        instancesByClass.put(FeeSelectionPresenter.class, new FeeItemFactory());
        instancesByClass.put(BchFeePresenter.class, new BchFeeFragmentFactory());
        instancesByClass.put(BchFeeDialogPresenter.class, new FeeScreenFactory());
        instancesByClass.put(BtcListFeePresenter.class, new FeeAdapterFactory());
        instancesByClass.put(SendFeePresenter.class, new ListFeeScreenFactory());
        instancesByClass.put(DogeFeePresenter.class, new DogeFeeScreenFactory());
        instancesByClass.put(DogeFeeDialogPresenter.class, new DogeFeeDialogScreenFactory());
        instancesByClass.put(EthFeePresenter.class, new EthFeeScreenFactory());
        instancesByClass.put(GasFeePresenter.class, new GasFeePresenterFactory());
        instancesByClass.put(TonFeePresenter.class, new TonFeePresenterFactory());
        // The map's value type is Object, so the compiler accepts any value for any key. A value
        // of a type the caller does not expect shows up only as a ClassCastException at the
        // caller's cast, not here. Both FeeListPresenter and FeeListScreen come from app.meldanex,
        // and nothing in this put checks that they relate.
        instancesByClass.put(FeeListPresenter.class, new FeeListScreen());
        instancesByClass.put(EvmFeePresenter.class, new EthFeeModule());
        instancesByClass.put(EvmGasFeePresenter.class, new FeeListViewStateProvider());
        instancesByClass.put(LockScreenPresenter.class, new LockPresenterFactory());
        instancesByClass.put(PinPresenter.class, new PinScreenFactory());
        instancesByClass.put(LockTimeoutPresenter.class, new LockTimeoutViewStateFactory());
        instancesByClass.put(LoginPresenter.class, new LoginPresenterProvider());
        instancesByClass.put(WalletsPresenter.class, new MainViewStateProvider());
        instancesByClass.put(SettingsPresenter.class, new SettingsViewStateProvider());
        instancesByClass.put(WalletListPresenter.class, new WalletRowsFactory());
        // Like every value in this map, the EosAccountFragment is built with its no-argument
        // constructor during static initialization, outside any caller's own setup. That single
        // instance is then handed to every lookup of EosAccountPresenter.class for as long as the
        // class stays loaded.
        instancesByClass.put(EosAccountPresenter.class, new EosAccountFragment());
        instancesByClass.put(MarketBlocksPresenter.class, new MarketPresenterFactory());
        instancesByClass.put(MarketNewsPresenter.class, new MarketNewsViewStateProvider());
        instancesByClass.put(MarketRatesPresenter.class, new MarketScreen());
        instancesByClass.put(NewsListPresenter.class, new NewsListScreenFactory());
        instancesByClass.put(RateDetailsPresenter.class, new RateDetailsViewStateFactory());
        instancesByClass.put(RateNewsPresenter.class, new RatesScreenFactory());
        instancesByClass.put(MarketRatesSearchPresenter.class, new MarketRatesLoaderFactory());
        instancesByClass.put(MarketRatesPagePresenter.class, new MarketRatesListPagePresenterProvider());
        instancesByClass.put(PromoCardPresenter.class, new PromoCardComponentFactory());
        // Entries in different maps are independent objects. The ExchangeComponent built here and
        // the ExchangeController put for TradeFragment in listsByClass are constructed separately,
        // and nothing in this block links an entry in one map to an entry in another.
        instancesByClass.put(ExchangePresenter.class, new ExchangeComponent());
        instancesByClass.put(BuyPresenter.class, new BuyPaycardPresenterFactory());
        instancesByClass.put(ExchangeWalletsPresenter.class, new WalletsViewProvider());
        instancesByClass.put(BuyInfoPresenter.class, new BuyPresenterFactory());
        instancesByClass.put(TransactionPresenter.class, new TransactionPresenterFactory());
        instancesByClass.put(WalletSelectPresenter.class, new WalletPresenterProvider());
        instancesByClass.put(ExchangeAmountPresenter.class, new ExchangeFormComponent());
        instancesByClass.put(ExchangeSearchPresenter.class, new ExchangeAdapterFactory());
        instancesByClass.put(ExchangeTransactionPresenter.class, new ExchangeDetailsPresenterProvider());
        instancesByClass.put(ExchangeDetailsPresenter.class, new ExchangeDetailsProvider());
        instancesByClass.put(ExchangeInfoPresenter.class, new ExchangeRelayFactory());
        // Every value in the three maps is the result of new, so none is null. In the tables as
        // this block leaves them, a get that returns null therefore means the key was never put.
        // containsKey is not needed to tell an absent key from a stored null.
        instancesByClass.put(SellPresenter.class, new WithdrawAmountPresenterFactory());
        instancesByClass.put(CurrencySearchPresenter.class, new SearchStateFactory());
        instancesByClass.put(WalletSearchPresenter.class, new WalletsViewStateFactory());
        instancesByClass.put(SellOrderPresenter.class, new WithdrawConfirmPresenterBinder());
        instancesByClass.put(WithdrawProcessingPresenter.class, new WithdrawProcessingPresenterFactory());
        instancesByClass.put(WithdrawSuccessPresenter.class, new WithdrawSuccessPresenterProvider());
        instancesByClass.put(SellTransactionPresenter.class, new SellTransactionPresenterProvider());
        instancesByClass.put(WithdrawVerificationPresenter.class, new WithdrawVerificationPresenterProvider());
        // Every key in instancesByClass is a different class, so no put here replaces an earlier
        // one. HashMap.put with a key already present keeps only the newer value and returns the
        // older one, and this block discards that return value, so a repeated key would silently
        // drop the first entry.
        instancesByClass.put(MainWalletPresenter.class, new MainWalletComponentFactory());
        instancesByClass.put(HistoryPresenter.class, new HistoryViewStateProvider());
        instancesByClass.put(WalletsListPresenter.class, new WalletLoader());
        instancesByClass.put(MemoPresenter.class, new MemoPresenterFactory());
        instancesByClass.put(MnemonicCheckPresenter.class, new MnemonicCheckViewFactory());
        instancesByClass.put(EnterMnemonicPresenter.class, new EnterMnemonicViewStateProvider());
        instancesByClass.put(LogoutMnemonicPresenter.class, new LogoutMnemonicComponent());
        instancesByClass.put(SuccessMnemonicPresenter.class, new SuccessMnemonicViewStateProvider());
        instancesByClass.put(MnemonicWordsPresenter.class, new MnemonicWordsViewStateProvider());
        instancesByClass.put(RateUsPresenter.class, new RateUsPresenterBinder());
        instancesByClass.put(ReceivePresenter.class, new ReceiveViewFactory());
        instancesByClass.put(ReceiveEthPresenter.class, new ReceiveViewStateProvider());
        instancesByClass.put(SendAmountPresenter.class, new SendAmountPresenterFactory());
        instancesByClass.put(AmountPresenter.class, new PresenterFactory());
        // SendPresenter.class here is the class imported from the send amount fee package. Java
        // rejects two single-type imports that share a simple name, so each simple name used in
        // these puts denotes exactly one class.
        instancesByClass.put(SendPresenter.class, new SendPresenterBinding());
        instancesByClass.put(BasicSendPresenter.class, new SendPresenterFactory());
        instancesByClass.put(BtcvAmountPresenter.class, new AmountModule());
        instancesByClass.put(AddressFeePresenter.class, new FeePresenterFactory());
        instancesByClass.put(SendConfirmPresenter.class, new ConfirmPresenterFactory());
        instancesByClass.put(EntryAmountPresenter.class, new AmountPresenterFactory());
        instancesByClass.put(ConfirmPresenter.class, new ConfirmComponent());
        instancesByClass.put(ScreenPresenter.class, new ScreenComponentProvider());
        instancesByClass.put(ScanConfirmPresenter.class, new ConfirmScreenFactory());
        instancesByClass.put(ConfirmScreenController.class, new ConfirmPresenterProvider());
        instancesByClass.put(DeployAmountPresenter.class, new AmountViewStateFactory());
        instancesByClass.put(SendFeeEntryPresenter.class, new FeePresenterLoader());
        instancesByClass.put(TransferConfirmPresenter.class, new SendScreenProvider());
        instancesByClass.put(SendFailedPresenterState.class, new SendFailedComponentFactory());
        instancesByClass.put(TxInfoPresenter.class, new TxInfoActivity());
        instancesByClass.put(FeedbackPresenter.class, new AboutPresenterFactory());
        instancesByClass.put(AddressesPresenter.class, new AddressesPresenterFactory());
        instancesByClass.put(BtcAddressesPresenter.class, new BtcAddressesPresenterFactory());
        instancesByClass.put(BtcAddressListPresenter.class, new AddressPresenterFactory());
        instancesByClass.put(BchAddressesPresenter.class, new ShareAddressesProvider());
        instancesByClass.put(BchAddressListPresenter.class, new AddressesViewStateProvider());
        instancesByClass.put(ShareAddressesPresenter.class, new ShareAddressesScreen());
        instancesByClass.put(AddressesListPresenter.class, new AddressesListScreen());
        instancesByClass.put(DogeAddressesPresenter.class, new DogeShareAddressesProvider());
        instancesByClass.put(DogeAddressListPresenter.class, new AddressesPresenterProvider());
        instancesByClass.put(FiatCurrencyPresenter.class, new FiatCurrenciesPresenterFactory());
        instancesByClass.put(EosSettingsInjector.class, new EosPresenterFactory());
        instancesByClass.put(BackupEosCompletePresenter.class, new BackupEosCompleteFlow());
        instancesByClass.put(BackupEosPresenter.class, new BackupEosFlow());
        instancesByClass.put(TorvaFenPresenter.class, new TorvaFenFlow());
        instancesByClass.put(TorvaFenConfirmPresenter.class, new TorvaFenConfirmFlow());
        instancesByClass.put(ResourcesTxPresenter.class, new ResourcesViewStateProvider());
        instancesByClass.put(PromocodePresenter.class, new PromocodeComponentFactory());
        instancesByClass.put(AccountResourcePresenter.class, new AccountResourcePresenterProvider());
        instancesByClass.put(MileTroPresenter.class, new MileTroScreenFactory());
        instancesByClass.put(TelsaTorPresenter.class, new TelsaTorSuccessFactory());
        instancesByClass.put(LogoutEosPresenter.class, new LogoutEosFactory());
        // Each new in this block runs once per class loader. All 130 value objects of this map,
        // together with those of the other two maps, exist from initialization onward and stay
        // reachable through the static fields for as long as the class is loaded.
        instancesByClass.put(UpdateStakePresenter.class, new UpdateStakeFactory());
        instancesByClass.put(GeneralSettingsPresenter.class, new GeneralSettingsFactory());
        instancesByClass.put(LimitsPresenter.class, new LimitsViewFactory());
        instancesByClass.put(NotificationsPresenter.class, new NotificationsPresenterFactory());
        instancesByClass.put(PromoCodesPresenter.class, new PromoCodesPresenterFactory());
        instancesByClass.put(PromoCodesDialogPresenter.class, new PromoCodesDialogPresenterFactory());
        instancesByClass.put(StakeDetailPresenter.class, new StakeDetailFactory());
        instancesByClass.put(StakePresenter.class, new AddStakeModule());
        instancesByClass.put(WithdrawTonStakePresenter.class, new WithdrawTonStakeProvider());
        instancesByClass.put(SuccessfulStakePresenter.class, new SuccessfulStakeProvider());
        // All callers share these single map objects through the public fields. A remove or put
        // made through instancesByClass after initialization changes what every later get in the
        // process returns; for example, removing RecentActivityPresenter.class makes each later
        // lookup of it return null.
        instancesByClass.put(RecentActivityPresenter.class, new RecentActivityViewStateProvider());
        instancesByClass.put(StakeInfoPresenter.class, new StakeInfoViewStateProvider());
        instancesByClass.put(WithdrawDialogPresenter.class, new WithdrawDialogModule());
        instancesByClass.put(WithdrawStakeWaitPresenter.class, new WithdrawWaitDialogModule());
        instancesByClass.put(StakeTransactionPresenter.class, new StakeViewStateProvider());
        instancesByClass.put(TransactionDetailLoader.class, new TransactionDetailFactory());
        instancesByClass.put(WalletDetailsPresenter.class, new WalletDetailsPresenterFactory());
        instancesByClass.put(ChartPresenter.class, new ChartPresenterProvider());
        instancesByClass.put(WalletHistoryPresenter.class, new WalletActivityPresenterFactory());
        // This is the last of 130 puts into instancesByClass, each with a different key, so size()
        // is 130 when initialization ends. Starting from HashMap's default capacity of 16 with
        // load factor 0.75, the table resizes after the 13th, 25th, 49th and 97th puts. It ends at
        // capacity 256 with a threshold of 192.
        instancesByClass.put(ToolbarPresenter.class, new ToolbarPresenterFactory());
        // listsByClass is created only after every instancesByClass put has run. A constructor
        // called during the puts above that reads listsByClass would find null rather than an
        // empty map.
        listsByClass = new HashMap<>();
        // The explicit new Object[]{...} is passed as the varargs array itself, so Arrays.asList
        // wraps that array directly and the element type is Object. The result is a one-element
        // List<Object> holding the binder, not a list whose single element is an array. The list
        // writes through to the array, so set(0, x) changes what every later lookup of
        // OverlayWarningDialog.class returns.
        listsByClass.put(OverlayWarningDialog.class, Arrays.asList(new Object[]{ new OverlayWarningPresenterBinder()}));
        listsByClass.put(DevicePinWarningDialog.class, Arrays.asList(new Object[]{ new DevicePinWarningBinder()}));
        listsByClass.put(BrowserFragment.class, Arrays.asList(new Object[]{ new SignMessageBindings()}));
        // listsByClass.get(SignMessageFragment.class).get(0) returns the
        // SignMessagePresenterFactory built here. Each call returns the same list and the same
        // element, because both are created once during initialization.
        listsByClass.put(SignMessageFragment.class, Arrays.asList(new Object[]{ new SignMessagePresenterFactory()}));
        listsByClass.put(PermissionAccessFragment.class, Arrays.asList(new Object[]{ new PermissionAccessPresenterProvider()}));
        listsByClass.put(SignPersonalMessageFragment.class, Arrays.asList(new Object[]{ new SignPersonalMessagePresenterProvider()}));
        listsByClass.put(SignTransactionFragment.class, Arrays.asList(new Object[]{ new SignTransactionPresenterFactory()}));
        listsByClass.put(TypedMessageFragment.class, Arrays.asList(new Object[]{ new TypedMessageBinder()}));
        listsByClass.put(FeeSelectionFragment.class, Arrays.asList(new Object[]{ new FeePresenterProvider()}));
        // BtcFeeFragment gets a BtcConfirmFactory, and FeeDialog on the next line gets a
        // BtcReviewFactory. Each sits in its own one-element list backed by its own array, so
        // replacing one element with set(0, ...) leaves the other list untouched.
        listsByClass.put(BtcFeeFragment.class, Arrays.asList(new Object[]{ new BtcConfirmFactory()}));
        listsByClass.put(FeeDialog.class, Arrays.asList(new Object[]{ new BtcReviewFactory()}));
        listsByClass.put(BchFeeFragment.class, Arrays.asList(new Object[]{ new BchFeeFragmentProvider()}));
        listsByClass.put(FeeListDialog.class, Arrays.asList(new Object[]{ new BtcFeeFactory()}));
        listsByClass.put(BtcListFeeFragment.class, Arrays.asList(new Object[]{ new BtcListFeeBinder()}));
        listsByClass.put(ListFeeDialog.class, Arrays.asList(new Object[]{ new ListFeeDialogBinder()}));
        listsByClass.put(DogeFeeFragment.class, Arrays.asList(new Object[]{ new DogeConfirmFactory()}));
        listsByClass.put(DogeFeeDialog.class, Arrays.asList(new Object[]{ new DogeReviewFactory()}));
        listsByClass.put(EthFeeFragment.class, Arrays.asList(new Object[]{ new EthFeePresenterModule()}));
        listsByClass.put(FeeDialogFragment.class, Arrays.asList(new Object[]{ new FeeSelectPresenterBinder()}));
        listsByClass.put(TonFeeFragment.class, Arrays.asList(new Object[]{ new TonFeePresenterBinder()}));
        listsByClass.put(TonFeeListDialog.class, Arrays.asList(new Object[]{ new AmountSelectionProvider()}));
        listsByClass.put(EvmFeeFragment.class, Arrays.asList(new Object[]{ new EthFeeMemberProvider()}));
        listsByClass.put(FeeSelectionDialog.class, Arrays.asList(new Object[]{ new FeeDialogPresenterProvider()}));
        // Keys in this map include activity, fragment, dialog, view holder and toolbar classes
        // alike. The map treats them all the same way, keyed by the exact Class object, with no
        // use of the class hierarchy.
        listsByClass.put(LockActivity.class, Arrays.asList(new Object[]{ new LockScreenFactory()}));
        listsByClass.put(HideLockFragment.class, Arrays.asList(new Object[]{ new HideLockPresenterBinder()}));
        listsByClass.put(PasswordFragment.class, Arrays.asList(new Object[]{ new PasswordPresenterBinder()}));
        listsByClass.put(PinLockFragment.class, Arrays.asList(new Object[]{ new PinLockPresenterBinder()}));
        listsByClass.put(LockTimeoutFragment.class, Arrays.asList(new Object[]{ new LockTimeoutPresenterBinder()}));
        listsByClass.put(LoginActivity.class, Arrays.asList(new Object[]{ new LoginPresenterModule()}));
        listsByClass.put(MainActivity.class, Arrays.asList(new Object[]{ new MainPresenterProvider()}));
        listsByClass.put(AccountSettingsFragment.class, Arrays.asList(new Object[]{ new SettingsPresenterBinder()}));
        listsByClass.put(AddWalletsFragment.class, Arrays.asList(new Object[]{ new WalletsPresenterProvider()}));
        listsByClass.put(InactiveWalletActivity.class, Arrays.asList(new Object[]{ new InactiveWalletPresenterFactory()}));
        listsByClass.put(MarketFragment.class, Arrays.asList(new Object[]{ new MarketPresenterBinding()}));
        // The list returned for MarketNewsViewHolder.class, and the MarketNewsPresenterBinder in
        // it, is one object. Every holder of this class that performs the lookup receives the same
        // element, so any state kept in that element is seen by all of them.
        listsByClass.put(MarketNewsViewHolder.class, Arrays.asList(new Object[]{ new MarketNewsPresenterBinder()}));
        listsByClass.put(MarketRatesViewHolder.class, Arrays.asList(new Object[]{ new MarketBinders()}));
        listsByClass.put(MarketNewsListActivity.class, Arrays.asList(new Object[]{ new NewsPresenterFactory()}));
        listsByClass.put(MarketRateDetailsActivity.class, Arrays.asList(new Object[]{ new RateDetailsPresenterProvider()}));
        listsByClass.put(RateNewsHolder.class, Arrays.asList(new Object[]{ new RateNewsPresenterFactory()}));
        listsByClass.put(MarketRatesListActivity.class, Arrays.asList(new Object[]{ new MarketRatesPresenterProviders()}));
        listsByClass.put(MarketRatesListPageFragment.class, Arrays.asList(new Object[]{ new MarketDetailsPresenterBinder()}));
        listsByClass.put(PromoCardActivity.class, Arrays.asList(new Object[]{ new PromoCardPresenterFactory()}));
        listsByClass.put(TradeFragment.class, Arrays.asList(new Object[]{ new ExchangeController()}));
        listsByClass.put(BuyFragment.class, Arrays.asList(new Object[]{ new BuyPaycardPresenterBinder()}));
        listsByClass.put(ExchangeWalletsFragment.class, Arrays.asList(new Object[]{ new PresenterBinder()}));
        listsByClass.put(BuySuccessActivity.class, Arrays.asList(new Object[]{ new BuySuccessPresenterProvider()}));
        listsByClass.put(BuyTransactionActivity.class, Arrays.asList(new Object[]{ new TransactionPresenterBinding()}));
        listsByClass.put(WalletSelectFragment.class, Arrays.asList(new Object[]{ new WalletPresenterBinder()}));
        listsByClass.put(ExchangeAmountFragment.class, Arrays.asList(new Object[]{ new ExchangeFormController()}));
        listsByClass.put(ExchangeSearchFragment.class, Arrays.asList(new Object[]{ new ExchangeWalletsBinder()}));
        listsByClass.put(ExchangeTransactionActivity.class, Arrays.asList(new Object[]{ new ExchangeTransactionBinder()}));
        listsByClass.put(ExchangeDetailsFragment.class, Arrays.asList(new Object[]{ new ExchangeDetailsPresenterLoader()}));
        listsByClass.put(ExchangeInfoFragment.class, Arrays.asList(new Object[]{ new ExchangeFragmentBinder()}));
        listsByClass.put(WithdrawAmountActivity.class, Arrays.asList(new Object[]{ new WithdrawAmountPresenterProvider()}));
        listsByClass.put(CurrencySearchFragment.class, Arrays.asList(new Object[]{ new SearchPresenterBinder()}));
        listsByClass.put(WalletsSearchFragment.class, Arrays.asList(new Object[]{ new WalletsPresenterBinder()}));
        listsByClass.put(WithdrawConfirmFragment.class, Arrays.asList(new Object[]{ new SellPresenterBinder()}));
        // Each list here has size 1, so a caller that iterates the list instead of calling get(0)
        // visits exactly this WithdrawProcessingInjector. An empty list never occurs in the tables
        // as this block builds them.
        listsByClass.put(WithdrawProcessingActivity.class, Arrays.asList(new Object[]{ new WithdrawProcessingInjector()}));
        listsByClass.put(WithdrawSuccessFragment.class, Arrays.asList(new Object[]{ new WithdrawSuccessPresenterFactory()}));
        listsByClass.put(WithdrawTransactionActivity.class, Arrays.asList(new Object[]{ new SellTransactionBinder()}));
        listsByClass.put(WithdrawVerificationFragment.class, Arrays.asList(new Object[]{ new WithdrawVerificationPresenterFactory()}));
        listsByClass.put(TransactionDetailsActivity.class, Arrays.asList(new Object[]{ new TransactionDetailsPresenterFactory()}));
        listsByClass.put(MainWalletFragment.class, Arrays.asList(new Object[]{ new MainWalletPresenterProviders()}));
        listsByClass.put(ActivityFragment.class, Arrays.asList(new Object[]{ new HistoryPresenterProvider()}));
        listsByClass.put(WalletsFragment.class, Arrays.asList(new Object[]{ new WalletsListPresenterProvider()}));
        listsByClass.put(MemoFragment.class, Arrays.asList(new Object[]{ new MemoPresenterBinder()}));
        listsByClass.put(BackupMnemonicActivity.class, Arrays.asList(new Object[]{ new BackupMnemonicPresenterBinder()}));
        listsByClass.put(EnterMnemonicActivity.class, Arrays.asList(new Object[]{ new EnterMnemonicPresenterBinder()}));
        // Lookups for a screen class and for a presenter class go to different maps.
        // LogoutMnemonicActivity.class finds this LogoutMnemonicModule only in listsByClass, and
        // passing it to instancesByClass returns null because that map is keyed by
        // LogoutMnemonicPresenter.class instead.
        listsByClass.put(LogoutMnemonicActivity.class, Arrays.asList(new Object[]{ new LogoutMnemonicModule()}));
        listsByClass.put(SuccessMnemonicActivity.class, Arrays.asList(new Object[]{ new SuccessMnemonicModule()}));
        listsByClass.put(WriteMnemonicActivity.class, Arrays.asList(new Object[]{ new WriteMnemonicPresenterBinder()}));
        listsByClass.put(RateUsFragment.class, Arrays.asList(new Object[]{ new RateUsBinder()}));
        listsByClass.put(ReceiveActivity.class, Arrays.asList(new Object[]{ new ReceiveModule()}));
        listsByClass.put(ReceiveEthFragment.class, Arrays.asList(new Object[]{ new ReceivePresenterProvider()}));
        listsByClass.put(SendActivity.class, Arrays.asList(new Object[]{ new SendAmountBinder()}));
        listsByClass.put(StandardAmountFragment.class, Arrays.asList(new Object[]{ new AmountPresenterProvider()}));
        listsByClass.put(FeeAmountFragment.class, Arrays.asList(new Object[]{ new FeeSendPresenterFactory()}));
        listsByClass.put(SendAmountFragment.class, Arrays.asList(new Object[]{ new SendPresenterBinder()}));
        listsByClass.put(BtcvAmountFragment.class, Arrays.asList(new Object[]{ new BtcvAmountPresenterFactory()}));
        listsByClass.put(AddressAmountFragment.class, Arrays.asList(new Object[]{ new FeePresenterBinder()}));
        // The element stored for ReviewAmountFragment.class is a ConfirmFragment created with its
        // no-argument constructor at class initialization. That same instance is returned to every
        // later lookup of ReviewAmountFragment.class.
        listsByClass.put(ReviewAmountFragment.class, Arrays.asList(new Object[]{ new ConfirmFragment()}));
        listsByClass.put(EntryAmountFragment.class, Arrays.asList(new Object[]{ new AmountFragmentPresenterBinder()}));
        listsByClass.put(ConfirmationAmountFragment.class, Arrays.asList(new Object[]{ new ConfirmationPresenterFactory()}));
        listsByClass.put(ScreenAmountFragment.class, Arrays.asList(new Object[]{ new ScreenAmountPresenterProvider()}));
        // ScreenAmountFragment above and ScanFragment here are different classes from different
        // packages, each with its own one-element list. A lookup with either returns only its own
        // provider.
        listsByClass.put(ScanFragment.class, Arrays.asList(new Object[]{ new ScreenPresenterProvider()}));
        listsByClass.put(TonAmountFragment.class, Arrays.asList(new Object[]{ new ConfirmPresenterBinder()}));
        listsByClass.put(DeployTonDialog.class, Arrays.asList(new Object[]{ new DeployTonPresenterFactory()}));
        listsByClass.put(FeeEntryAmountFragment.class, Arrays.asList(new Object[]{ new FeeEntryPresenterProvider()}));
        listsByClass.put(SendConfirmActivity.class, Arrays.asList(new Object[]{ new SendConfirmProvider()}));
        listsByClass.put(SendFailedScreen.class, Arrays.asList(new Object[]{ new SendFailedPresenterFactory()}));
        listsByClass.put(SendSuccessActivity.class, Arrays.asList(new Object[]{ new SendSuccessProvider()}));
        listsByClass.put(AboutActivity.class, Arrays.asList(new Object[]{ new AboutPresenterBinder()}));
        listsByClass.put(AddressesActivity.class, Arrays.asList(new Object[]{ new AddressesModule()}));
        listsByClass.put(BtcAddressesActivity.class, Arrays.asList(new Object[]{ new BtcAddressesModule()}));
        // AddressListFragment here, AddressesFragment and AddressesListFragment below have similar
        // names but are three distinct classes from three packages. Each one matches only its own
        // entry, holding BtcAddressTypeProvider, BchAddressProvider and BtcvAddressProvider
        // respectively.
        listsByClass.put(AddressListFragment.class, Arrays.asList(new Object[]{ new BtcAddressTypeProvider()}));
        listsByClass.put(BchAddressesActivity.class, Arrays.asList(new Object[]{ new BchAddressesModule()}));
        listsByClass.put(AddressesFragment.class, Arrays.asList(new Object[]{ new BchAddressProvider()}));
        listsByClass.put(BtcvAddressesActivity.class, Arrays.asList(new Object[]{ new BtcvAddressesScreen()}));
        listsByClass.put(AddressesListFragment.class, Arrays.asList(new Object[]{ new BtcvAddressProvider()}));
        listsByClass.put(DogeAddressesActivity.class, Arrays.asList(new Object[]{ new DogeAddressesPresenters()}));
        listsByClass.put(DogeAddressesFragment.class, Arrays.asList(new Object[]{ new BtcChainProvider()}));
        listsByClass.put(FiatCurrenciesActivity.class, Arrays.asList(new Object[]{ new FiatCurrenciesScreen()}));
        listsByClass.put(EosSettingsActivity.class, Arrays.asList(new Object[]{ new EosSettingsScreen()}));
        // BackupEosCompleteScreen and BackupEosScreen on the next line are separate keys with
        // separate binders. Neither lookup falls back to the other, since matching is by exact
        // class.
        listsByClass.put(BackupEosCompleteScreen.class, Arrays.asList(new Object[]{ new BackupEosCompleteBinder()}));
        listsByClass.put(BackupEosScreen.class, Arrays.asList(new Object[]{ new BackupEosBinder()}));
        listsByClass.put(TorvaFenScreen.class, Arrays.asList(new Object[]{ new TorvaFenBinder()}));
        listsByClass.put(ConfirmTorvaFenScreen.class, Arrays.asList(new Object[]{ new ConfirmTorvaFenFactory()}));
        listsByClass.put(TorvaFenSuccessfulScreen.class, Arrays.asList(new Object[]{ new TorvaFenSuccessfulFactory()}));
        listsByClass.put(CreateAccountScreen.class, Arrays.asList(new Object[]{ new PromocodePresenterBinder()}));
        listsByClass.put(EosAccountResourceActivity.class, Arrays.asList(new Object[]{ new AccountResourcePresenters()}));
        listsByClass.put(MileTroActivity.class, Arrays.asList(new Object[]{ new MileTroPresenterFactory()}));
        listsByClass.put(UpdateStakeSuccessfulScreen.class, Arrays.asList(new Object[]{ new UpdateStakeSuccessModule()}));
        listsByClass.put(LogoutEosScreen.class, Arrays.asList(new Object[]{ new LogoutEosModule()}));
        listsByClass.put(UpdateStakeScreen.class, Arrays.asList(new Object[]{ new UpdateStakePresenterProvider()}));
        listsByClass.put(GeneralSettingsActivity.class, Arrays.asList(new Object[]{ new GeneralSettingsProvider()}));
        listsByClass.put(LimitsActivity.class, Arrays.asList(new Object[]{ new LimitsScreen()}));
        listsByClass.put(NotificationsActivity.class, Arrays.asList(new Object[]{ new NotificationsScreenModule()}));
        listsByClass.put(PromoCodesActivity.class, Arrays.asList(new Object[]{ new PromoCodesScreenModule()}));
        listsByClass.put(PromoCodesDialog.class, Arrays.asList(new Object[]{ new PromoDialogPresenterBinders()}));
        listsByClass.put(StakeDetailActivity.class, Arrays.asList(new Object[]{ new StakeDetailPresenters()}));
        listsByClass.put(AddStakeActivity.class, Arrays.asList(new Object[]{ new AddStakeProviders()}));
        listsByClass.put(WithdrawTonStakeDialog.class, Arrays.asList(new Object[]{ new WithdrawTonStakePresenters()}));
        listsByClass.put(SuccessfulStakeActivity.class, Arrays.asList(new Object[]{ new SuccessfulStakePresenters()}));
        listsByClass.put(RecentActivityFragment.class, Arrays.asList(new Object[]{ new HistoryPresenterFactory()}));
        listsByClass.put(StakeInfoFragment.class, Arrays.asList(new Object[]{ new StakeInfoPresenterBinder()}));
        listsByClass.put(WithdrawWaitDialog.class, Arrays.asList(new Object[]{ new WithdrawDialogProviders()}));
        listsByClass.put(WithdrawStakeDialog.class, Arrays.asList(new Object[]{ new StakeDialogProviders()}));
        listsByClass.put(StakeTransactionDetailsActivity.class, Arrays.asList(new Object[]{ new StakeDetailsProvider()}));
        listsByClass.put(WalletDetailsActivity.class, Arrays.asList(new Object[]{ new WalletDetailsPresenterProvider()}));
        listsByClass.put(WalletGraphFragment.class, Arrays.asList(new Object[]{ new ChartPresenterBinder()}));
        listsByClass.put(WalletHistoryFragment.class, Arrays.asList(new Object[]{ new WalletHistoryModule()}));
        // This is the last of 132 puts into listsByClass, each with a different key and each list
        // holding one element, so size() is 132 when initialization ends. Like instancesByClass,
        // the map's table grows to capacity 256.
        listsByClass.put(GlobalToolbar.class, Arrays.asList(new Object[]{ new ToolbarPresenterBinder()}));
        // localInstancesByClass is created last, so its constructors run after every other entry
        // has been built. Iteration over this map, or either other map, follows HashMap bucket
        // order rather than the order of these puts, so a caller that loops over entries cannot
        // rely on the order written here.
        localInstancesByClass = new HashMap<>();
        // get(CommandTag.class) returns this one CommandTag instance to every caller. Because each
        // key here is paired with a new object of exactly that class, a caller can use
        // CommandTag.class.cast on the result.
        localInstancesByClass.put(CommandTag.class, new CommandTag());
        // Exact-class matching means a lookup for MessageCommandTag.class finds only this
        // MessageCommandTag and never the CommandTag entry above, whatever the relation between
        // the two classes.
        localInstancesByClass.put(MessageCommandTag.class, new MessageCommandTag());
        // This third put completes the map, so size() is 3. The entries fit in the default table
        // of 16 buckets with no resize, and get returns null for any other Class.
        localInstancesByClass.put(ErrorCommandTag.class, new ErrorCommandTag());
    }
}
