/*
 * Implements AmountView by fanning out each call. Every call wraps its arguments in a command
 * object and hands that command to y.beforeApply. It then calls the same method with the same
 * arguments on every view in the set z, and finally hands the command to y.afterApply. Each nested
 * command class keeps its arguments in final fields b and c and passes the method name and a Moxy
 * strategy class to its b_2 superclass. Its a(view) casts the view to AmountView and repeats the
 * call, and when z is null or empty a call stops after beforeApply.
 */
package app.wallet.sell;

import app.wallet.model.Currency2;
import app.wallet.model.Wallet;
import app.wallet.model3.Coin;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import java.math.BigDecimal;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Reads two fields inherited from b.c.a.l.a: y, which receives each command through beforeApply
 * and afterApply, and z, the set of AmountView instances that every call is forwarded to.
 */
public class AmountViewState extends b.c.a.l.a<AmountView> implements AmountView {

    /**
     * Every override below repeats this order: build the command, call beforeApply, forward to
     * each view in z, then call afterApply. For example, showDigitalValue(1.5, true) with two
     * views attached calls showDigitalValue(1.5, true) on both and then passes the one command to
     * afterApply.
     */
    @Override
    public void showDigitalValue(BigDecimal value, boolean z) {
        ShowDigitalValueCommand showDigitalValueCommand = new ShowDigitalValueCommand(value, z);
        b.c.a.l.c<AmountView> eventDispatcher = this.y;
        // Runs before the null check, so y gets the command even when no view is attached.
        eventDispatcher.beforeApply(showDigitalValueCommand);
        Set<AmountView> set = this.z;
        // Null and empty are treated alike: the method returns here, so neither the views nor
        // afterApply see this command. For example, showTips(true) with no views reaches only
        // beforeApply.
        if (set == null || set.isEmpty()) {
            return;
        }
        // Each view receives the same value and z, and if one view throws, the loop stops and
        // afterApply is not reached.
        for (AmountView t : this.z) {
            t.showDigitalValue(value, z);
        }
        // Reached only when at least one view was present and none threw, so afterApply sees a
        // subset of the commands beforeApply saw.
        b.c.a.l.c<AmountView> eventDispatcher2 = this.y;
        eventDispatcher2.afterApply(showDigitalValueCommand);
    }

    /**
     * No arguments are captured, so the command carries only its method name and strategy class,
     * and a replay through a() repeats the bare call.
     */
    @Override
    public void showFailedToCreatePayment() {
        ShowFailedToCreatePaymentCommand showFailedToCreatePaymentCommand = new ShowFailedToCreatePaymentCommand();
        b.c.a.l.c<AmountView> eventDispatcher = this.y;
        eventDispatcher.beforeApply(showFailedToCreatePaymentCommand);
        Set<AmountView> set = this.z;
        if (set == null || set.isEmpty()) {
            return;
        }
        for (AmountView t : this.z) {
            t.showFailedToCreatePayment();
        }
        b.c.a.l.c<AmountView> eventDispatcher2 = this.y;
        eventDispatcher2.afterApply(showFailedToCreatePaymentCommand);
    }

    /**
     * With no views attached, the views' hideError is skipped, yet y still receives the
     * HideErrorCommand through beforeApply.
     */
    @Override
    public void hideError() {
        HideErrorCommand hideErrorCommand = new HideErrorCommand();
        b.c.a.l.c<AmountView> eventDispatcher = this.y;
        eventDispatcher.beforeApply(hideErrorCommand);
        Set<AmountView> set = this.z;
        if (set == null || set.isEmpty()) {
            return;
        }
        for (AmountView t : this.z) {
            t.hideError();
        }
        b.c.a.l.c<AmountView> eventDispatcher2 = this.y;
        eventDispatcher2.afterApply(hideErrorCommand);
    }

    /**
     * maxAmount becomes field b and currencyCode field c, and the views get them in the same
     * order. For example, showMaxAmountMessage(500, "EUR") stores b=500 and c="EUR" and calls
     * showMaxAmountMessage(500, "EUR") on each view.
     */
    @Override
    public void showMaxAmountMessage(BigDecimal maxAmount, String currencyCode) {
        ShowMaxAmountMessageCommand showMaxAmountMessageCommand = new ShowMaxAmountMessageCommand(maxAmount, currencyCode);
        b.c.a.l.c<AmountView> eventDispatcher = this.y;
        eventDispatcher.beforeApply(showMaxAmountMessageCommand);
        Set<AmountView> set = this.z;
        if (set == null || set.isEmpty()) {
            return;
        }
        for (AmountView t : this.z) {
            t.showMaxAmountMessage(maxAmount, currencyCode);
        }
        b.c.a.l.c<AmountView> eventDispatcher2 = this.y;
        eventDispatcher2.afterApply(showMaxAmountMessageCommand);
    }

