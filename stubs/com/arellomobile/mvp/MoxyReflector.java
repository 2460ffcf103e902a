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
    private static final Map<String, String> BINDERS = new HashMap<>();
    private static final Map<String, String> VIEW_STATES = new HashMap<>();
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
        BINDERS.put("com.dordeza.android.presentation.screens.send.failed.SendFailedScreen", "app.send.presenter.SendFailedPresenterFactory");
        VIEW_STATES.put("app.send.presenter.SendFailedPresenterState", "app.send.presenter.SendFailedComponentFactory");
        BINDERS.put("com.dordeza.android.presentation.screens.send.amount.SendActivity", "app.send.amount.SendAmountBinder");
        VIEW_STATES.put("app.send.amount.SendAmountPresenter", "app.send.amount.SendAmountPresenterFactory");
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
    }

    public MoxyReflector() {
    }

    private static Object create(String className) {
        if (className == null) {
            return null;
        }
        try {
            return Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    public static Object getViewState(Class<?> presenterClass) {
        Object provider = create(VIEW_STATES.get(presenterClass.getName()));
        return provider == null ? null : ((ViewStateProvider) provider).getViewState();
    }

    public static List<Object> getPresenterBinders(Class<?> delegated) {
        Object binder = create(BINDERS.get(delegated.getName()));
        return binder == null ? null : Collections.singletonList(binder);
    }

    /** One instance of each view-command strategy class (they hold no state). */
    public static synchronized Object getStrategy(Class<?> strategyClass) {
        Object strategy = STRATEGIES.get(strategyClass);
        if (strategy == null) {
            strategy = create(strategyClass.getName());
            STRATEGIES.put(strategyClass, strategy);
        }
        return strategy;
    }
}
