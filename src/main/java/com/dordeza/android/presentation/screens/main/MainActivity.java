package com.dordeza.android.presentation.screens.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.analytics.AppExtensionsKt;
import app.base.BaseActivity;
import app.main.core.MainView;
import app.main.core.WalletsPresenter;
import app.wallet.model2.PromoCard;
import app.wallet.model3.Coin;
import app.wallet.model3.InactiveWallet;
import app.wallet.stake.Stake;

import com.dordeza.android.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The main screen: the wallet home (total balance, the wallet list and activity pages) under the bottom tabs (wallet, market, trade, account). The
 * market tab's fragment is kept and hidden, the trade and account tabs' fragments lie over the wallet
 * list until another tab is chosen. Its presenter (WalletsPresenter, through Moxy) sends it to the
 * wallet, send, receive, stake and promo screens.
 */
public final class MainActivity extends BaseActivity implements MainView, app.account.settings.AccountSettingsFragment.AccountSettingsListener,
        app.wallet.list.WalletsFragment.WalletsListener, app.exchange.trade.ExchangeView, app.exchange.trade.MainTradeListener,
        com.dordeza.android.presentation.screens.main.wallet.MainWalletFragment.WalletNavigationListener, app.activity.list.ui.ActivityFragment.ActivityFragmentListener,
        app.buy.currencies.ExchangeWalletsFragment.CloseListener, app.backup.tutorial.BackupTutorialFragment.BackupTutorialListener,
        app.buycrypto.wallets.ExchangeWalletsFragment.Host, app.exchange.ui.ExchangeWalletsFragment.ExchangeWalletsHost {

    public WalletsPresenter presenter;
    /** The trade tab opens on this page, with this wallet; both are reset after each tab change. */
    public app.exchange.trade.TradeFragment.TradeTab tradeMode = app.exchange.trade.TradeFragment.TradeTab.EXCHANGE;
    public Coin selectedWallet;
    private final HashMap<Integer, View> viewCache = new HashMap<>();

    @Override
    public int getLayoutResource() {
        return R.layout.activity_main;
    }

    public View findViewCached(int id) {
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onSetupContent(Bundle bundle) {
        BottomNavigationView tabs = (BottomNavigationView) findViewCached(R.id.bottom_tabs_main);
        tabs.setOnNavigationItemSelectedListener(new app.main.core.MainNavigationListener(this));
        // once the back stack has settled (a tab change pops one page before adding the next): the selected tab's page
        // that left it (the trade form after an exchange or a cancel, or back) leaves the wallet tab selected
        getSupportFragmentManager().addOnBackStackChangedListener(() -> tabs.post(() -> {
            String page = tabs.getSelectedItemId() == R.id.navigation_trade ? "MainTradeFragment" : tabs.getSelectedItemId() == R.id.navigation_account ? "AccountFragment" : null;
            if (page != null && getSupportFragmentManager().findFragmentByTag(page) == null) tabs.getMenu().findItem(R.id.navigation_wallet).setChecked(true);
        }));
        if (bundle == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container_main,
                    new com.dordeza.android.presentation.screens.main.wallet.MainWalletFragment(), "MainWalletFragment").commit();
        }
        presenter.syncWallets();
    }

    /** After the PIN, the link that LoginActivity.processIntent made of a push's or the widget's extras: an exchange or buy
     *  status opens the wallet tab's activity page, a widget row that wallet's screen (by its short name). */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        android.net.Uri link = getIntent().getData();
        if (requestCode != 8529 || resultCode != RESULT_OK || link == null) return;
        getIntent().setData(null);
        if ("exchange".equals(link.getHost())) ((androidx.viewpager.widget.ViewPager) findViewById(R.id.pager_wallets)).setCurrentItem(1);
        String wallet = "widget".equals(link.getHost()) ? link.getQueryParameter("wallet") : null;
        if (wallet != null) presenter.addDisposable(AppExtensionsKt.observeOnMainSingle(presenter.getAllWalletsUseCase.getWallets(true, false).firstOrError()
                .map(wallets -> new app.wallet.model2.Optional<>(wallets.stream().filter(it -> wallet.equals(it.getShortName())).findFirst().orElse(null))))
                .subscribe(new app.main.core.WalletCardOpenConsumer<>(presenter), Throwable::printStackTrace));
    }

    /** Adds the tab's fragment over the wallet list, unless it is there already. */
    public static void showFragmentOnce(MainActivity activity, Fragment fragment, String tag) {
        FragmentManager manager = activity.getSupportFragmentManager();
        if (manager.findFragmentByTag(tag) != null) return;
        activity.removeTabFragments();
        manager.beginTransaction().add(R.id.container_main, fragment, tag).addToBackStack(tag).commit();
    }

    public void removeTabFragments() {
        FragmentManager manager = getSupportFragmentManager();
        for (String tag : new String[]{"AccountFragment", "MainTradeFragment"}) {
            Fragment fragment = manager.findFragmentByTag(tag);
            if (fragment != null) manager.popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    private void openTradeTab(app.exchange.trade.TradeFragment.TradeTab page, Coin wallet) {
        BottomNavigationView tabs = (BottomNavigationView) findViewCached(R.id.bottom_tabs_main);
        tabs.setSelectedItemId(R.id.navigation_wallet);
        tradeMode = page;
        selectedWallet = wallet;
        tabs.setSelectedItemId(R.id.navigation_trade);
    }

    private Intent walletIntent(String screen, String key, Coin wallet) {
        Intent intent = new Intent().setClassName(this, screen);
        AppExtensionsKt.putBaseWallet(intent, key, wallet);
        return intent;
    }

    /** Until their screens build: a tab's or dialog's fragment, by its class name. */
    private void open(String fragment, String tag) {
        showFragmentOnce(this, getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), fragment), tag);
    }

    // --- MainView

    @Override
    public void showAddWalletsView(Function1<? super List<? extends Coin>, Unit> handler) {
        if (getSupportFragmentManager().findFragmentByTag("AddWalletsFragment") != null) return;
        app.filter.AddWalletsFragment fragment = new app.filter.AddWalletsFragment();
        fragment.pendingWalletsCallback = handler;
        getSupportFragmentManager().beginTransaction().add(R.id.container_main, fragment, "AddWalletsFragment").addToBackStack("AddWalletsFragment").commit();
    }

    @Override
    public void showBuyView(Coin wallet) {
        openTradeTab(app.exchange.trade.TradeFragment.TradeTab.BUY, wallet);
    }

    @Override
    public void showExchangeView(Coin wallet) {
        openTradeTab(app.exchange.trade.TradeFragment.TradeTab.EXCHANGE, wallet);
    }

    @Override
    public void showInactiveEosView(InactiveWallet eosState) {
        startActivity(walletIntent("com.dordeza.android.presentation.screens.main.inactiveWallet.InactiveWalletActivity", "inactive_wallet", eosState));
    }

    @Override
    public void showPromoCardView(PromoCard promoCard) {
        startActivity(new Intent().setClassName(this, "com.dordeza.android.presentation.screens.main.promo.PromoCardActivity").putExtra("promo_card", promoCard));
    }

    @Override
    public void showReceiveView(Coin wallet) {
        startActivity(walletIntent("com.dordeza.android.presentation.screens.receive.ReceiveActivity", "wallet", wallet));
    }

    @Override
    public void showRateUs() {
        open("app.rateus.RateUsFragment", "RateUsFragment");
    }

    @Override
    public void showSendView(Coin wallet) {
        startActivity(walletIntent("com.dordeza.android.presentation.screens.send.amount.SendActivity", "wallet", wallet));
    }

    @Override
    public void showStakeView(Stake stake, Coin wallet) {
        startActivity(walletIntent("com.dordeza.android.presentation.screens.stake.StakeDetailActivity", "args_wallet", wallet).putExtra("args_stake", stake));
    }

    @Override
    public void showWalletView(Coin wallet) {
        startActivity(walletIntent("com.dordeza.android.presentation.screens.wallet.WalletDetailsActivity", "wallet", wallet));
    }

    @Override
    public void showWhatIsNewView() {
        open("app.whatsnew.WhatIsNewPageFragment", "WhatIsNewFragment");
    }

    // --- the wallet list's actions, for the default wallet

    /** Receive and send take the default wallet or, with none, the add-wallets screen and then the first wallet added. */
    public void onReceiveRequested() {
        presenter.addDisposable(AppExtensionsKt.observeOnMainSingle(presenter.getDefaultWallet())
                .subscribe(new app.main.core.DefaultWalletConsumer<>(presenter), Throwable::printStackTrace));
    }

    public void onSendRequested() {
        presenter.addDisposable(AppExtensionsKt.observeOnMainSingle(presenter.getDefaultWallet())
                .subscribe(new app.main.core.SecondaryWalletConsumer<>(presenter), Throwable::printStackTrace));
    }

    public void onExchangeRequested() {
        addDefaultWalletAction(2);
    }

    public void onBuyRequested() {
        addDefaultWalletAction(3);
    }

    private void addDefaultWalletAction(int action) {
        presenter.addDisposable(AppExtensionsKt.observeOnMainSingle(presenter.getDefaultWallet()).subscribe(wallet -> {
            Coin coin = wallet.value;
            if (action == 2) showExchangeView(coin);
            else if (action == 3) showBuyView(coin);
            else showWalletView(coin);
        }, Throwable::printStackTrace));
    }

    /** The wallet list pulled down (SwipeRefreshListener): a sync, as the list's refresh asks. */
    public void onAddWalletRequested() {
        refresh();
    }

    /** Add-wallets; an EOS wallet switched on there (added without an account, inactive) opens its account sheet. */
    private void openAddWallets() {
        showAddWalletsView(wallets -> {
            new app.main.core.WalletUpdateConsumer<>(presenter).accept(new app.wallet.model2.Optional<>((InactiveWallet)
                    wallets.stream().filter(it -> it instanceof InactiveWallet).findFirst().orElse(null)));
            return Unit.INSTANCE;
        });
    }

    public void onBackupRequested() {
        // the phrase is written down first; its screen then asks words of it back (BackupMnemonicActivity)
        startActivity(com.dordeza.android.presentation.screens.mnemonic.writedown.WriteMnemonicActivity.newBackupIntent(this));
    }

    /** The main wallet screen's backup tutorial (its presenter asks for it while the phrase wants a backup), over the main screen. */
    public void onBalanceDetailsRequested() {
        showFragmentOnce(this, new app.backup.tutorial.BackupTutorialFragment(), "BackupTutorialFragment");
    }

    @Override
    public void onSkipClicked() {
        closeBackupTutorial();
    }

    @Override
    public void onBackupClicked() {
        closeBackupTutorial();
        onBackupRequested();
    }

    private void closeBackupTutorial() {
        Fragment tutorial = getSupportFragmentManager().findFragmentByTag("BackupTutorialFragment");
        if (tutorial != null) getSupportFragmentManager().popBackStack("BackupTutorialFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    /** The activity page's buy button. */
    @Override
    public void onBuyCryptoClicked() {
        onBuyRequested();
    }

    /** Back, while the wallet tab's list shows an opened group (no page over it), returns to the flat list as the group's back button does. */
    @Override
    public void onBackPressed() {
        Fragment home = getSupportFragmentManager().getBackStackEntryCount() == 0 && ((BottomNavigationView) findViewCached(R.id.bottom_tabs_main))
                .getSelectedItemId() == R.id.navigation_wallet ? getSupportFragmentManager().findFragmentByTag("MainWalletFragment") : null;
        Fragment list = home == null ? null : com.dordeza.android.presentation.screens.main.wallet.MainWalletFragment.getPagerAdapter(
                (com.dordeza.android.presentation.screens.main.wallet.MainWalletFragment) home).getFragment(0);
        app.wallet.list.WalletsPresenter wallets = list instanceof app.wallet.list.WalletsFragment ? ((app.wallet.list.WalletsFragment) list).presenter : null;
        if (wallets != null && wallets.listMode instanceof app.wallet.group.Grouping.Subgroup) {
            wallets.displayItems(wallets.items, wallets.listMode = app.wallet.group.Grouping.Flat.INSTANCE, true);
        } else {
            super.onBackPressed();
        }
    }

    // --- the wallet list's (WalletsFragment's) cards and buttons

    @Override
    public void onAddWalletsClicked() {
        openAddWallets();
    }

    @Override
    public void refresh() {
        presenter.syncWallets();
    }

    @Override
    public void onWalletOpened(String walletId) {
        presenter.addDisposable(AppExtensionsKt.observeOnMainSingle(presenter.getStakeUseCase.loadWallets(walletId))
                .subscribe(new app.main.core.WalletCardOpenConsumer<>(presenter), Throwable::printStackTrace));
    }

    @Override
    public void onPromoOpened(String promoId) {
        presenter.addDisposable(AppExtensionsKt.observeOnMainSingle(presenter.walletCacheUseCase.promoGateway.observePromos().firstOrError()
                .map(cards -> new app.wallet.model2.Optional<>(cards.stream().filter(card -> card.id.equals(promoId)).findFirst().orElse(null))))
                .subscribe(new app.main.core.ProfileConsumer<>(presenter), Throwable::printStackTrace));
    }

    @Override
    public void onStakeSelected(String stakeId, String walletId) {
        io.reactivex.Single<app.wallet.model2.Optional<Stake>> stake = ((app.di.AppComponent) com.dordeza.android.App.getAppComponent())
                .provideNonceUseCase().loadStakes().firstOrError()
                .map(stakes -> new app.wallet.model2.Optional<>(stakes.stream().filter(it -> (it.stakeName + it.parentWalletId).equals(stakeId)).findFirst().orElse(null)));
        presenter.addDisposable(AppExtensionsKt.observeOnMainSingle(io.reactivex.Single.zip(stake, presenter.getAllWalletsUseCase.getWallets(true, false).firstOrError().map(wallets -> new app.wallet.model2.Optional<Coin>(
                        wallets.stream().filter(it -> it instanceof app.wallet.model3.TonWallet && ((app.wallet.model3.TonWallet) it).address.equals(walletId)).findFirst().orElse(null))),
                        new app.main.core.StakeWalletPairer<>())).subscribe(new app.main.core.StakeWalletConsumer<>(presenter), Throwable::printStackTrace));
    }

    @Override
    public void showEditMode() {
        openAddWallets();
    }

    @Override
    public void showMoveMode() {
    }

    // --- the account tab's support and DApp browser items

    @Override
    public void onSupportClicked() {
        app.transfer.SupportEmailIntentUseCase support = new app.transfer.SupportEmailIntentUseCase(
                ((app.di.AppComponent) com.dordeza.android.App.getAppComponent()).userIdSource.get(), this);
        presenter.addDisposable(AppExtensionsKt.observeOnMainSingle(support.createSupportEmail(""))
                .subscribe(this::startActivity, Throwable::printStackTrace));
    }

    @Override
    public void onDappBrowserClicked() {
        getSupportFragmentManager().beginTransaction().add(R.id.container_main,
                app.browser.BrowserFragment.Companion.newInstance("", true), "BrowserFragment").addToBackStack("BrowserFragment").commit();
    }

    // --- the market and trade tabs' host (MarketFragment's rates, news and "more to explore" items)

    @Override
    public void showRate(app.market.model2.MarketRate rate) {
        startActivity(new Intent().setClassName(this, "com.dordeza.android.presentation.screens.main.market.rates.details.MarketRateDetailsActivity").putExtra("market_rate", rate));
    }

    /** The market tab's "see all" of its rates: the rates list. */
    @Override
    public void hideProgress() {
        startActivity(new Intent().setClassName(this, "com.dordeza.android.presentation.screens.main.market.rates.list.MarketRatesListActivity"));
    }

    /** A news item's or the support item's page, or a link of the trade tab's exchange form (showTitle), in the browser. */
    @Override
    public void showMessage(String url) {
        startActivity(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(url)));
    }

    /** The market tab's DApp browser item. */
    @Override
    public void showEmptyState() {
        onDappBrowserClicked();
    }

    /** The height of the bottom tabs, which the trade tab keeps its button above. */
    @Override
    public int getSelectedTab() {
        return findViewCached(R.id.bottom_tabs_main).getHeight();
    }

    // the trade pages' wallet lists open over the main screen; their other lists and dialogs are their own

    @Override
    public void showProgress() {
    }

    @Override
    public void showWallets(List<? extends app.exchange.model.WalletListItem> listItems, r0.s.b.l<? super Coin, Unit> listener) {
        showExchangeWallets(listItems, app.exchange.model.WalletRole.WALLET_FROM, listener);
    }

    /** The exchange form's wallet lists (app.exchange.ui), for the side that the user changes; the wallet chosen goes to the form. */
    @Override
    public void showFromWallets(List<? extends app.exchange.model.WalletListItem> wallets, Function1<? super Coin, Unit> listener) {
        showExchangeWallets(wallets, app.exchange.model.WalletRole.WALLET_FROM, coin -> {
            listener.invoke(coin);
            return Unit.INSTANCE;
        });
    }

    @Override
    public void showToWallets(List<? extends app.exchange.model.WalletListItem> wallets, Function1<? super Coin, Unit> listener) {
        showExchangeWallets(wallets, app.exchange.model.WalletRole.WALLET_TO, coin -> {
            listener.invoke(coin);
            return Unit.INSTANCE;
        });
    }

    private void showExchangeWallets(List<? extends app.exchange.model.WalletListItem> wallets, app.exchange.model.WalletRole role, r0.s.b.l<? super Coin, Unit> listener) {
        app.exchange.ui.ExchangeWalletsFragment fragment = new app.exchange.ui.ExchangeWalletsFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelableArrayList("exchange_wallets", new java.util.ArrayList<>(wallets));
        arguments.putSerializable(app.exchange.ui.ExchangeWalletsFragment.SELECTION_TYPE, role);
        fragment.setArguments(arguments);
        fragment.onWalletChosen = listener;
        getSupportFragmentManager().beginTransaction().add(R.id.container_main, fragment, "ExchangeWallets").addToBackStack("ExchangeWallets").commit();
    }

    @Override
    public void onSelectionDone() {
        getSupportFragmentManager().popBackStack("ExchangeWallets", FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    @Override
    public void showNetworks(List<? extends app.exchange.model.WalletListItem> listItems, r0.s.b.l<? super Coin, Unit> listener) {
    }

    @Override
    public void showAddressError(String addresses) {
    }

    /** The buy form's wallet list (app.buycrypto.wallets) over the screen; the wallet chosen goes to the listener. */
    @Override
    public void showCurrencies(List<? extends app.buy.model.ListItem> list, r0.s.b.l<? super Coin, Unit> listener) {
        app.buycrypto.wallets.ExchangeWalletsFragment fragment = new app.buycrypto.wallets.ExchangeWalletsFragment();
        Bundle arguments = new Bundle();
        new app.buycrypto.wallets.WalletsArgumentsWriter(new java.util.ArrayList<>(list)).invoke(arguments);
        fragment.setArguments(arguments);
        fragment.walletCallback = coin -> {
            listener.invoke(coin);
            return Unit.INSTANCE;
        };
        getSupportFragmentManager().beginTransaction().add(R.id.container_main, fragment, "WalletsPicker").addToBackStack("WalletsPicker").commit();
    }

    /** The wallet list closes (a wallet was chosen). */
    @Override
    public void dismissSearch() {
        getSupportFragmentManager().popBackStack("WalletsPicker", FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    @Override
    public void showExchangeRates(List<app.buy.model.Currency2> items, String address, r0.s.b.l<? super app.buy.model2.BuyLimits, Unit> listener) {
    }

    // --- the trade tab's buy form (BuyFragment): its fiat currency list and the provider's payment page

    @Override
    public void showCurrencies(List<app.buy.model.Currency2> currencies, String walletName, Function1<? super app.buy.model2.BuyLimits, Unit> listener) {
        app.buy.currencies.ExchangeWalletsFragment list = new app.buy.currencies.ExchangeWalletsFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelableArrayList("currencies", new java.util.ArrayList<>(currencies));
        arguments.putString("wallet", walletName);
        list.setArguments(arguments);
        list.currencySelectedCallback = listener;
        getSupportFragmentManager().beginTransaction().add(R.id.container_main, list, "BuyCurrencies").addToBackStack("BuyCurrencies").commit();
    }

    /** The buy form's wallet picker: the buy form's wallet list (as showCurrencies above shows it). */
    @Override
    public void showNetworks(List<? extends app.buy.model.ListItem> items, Function1<? super Coin, Unit> listener) {
        showCurrencies(items, coin -> {
            listener.invoke(coin);
            return Unit.INSTANCE;
        });
    }

    /** The currency list closes once a currency is chosen. */
    @Override
    public void onClose() {
        getSupportFragmentManager().popBackStack("BuyCurrencies", FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    /** The order's payment page in the browser: the purchase done when it returns to the app's site; closed, the form is reset. */
    @Override
    public void showConfirmDialog(String redirectData, kotlin.jvm.functions.Function0<Unit> onPurchased, kotlin.jvm.functions.Function0<Unit> onReset) {
        FragmentManager manager = getSupportFragmentManager();
        if (manager.findFragmentByTag("BrowserFragment") != null) return;
        app.browser.BrowserFragment browser = app.browser.BrowserFragment.Companion.newInstance(redirectData, false);
        // the provider sends the user back to the app's site once the card is charged: the purchase is done
        browser.setUrlInterceptor(url -> {
            if (!getString(R.string.site_url).equals(url)) return false;
            onPurchased.invoke();
            return true;
        });
        manager.beginTransaction().add(R.id.container_main, browser, "BrowserFragment").addToBackStack("BrowserFragment").commit();
        manager.addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                if (manager.findFragmentByTag("BrowserFragment") == null) {
                    manager.removeOnBackStackChangedListener(this);
                    onReset.invoke();
                }
            }
        });
    }
}