    /**
     * The same balance reference goes into the command and to each view, and since BigDecimal is
     * immutable, a later replay shows the same number.
     */
    @Override
    public void showAvailableBalance(BigDecimal balance) {
        ShowAvailableBalanceCommand showAvailableBalanceCommand = new ShowAvailableBalanceCommand(balance);
        b.c.a.l.c<AmountView> eventDispatcher = this.y;
        eventDispatcher.beforeApply(showAvailableBalanceCommand);
        Set<AmountView> set = this.z;
        if (set == null || set.isEmpty()) {
            return;
        }
        for (AmountView t : this.z) {
            t.showAvailableBalance(balance);
        }
        b.c.a.l.c<AmountView> eventDispatcher2 = this.y;
        eventDispatcher2.afterApply(showAvailableBalanceCommand);
    }

    /**
     * Mirrors showMaxAmountMessage: minAmount is stored as b and currencyCode as c, and both are
     * passed on unchanged, null included.
     */
    @Override
    public void showMinAmountMessage(BigDecimal minAmount, String currencyCode) {
        ShowMinAmountMessageCommand showMinAmountMessageCommand = new ShowMinAmountMessageCommand(minAmount, currencyCode);
        b.c.a.l.c<AmountView> eventDispatcher = this.y;
        eventDispatcher.beforeApply(showMinAmountMessageCommand);
        Set<AmountView> set = this.z;
        if (set == null || set.isEmpty()) {
            return;
        }
        for (AmountView t : this.z) {
            t.showMinAmountMessage(minAmount, currencyCode);
        }
        b.c.a.l.c<AmountView> eventDispatcher2 = this.y;
        eventDispatcher2.afterApply(showMinAmountMessageCommand);
    }

    /**
     * Carries no amount, and this class keeps no state linking it to an earlier
     * showMinAmountMessage call.
     */
    @Override
    public void showErrorMinAmount() {
        ShowErrorMinAmountCommand showErrorMinAmountCommand = new ShowErrorMinAmountCommand();
        b.c.a.l.c<AmountView> eventDispatcher = this.y;
        eventDispatcher.beforeApply(showErrorMinAmountCommand);
        Set<AmountView> set = this.z;
        if (set == null || set.isEmpty()) {
            return;
        }
        for (AmountView t : this.z) {
            t.showErrorMinAmount();
        }
        b.c.a.l.c<AmountView> eventDispatcher2 = this.y;
        eventDispatcher2.afterApply(showErrorMinAmountCommand);
    }

    /**
     * Like the other no-argument errors, it only builds a command and fans the bare call out to
     * each view in z.
     */
    @Override
    public void showErrorQuoteExpired() {
        ShowErrorQuoteExpiredCommand showErrorQuoteExpiredCommand = new ShowErrorQuoteExpiredCommand();
        b.c.a.l.c<AmountView> eventDispatcher = this.y;
        eventDispatcher.beforeApply(showErrorQuoteExpiredCommand);
        Set<AmountView> set = this.z;
        if (set == null || set.isEmpty()) {
            return;
        }
        for (AmountView t : this.z) {
            t.showErrorQuoteExpired();
        }
        b.c.a.l.c<AmountView> eventDispatcher2 = this.y;
        eventDispatcher2.afterApply(showErrorQuoteExpiredCommand);
    }

    /**
     * Builds its own command each time, and no state in this class records whether a min amount
     * message is shown, so calling it twice sends two commands.
     */
    @Override
    public void hideMinAmountMessage() {
        HideMinAmountMessageCommand hideMinAmountMessageCommand = new HideMinAmountMessageCommand();
        b.c.a.l.c<AmountView> eventDispatcher = this.y;
        eventDispatcher.beforeApply(hideMinAmountMessageCommand);
        Set<AmountView> set = this.z;
        if (set == null || set.isEmpty()) {
            return;
        }
        for (AmountView t : this.z) {
            t.hideMinAmountMessage();
        }
        b.c.a.l.c<AmountView> eventDispatcher2 = this.y;
        eventDispatcher2.afterApply(hideMinAmountMessageCommand);
    }

