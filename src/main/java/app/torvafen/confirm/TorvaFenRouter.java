/*
 * View state for TorvaFenView that relays each view call. Every view method follows the same
 * steps: wrap the arguments in an event, pass it to mViewCommands.beforeApply, forward the call to
 * each view in the inherited set z and finish with afterApply. Each event records the method name
 * and a strategy class, and its a() replays that same call with the stored arguments on a target
 * view.
 */
package app.torvafen.confirm;

import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

import java.math.BigDecimal;
import java.util.Set;

public class TorvaFenRouter extends b.c.a.l.a<TorvaFenView> implements TorvaFenView {

    /**
     * Receives the EOS amount text; the other TorvaFenView methods below repeat these exact steps
     * with their own event type.
     */
    @Override
    public void showEosValue(String str) {
        ShowEosValueEvent showEosValueEvent = new ShowEosValueEvent(str);
        // beforeApply runs first and unconditionally, so the event reaches mViewCommands even when
        // no view is attached.
        this.mViewCommands.beforeApply(showEosValueEvent);
        Set<TorvaFenView> set = this.z;
        // With z null or empty, the forwarding loop and afterApply are both skipped, leaving the
        // event only in the state beforeApply gave it.
        if (set != null && !set.isEmpty()) {
            for (TorvaFenView showEosValue : this.z) {
                // Views receive the call in the set's iteration order.
                showEosValue.showEosValue(str);
            }
            // afterApply runs once, after every attached view has handled the call.
            this.mViewCommands.afterApply(showEosValueEvent);
        }
    }

    /**
     * Receives the kilobyte amount text, relayed through a ShowKbValueEvent.
     */
    @Override
    public void showKbValue(String str) {
        ShowKbValueEvent showKbValueEvent = new ShowKbValueEvent(str);
        this.mViewCommands.beforeApply(showKbValueEvent);
        Set<TorvaFenView> set = this.z;
        if (set != null && !set.isEmpty()) {
            for (TorvaFenView showKbValue : this.z) {
                showKbValue.showKbValue(str);
            }
            this.mViewCommands.afterApply(showKbValueEvent);
        }
    }

    /**
     * Carries the balance string that TorvaFenPresenter.d() sends to its view.
     */
    @Override
    public void showAvailableBalance(String str) {
        ShowAvailableBalanceEvent showAvailableBalanceEvent = new ShowAvailableBalanceEvent(str);
        this.mViewCommands.beforeApply(showAvailableBalanceEvent);
        Set<TorvaFenView> set = this.z;
        if (set != null && !set.isEmpty()) {
            for (TorvaFenView showAvailableBalance : this.z) {
                showAvailableBalance.showAvailableBalance(str);
            }
            this.mViewCommands.afterApply(showAvailableBalanceEvent);
        }
    }

    /**
     * Argument order matters: the first BigDecimal is stored as the event's amount and the second
     * as its total, and both are replayed in that order.
     */
    @Override
    public void navigateToConfirmTorvaFenScreen(BigDecimal bigDecimal, BigDecimal bigDecimal2) {
        NavigateToConfirmTorvaFenEvent navigateToConfirmTorvaFenEvent = new NavigateToConfirmTorvaFenEvent(bigDecimal, bigDecimal2);
        this.mViewCommands.beforeApply(navigateToConfirmTorvaFenEvent);
        Set<TorvaFenView> set = this.z;
        if (set != null && !set.isEmpty()) {
            for (TorvaFenView navigateToConfirmTorvaFenScreen : this.z) {
                navigateToConfirmTorvaFenScreen.navigateToConfirmTorvaFenScreen(bigDecimal, bigDecimal2);
            }
            this.mViewCommands.afterApply(navigateToConfirmTorvaFenEvent);
        }
    }

    /**
     * Carries the kilobyte price text from loadRamPrice, such as 0.0126 for an unscaled price of
     * 0.0000123.
     */
    @Override
    public void showRamPrice(String str) {
        ShowRamPriceEvent showRamPriceEvent = new ShowRamPriceEvent(str);
        this.mViewCommands.beforeApply(showRamPriceEvent);
        Set<TorvaFenView> set = this.z;
        if (set != null && !set.isEmpty()) {
            for (TorvaFenView showRamPrice : this.z) {
                showRamPrice.showRamPrice(str);
            }
            this.mViewCommands.afterApply(showRamPriceEvent);
        }
    }