    /**
     * Same no-argument flow; when z is empty, only beforeApply runs.
     */
    @Override
    public void showErrorEnterValueTo() {
        ShowErrorEnterValueToCommand showErrorEnterValueToCommand = new ShowErrorEnterValueToCommand();
        b.c.a.l.c<AmountView> eventDispatcher = this.y;
        eventDispatcher.beforeApply(showErrorEnterValueToCommand);
        Set<AmountView> set = this.z;
        if (set == null || set.isEmpty()) {
            return;
        }
        for (AmountView t : this.z) {
            t.showErrorEnterValueTo();
        }
        b.c.a.l.c<AmountView> eventDispatcher2 = this.y;
        eventDispatcher2.afterApply(showErrorEnterValueToCommand);
    }

    /**
     * The list reference itself is stored in field b, not a copy, so a replay through a() passes
     * the list's contents at replay time, with selectedCurrencyCode as c.
     */
    @Override
    public void selectCurrency(List<Currency2> list, String selectedCurrencyCode) {
        SelectCurrencyCommand selectCurrencyCommand = new SelectCurrencyCommand(list, selectedCurrencyCode);
        b.c.a.l.c<AmountView> eventDispatcher = this.y;
        eventDispatcher.beforeApply(selectCurrencyCommand);
        Set<AmountView> set = this.z;
        if (set == null || set.isEmpty()) {
            return;
        }
        for (AmountView t : this.z) {
            t.selectCurrency(list, selectedCurrencyCode);
        }
        b.c.a.l.c<AmountView> eventDispatcher2 = this.y;
        eventDispatcher2.afterApply(selectCurrencyCommand);
    }

    /**
     * show is a primitive, so the command keeps its value as of this call. For example,
     * showTips(false) stores b=false and forwards false to each view.
     */
    @Override
    public void showTips(boolean show) {
        ShowTipsCommand showTipsCommand = new ShowTipsCommand(show);
        b.c.a.l.c<AmountView> eventDispatcher = this.y;
        eventDispatcher.beforeApply(showTipsCommand);
        Set<AmountView> set = this.z;
        if (set == null || set.isEmpty()) {
            return;
        }
        for (AmountView t : this.z) {
            t.showTips(show);
        }
        b.c.a.l.c<AmountView> eventDispatcher2 = this.y;
        eventDispatcher2.afterApply(showTipsCommand);
    }

    /**
     * onTapped is neither invoked nor checked here, and the one Function0 object is stored in the
     * command and handed to every view, so the views and any replay share it.
     */
    @Override
    public void showInstruction(Function0<Unit> onTapped) {
        ShowInstructionCommand showInstructionCommand = new ShowInstructionCommand(onTapped);
        b.c.a.l.c<AmountView> eventDispatcher = this.y;
        eventDispatcher.beforeApply(showInstructionCommand);
        Set<AmountView> set = this.z;
        if (set == null || set.isEmpty()) {
            return;
        }
        for (AmountView t : this.z) {
            t.showInstruction(onTapped);
        }
        b.c.a.l.c<AmountView> eventDispatcher2 = this.y;
        eventDispatcher2.afterApply(showInstructionCommand);
    }

    /**
     * coin is forwarded as given, with no null check, and kept in the command's field b.
     */
    @Override
    public void showWalletFrom(Coin coin) {
        ShowWalletFromCommand showWalletFromCommand = new ShowWalletFromCommand(coin);
        b.c.a.l.c<AmountView> eventDispatcher = this.y;
        eventDispatcher.beforeApply(showWalletFromCommand);
        Set<AmountView> set = this.z;
        if (set == null || set.isEmpty()) {
            return;
        }
        for (AmountView t : this.z) {
            t.showWalletFrom(coin);
        }
        b.c.a.l.c<AmountView> eventDispatcher2 = this.y;
        eventDispatcher2.afterApply(showWalletFromCommand);
    }