    /**
     * Takes no arguments, so its event carries no data; loadRamPrice's error callback calls this
     * on its view right after showRamPriceLoadingError.
     */
    @Override
    public void shakeRefreshField() {
        ShakeRefreshFieldEvent shakeRefreshFieldEvent = new ShakeRefreshFieldEvent();
        this.mViewCommands.beforeApply(shakeRefreshFieldEvent);
        Set<TorvaFenView> set = this.z;
        if (set != null && !set.isEmpty()) {
            for (TorvaFenView shakeRefreshField : this.z) {
                shakeRefreshField.shakeRefreshField();
            }
            this.mViewCommands.afterApply(shakeRefreshFieldEvent);
        }
    }

    /**
     * Carries an int message id through a ShowToastMessageEvent.
     */
    @Override
    public void showToastMessage(int i) {
        ShowToastMessageEvent showToastMessageEvent = new ShowToastMessageEvent(i);
        this.mViewCommands.beforeApply(showToastMessageEvent);
        Set<TorvaFenView> set = this.z;
        if (set != null && !set.isEmpty()) {
            for (TorvaFenView showToastMessage : this.z) {
                showToastMessage.showToastMessage(i);
            }
            this.mViewCommands.afterApply(showToastMessageEvent);
        }
    }

    /**
     * Argument-free relay for the balance field shake, following the same steps as showEosValue.
     */
    @Override
    public void shakeBalanceField() {
        ShakeBalanceFieldEvent shakeBalanceFieldEvent = new ShakeBalanceFieldEvent();
        this.mViewCommands.beforeApply(shakeBalanceFieldEvent);
        Set<TorvaFenView> set = this.z;
        if (set != null && !set.isEmpty()) {
            for (TorvaFenView shakeBalanceField : this.z) {
                shakeBalanceField.shakeBalanceField();
            }
            this.mViewCommands.afterApply(shakeBalanceFieldEvent);
        }
    }

    /**
     * Argument-free relay that loadRamPrice's error callback sends before shakeRefreshField.
     */
    @Override
    public void showRamPriceLoadingError() {
        ShowRamPriceLoadingErrorEvent showRamPriceLoadingErrorEvent = new ShowRamPriceLoadingErrorEvent();
        this.mViewCommands.beforeApply(showRamPriceLoadingErrorEvent);
        Set<TorvaFenView> set = this.z;
        if (set != null && !set.isEmpty()) {
            for (TorvaFenView showRamPriceLoadingError : this.z) {
                showRamPriceLoadingError.showRamPriceLoadingError();
            }
            this.mViewCommands.afterApply(showRamPriceLoadingErrorEvent);
        }
    }

    /**
     * Argument-free relay for the RAM field shake, following the same steps as showEosValue.
     */
    @Override
    public void shakeRamField() {
        ShakeRamFieldEvent shakeRamFieldEvent = new ShakeRamFieldEvent();
        this.mViewCommands.beforeApply(shakeRamFieldEvent);
        Set<TorvaFenView> set = this.z;
        if (set != null && !set.isEmpty()) {
            for (TorvaFenView shakeRamField : this.z) {
                shakeRamField.shakeRamField();
            }
            this.mViewCommands.afterApply(shakeRamFieldEvent);
        }
    }

    /**
     * Replays showToastMessage with the id captured at creation.
     */
    public class ShowToastMessageEvent extends b.c.a.l.b_2 {
        public final int messageId;

        public ShowToastMessageEvent(int i) {
            // Unlike every other event in this router, this one passes OneExecutionStateStrategy.class rather
            // than AddToEndStrategy.class. Keep that difference when editing.
            super("showToastMessage", OneExecutionStateStrategy.class);
            // The id is kept as given; zero or any other int passes through unchecked.
            this.messageId = i;
        }

        /**
         * Casting the target to TorvaFenView throws ClassCastException for any other view type;
         * the same holds for the a() of each event below.
         */
        @Override
        public void a(b.c.a.f feeEventTarget) {
            ((TorvaFenView) feeEventTarget).showToastMessage(this.messageId);
        }
    }

    /**
     * Stateless event: a() simply repeats shakeBalanceField on the target.
     */
    public class ShakeBalanceFieldEvent extends b.c.a.l.b_2 {
        public ShakeBalanceFieldEvent() {
            // The name string matches the TorvaFenView method the event replays; new events should
            // keep that pairing.
            super("shakeBalanceField", AddToEndStrategy.class);
        }

        @Override
        public void a(b.c.a.f feeEventTarget) {
            ((TorvaFenView) feeEventTarget).shakeBalanceField();
        }
    }

    /**
     * Stateless event that replays shakeRefreshField.
     */
    public class ShakeRefreshFieldEvent extends b.c.a.l.b_2 {
        public ShakeRefreshFieldEvent() {
            super("shakeRefreshField", AddToEndStrategy.class);
        }

        @Override
        public void a(b.c.a.f feeEventTarget) {
            ((TorvaFenView) feeEventTarget).shakeRefreshField();
        }
    }

    /**
     * Stateless event that replays shakeRamField.
     */
    public class ShakeRamFieldEvent extends b.c.a.l.b_2 {
        public ShakeRamFieldEvent() {
            super("shakeRamField", AddToEndStrategy.class);
        }

        @Override
        public void a(b.c.a.f feeEventTarget) {
            ((TorvaFenView) feeEventTarget).shakeRamField();
        }
    }

    /**
     * Stateless event that replays showRamPriceLoadingError.
     */
    public class ShowRamPriceLoadingErrorEvent extends b.c.a.l.b_2 {
        public ShowRamPriceLoadingErrorEvent() {
            super("showRamPriceLoadingError", AddToEndStrategy.class);
        }

        @Override
        public void a(b.c.a.f feeEventTarget) {
            ((TorvaFenView) feeEventTarget).showRamPriceLoadingError();
        }
    }

    /**
     * Keeps both BigDecimal arguments, so a replay passes the same amount and total in their
     * original order.
     */
    public class NavigateToConfirmTorvaFenEvent extends b.c.a.l.b_2 {
        public final BigDecimal amount;
        public final BigDecimal total;

        public NavigateToConfirmTorvaFenEvent(BigDecimal bigDecimal, BigDecimal bigDecimal2) {
            super("navigateToConfirmTorvaFenScreen", AddToEndStrategy.class);
            this.amount = bigDecimal;
            this.total = bigDecimal2;
        }

        @Override
        public void a(b.c.a.f feeEventTarget) {
            ((TorvaFenView) feeEventTarget).navigateToConfirmTorvaFenScreen(this.amount, this.total);
        }
    }

    /**
     * Stores the formatted price string, not a BigDecimal, so replays show the exact text that was
     * first sent.
     */
    public class ShowRamPriceEvent extends b.c.a.l.b_2 {
        public final String price;

        public ShowRamPriceEvent(String str) {
            super("showRamPrice", AddToEndStrategy.class);
            this.price = str;
        }

        @Override
        public void a(b.c.a.f feeEventTarget) {
            ((TorvaFenView) feeEventTarget).showRamPrice(this.price);
        }
    }

    /**
     * Holds the kilobyte text for replay through showKbValue.
     */
    public class ShowKbValueEvent extends b.c.a.l.b_2 {
        public final String kbValue;

        public ShowKbValueEvent(String str) {
            super("showKbValue", AddToEndStrategy.class);
            this.kbValue = str;
        }

        @Override
        public void a(b.c.a.f feeEventTarget) {
            ((TorvaFenView) feeEventTarget).showKbValue(this.kbValue);
        }
    }

    /**
     * Holds the EOS amount text for replay through showEosValue.
     */
    public class ShowEosValueEvent extends b.c.a.l.b_2 {
        public final String eosValue;

        public ShowEosValueEvent(String str) {
            super("showEosValue", AddToEndStrategy.class);
            this.eosValue = str;
        }

        @Override
        public void a(b.c.a.f feeEventTarget) {
            ((TorvaFenView) feeEventTarget).showEosValue(this.eosValue);
        }
    }

    /**
     * Holds the available balance text for replay through showAvailableBalance.
     */
    public class ShowAvailableBalanceEvent extends b.c.a.l.b_2 {
        public final String availableBalance;

        public ShowAvailableBalanceEvent(String str) {
            super("showAvailableBalance", AddToEndStrategy.class);
            this.availableBalance = str;
        }

        @Override
        public void a(b.c.a.f feeEventTarget) {
            ((TorvaFenView) feeEventTarget).showAvailableBalance(this.availableBalance);
        }
    }
}