    /**
     * Neither showLoading nor hideLoading keeps a flag in this class, so what the views display
     * depends only on the order in which the calls reach them.
     */
    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        b.c.a.l.c<AmountView> eventDispatcher = this.y;
        eventDispatcher.beforeApply(showLoadingCommand);
        Set<AmountView> set = this.z;
        if (set == null || set.isEmpty()) {
            return;
        }
        for (AmountView t : this.z) {
            t.showLoading();
        }
        b.c.a.l.c<AmountView> eventDispatcher2 = this.y;
        eventDispatcher2.afterApply(showLoadingCommand);
    }

    /**
     * runnable is not run here; it is kept in ShowErrorCommand and passed untouched to each
     * attached view.
     */
    @Override
    public void showError(Function0<Unit> runnable) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(runnable);
        b.c.a.l.c<AmountView> eventDispatcher = this.y;
        eventDispatcher.beforeApply(showErrorCommand);
        Set<AmountView> set = this.z;
        if (set == null || set.isEmpty()) {
            return;
        }
        for (AmountView t : this.z) {
            t.showError(runnable);
        }
        b.c.a.l.c<AmountView> eventDispatcher2 = this.y;
        eventDispatcher2.afterApply(showErrorCommand);
    }

    /**
     * Issued independently of showLoading, so calling it without a prior showLoading still builds
     * a command and forwards it.
     */
    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        b.c.a.l.c<AmountView> eventDispatcher = this.y;
        eventDispatcher.beforeApply(hideLoadingCommand);
        Set<AmountView> set = this.z;
        if (set == null || set.isEmpty()) {
            return;
        }
        for (AmountView t : this.z) {
            t.hideLoading();
        }
        b.c.a.l.c<AmountView> eventDispatcher2 = this.y;
        eventDispatcher2.afterApply(hideLoadingCommand);
    }

    /**
     * No amount is passed along, and the command replays the bare call.
     */
    @Override
    public void showErrorNotEnoughMoney() {
        ShowErrorNotEnoughMoneyCommand showErrorNotEnoughMoneyCommand = new ShowErrorNotEnoughMoneyCommand();
        b.c.a.l.c<AmountView> eventDispatcher = this.y;
        eventDispatcher.beforeApply(showErrorNotEnoughMoneyCommand);
        Set<AmountView> set = this.z;
        if (set == null || set.isEmpty()) {
            return;
        }
        for (AmountView t : this.z) {
            t.showErrorNotEnoughMoney();
        }
        b.c.a.l.c<AmountView> eventDispatcher2 = this.y;
        eventDispatcher2.afterApply(showErrorNotEnoughMoneyCommand);
    }

    /**
     * wallets is stored by reference in field b, and an empty or null list is forwarded as is,
     * since nothing here inspects it.
     */
    @Override
    public void selectWallet(List<Wallet> wallets) {
        SelectWalletCommand selectWalletCommand = new SelectWalletCommand(wallets);
        b.c.a.l.c<AmountView> eventDispatcher = this.y;
        eventDispatcher.beforeApply(selectWalletCommand);
        Set<AmountView> set = this.z;
        if (set == null || set.isEmpty()) {
            return;
        }
        for (AmountView t : this.z) {
            t.selectWallet(wallets);
        }
        b.c.a.l.c<AmountView> eventDispatcher2 = this.y;
        eventDispatcher2.afterApply(selectWalletCommand);
    }

    /**
     * Same flow as showErrorMinAmount, with its own command type.
     */
    @Override
    public void showErrorMaxAmount() {
        ShowErrorMaxAmountCommand showErrorMaxAmountCommand = new ShowErrorMaxAmountCommand();
        b.c.a.l.c<AmountView> eventDispatcher = this.y;
        eventDispatcher.beforeApply(showErrorMaxAmountCommand);
        Set<AmountView> set = this.z;
        if (set == null || set.isEmpty()) {
            return;
        }
        for (AmountView t : this.z) {
            t.showErrorMaxAmount();
        }
        b.c.a.l.c<AmountView> eventDispatcher2 = this.y;
        eventDispatcher2.afterApply(showErrorMaxAmountCommand);
    }

    /**
     * currencyCode becomes field b of the command and is forwarded unchanged.
     */
    @Override
    public void showFiatCurrency(String currencyCode) {
        ShowFiatCurrencyCommand showFiatCurrencyCommand = new ShowFiatCurrencyCommand(currencyCode);
        b.c.a.l.c<AmountView> eventDispatcher = this.y;
        eventDispatcher.beforeApply(showFiatCurrencyCommand);
        Set<AmountView> set = this.z;
        if (set == null || set.isEmpty()) {
            return;
        }
        for (AmountView t : this.z) {
            t.showFiatCurrency(currencyCode);
        }
        b.c.a.l.c<AmountView> eventDispatcher2 = this.y;
        eventDispatcher2.afterApply(showFiatCurrencyCommand);
    }

    /**
     * url is passed through without any check, and the command keeps it in b so a() can repeat
     * showInBrowser(url).
     */
    @Override
    public void showInBrowser(String url) {
        ShowInBrowserCommand showInBrowserCommand = new ShowInBrowserCommand(url);
        b.c.a.l.c<AmountView> eventDispatcher = this.y;
        eventDispatcher.beforeApply(showInBrowserCommand);
        Set<AmountView> set = this.z;
        if (set == null || set.isEmpty()) {
            return;
        }
        for (AmountView t : this.z) {
            t.showInBrowser(url);
        }
        b.c.a.l.c<AmountView> eventDispatcher2 = this.y;
        eventDispatcher2.afterApply(showInBrowserCommand);
    }

    /**
     * value is stored in field b and sent to each view, and with no views attached only
     * beforeApply sees it.
     */
    @Override
    public void showFiatValue(BigDecimal value) {
        ShowFiatValueCommand showFiatValueCommand = new ShowFiatValueCommand(value);
        b.c.a.l.c<AmountView> eventDispatcher = this.y;
        eventDispatcher.beforeApply(showFiatValueCommand);
        Set<AmountView> set = this.z;
        if (set == null || set.isEmpty()) {
            return;
        }
        for (AmountView t : this.z) {
            t.showFiatValue(value);
        }
        b.c.a.l.c<AmountView> eventDispatcher2 = this.y;
        eventDispatcher2.afterApply(showFiatValueCommand);
    }

    /**
     * Each command's constructor passes the AmountView method name as a string and one of two
     * classes, AddToEndStrategy or OneExecutionStateStrategy. In this file the string always equals the method the
     * command replays in a().
     */
    public class HideErrorCommand extends b.c.a.l.b_2 {
        /**
         * Declared as inner classes rather than static ones, so every command object holds a
         * reference to the AmountViewState that created it.
         */
        public HideErrorCommand() {
            super("hideError", AddToEndStrategy.class);
        }

        /**
         * view arrives typed as b.c.a.f and is cast to AmountView, so a view of any other type
         * makes a() throw ClassCastException.
         */
        @Override
        public void a(b.c.a.f view) {
            ((AmountView) view).hideError();
        }
    }

    /**
     * Uses AddToEndStrategy, as do hideError, showMaxAmountMessage, showMinAmountMessage, showError,
     * showAvailableBalance, showWalletFrom, showFiatCurrency, hideMinAmountMessage and
     * showFiatValue.
     */
    public class ShowDigitalValueCommand extends b.c.a.l.b_2 {
        /**
         * b holds the BigDecimal and c the boolean, matching the parameter order of
         * showDigitalValue, and both are final, so a command replays exactly what it was built
         * with.
         */
        public final BigDecimal b;
        public final boolean c;

        public ShowDigitalValueCommand(BigDecimal bigDecimal, boolean z) {
            super("showDigitalValue", AddToEndStrategy.class);
            this.b = bigDecimal;
            this.c = z;
        }

        @Override
        public void a(b.c.a.f view) {
            ((AmountView) view).showDigitalValue(this.b, this.c);
        }
    }

    /**
     * Uses OneExecutionStateStrategy, as do showTips, showLoading, showErrorNotEnoughMoney, hideLoading,
     * showErrorMinAmount, showErrorQuoteExpired, showInstruction, selectWallet, selectCurrency,
     * showInBrowser, showErrorEnterValueTo and showErrorMaxAmount.
     */
    public class ShowFailedToCreatePaymentCommand extends b.c.a.l.b_2 {
        public ShowFailedToCreatePaymentCommand() {
            super("showFailedToCreatePayment", OneExecutionStateStrategy.class);
        }

        /**
         * Replays the call with no arguments, since the command was constructed with none.
         */
        @Override
        public void a(b.c.a.f view) {
            ((AmountView) view).showFailedToCreatePayment();
        }
    }

    /**
     * Field layout matches ShowMinAmountMessageCommand: b is the amount and c the currency string.
     */
    public class ShowMaxAmountMessageCommand extends b.c.a.l.b_2 {
        public final BigDecimal b;
        public final String c;

        public ShowMaxAmountMessageCommand(BigDecimal bigDecimal, String str) {
            super("showMaxAmountMessage", AddToEndStrategy.class);
            this.b = bigDecimal;
            this.c = str;
        }

        /**
         * Passes b then c, the same order in which the outer method received them.
         */
        @Override
        public void a(b.c.a.f view) {
            ((AmountView) view).showMaxAmountMessage(this.b, this.c);
        }
    }

    public class ShowMinAmountMessageCommand extends b.c.a.l.b_2 {
        public final BigDecimal b;
        public final String c;

        public ShowMinAmountMessageCommand(BigDecimal bigDecimal, String str) {
            super("showMinAmountMessage", AddToEndStrategy.class);
            this.b = bigDecimal;
            this.c = str;
        }

        @Override
        public void a(b.c.a.f view) {
            ((AmountView) view).showMinAmountMessage(this.b, this.c);
        }
    }

    /**
     * b is a copy of the primitive flag, so later changes elsewhere cannot alter what a() passes.
     */
    public class ShowTipsCommand extends b.c.a.l.b_2 {
        public final boolean b;

        public ShowTipsCommand(boolean z) {
            super("showTips", OneExecutionStateStrategy.class);
            this.b = z;
        }

        @Override
        public void a(b.c.a.f view) {
            ((AmountView) view).showTips(this.b);
        }
    }

    /**
     * showLoading and hideLoading use the same class, OneExecutionStateStrategy.
     */
    public class ShowLoadingCommand extends b.c.a.l.b_2 {
        /**
         * Holds no fields, and every instance replays the same bare showLoading call.
         */
        public ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f view) {
            ((AmountView) view).showLoading();
        }
    }

    /**
     * b is the callback reference, and a() hands it to the view without invoking it.
     */
    public class ShowErrorCommand extends b.c.a.l.b_2 {
        public final Function0<Unit> b;

        public ShowErrorCommand(Function0<Unit> aVar) {
            super("showError", AddToEndStrategy.class);
            this.b = aVar;
        }

        @Override
        public void a(b.c.a.f view) {
            ((AmountView) view).showError(this.b);
        }
    }

    /**
     * No fields; the command replays showErrorNotEnoughMoney with no arguments.
     */
    public class ShowErrorNotEnoughMoneyCommand extends b.c.a.l.b_2 {
        public ShowErrorNotEnoughMoneyCommand() {
            super("showErrorNotEnoughMoney", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f view) {
            ((AmountView) view).showErrorNotEnoughMoney();
        }
    }

    /**
     * Like ShowLoadingCommand, it holds no fields, so instances differ only by identity.
     */
    public class HideLoadingCommand extends b.c.a.l.b_2 {
        public HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f view) {
            ((AmountView) view).hideLoading();
        }
    }

    /**
     * b is the balance given to showAvailableBalance, and being final, it cannot be swapped after
     * construction.
     */
    public class ShowAvailableBalanceCommand extends b.c.a.l.b_2 {
        public final BigDecimal b;

        public ShowAvailableBalanceCommand(BigDecimal bigDecimal) {
            super("showAvailableBalance", AddToEndStrategy.class);
            this.b = bigDecimal;
        }

        @Override
        public void a(b.c.a.f view) {
            ((AmountView) view).showAvailableBalance(this.b);
        }
    }

    /**
     * No fields; each showErrorMinAmount call builds a fresh one.
     */
    public class ShowErrorMinAmountCommand extends b.c.a.l.b_2 {
        public ShowErrorMinAmountCommand() {
            super("showErrorMinAmount", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f view) {
            ((AmountView) view).showErrorMinAmount();
        }
    }

    /**
     * No fields, and a() always makes the same bare showErrorQuoteExpired call.
     */
    public class ShowErrorQuoteExpiredCommand extends b.c.a.l.b_2 {
        public ShowErrorQuoteExpiredCommand() {
            super("showErrorQuoteExpired", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f view) {
            ((AmountView) view).showErrorQuoteExpired();
        }
    }

    /**
     * b keeps the Coin reference exactly as passed, null included.
     */
    public class ShowWalletFromCommand extends b.c.a.l.b_2 {
        public final Coin b;

        public ShowWalletFromCommand(Coin coin) {
            super("showWalletFrom", AddToEndStrategy.class);
            this.b = coin;
        }

        @Override
        public void a(b.c.a.f view) {
            ((AmountView) view).showWalletFrom(this.b);
        }
    }

    /**
     * b is the callback given to showInstruction, and a() passes it on without calling it.
     */
    public class ShowInstructionCommand extends b.c.a.l.b_2 {
        public final Function0<Unit> b;

        public ShowInstructionCommand(Function0<Unit> aVar) {
            super("showInstruction", OneExecutionStateStrategy.class);
            this.b = aVar;
        }

        @Override
        public void a(b.c.a.f view) {
            ((AmountView) view).showInstruction(this.b);
        }
    }

    /**
     * b is the wallet list reference, and a() passes the list as it stands when a() runs.
     */
    public class SelectWalletCommand extends b.c.a.l.b_2 {
        public final List<Wallet> b;

        public SelectWalletCommand(List<Wallet> list) {
            super("selectWallet", OneExecutionStateStrategy.class);
            this.b = list;
        }

        @Override
        public void a(b.c.a.f view) {
            ((AmountView) view).selectWallet(this.b);
        }
    }

    /**
     * b holds the currency list and c the selected code, in the order selectCurrency takes them.
     */
    public class SelectCurrencyCommand extends b.c.a.l.b_2 {
        public final List<Currency2> b;
        public final String c;

        public SelectCurrencyCommand(List<Currency2> list, String str) {
            super("selectCurrency", OneExecutionStateStrategy.class);
            this.b = list;
            this.c = str;
        }

        @Override
        public void a(b.c.a.f view) {
            ((AmountView) view).selectCurrency(this.b, this.c);
        }
    }

    /**
     * b is the currency code string passed to showFiatCurrency.
     */
    public class ShowFiatCurrencyCommand extends b.c.a.l.b_2 {
        public final String b;

        public ShowFiatCurrencyCommand(String str) {
            super("showFiatCurrency", AddToEndStrategy.class);
            this.b = str;
        }

        @Override
        public void a(b.c.a.f view) {
            ((AmountView) view).showFiatCurrency(this.b);
        }
    }

    /**
     * Uses AddToEndStrategy even though its show counterpart, showMinAmountMessage, also uses AddToEndStrategy.
     * Both calls share that class.
     */
    public class HideMinAmountMessageCommand extends b.c.a.l.b_2 {
        /**
         * No fields; each hideMinAmountMessage call builds a new instance.
         */
        public HideMinAmountMessageCommand() {
            super("hideMinAmountMessage", AddToEndStrategy.class);
        }

        @Override
        public void a(b.c.a.f view) {
            ((AmountView) view).hideMinAmountMessage();
        }
    }

    /**
     * b keeps the url string, and a() makes no check before passing it to showInBrowser.
     */
    public class ShowInBrowserCommand extends b.c.a.l.b_2 {
        public final String b;

        public ShowInBrowserCommand(String str) {
            super("showInBrowser", OneExecutionStateStrategy.class);
            this.b = str;
        }

        @Override
        public void a(b.c.a.f view) {
            ((AmountView) view).showInBrowser(this.b);
        }
    }

    /**
     * No fields; a() replays the bare showErrorEnterValueTo call.
     */
    public class ShowErrorEnterValueToCommand extends b.c.a.l.b_2 {
        public ShowErrorEnterValueToCommand() {
            super("showErrorEnterValueTo", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f view) {
            ((AmountView) view).showErrorEnterValueTo();
        }
    }

    /**
     * No fields, so a() repeats the bare showErrorMaxAmount call.
     */
    public class ShowErrorMaxAmountCommand extends b.c.a.l.b_2 {
        public ShowErrorMaxAmountCommand() {
            super("showErrorMaxAmount", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f view) {
            ((AmountView) view).showErrorMaxAmount();
        }
    }

    /**
     * b is the fiat value, and a() replays showFiatValue with it.
     */
    public class ShowFiatValueCommand extends b.c.a.l.b_2 {
        public final BigDecimal b;

        public ShowFiatValueCommand(BigDecimal bigDecimal) {
            super("showFiatValue", AddToEndStrategy.class);
            this.b = bigDecimal;
        }

        @Override
        public void a(b.c.a.f view) {
            ((AmountView) view).showFiatValue(this.b);
        }
    }
}
