/*
 * Each method builds a command holding its arguments, passes it to y.beforeApply, calls the same
 * method directly on every view in z, then passes it to y.afterApply. The nested commands keep
 * those arguments in final fields, and their a method repeats the call on whatever view it is
 * given. Each command's tag and strategy class go to the superclass constructor.
 */
package app.torvafen.confirm;

import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.Set;

/**
 * Implements TorvaFenView2 by wrapping each call in a command object. Every method below follows the
 * same pattern.
 */
public class TorvaFenViewState extends b.c.a.l.a<TorvaFenView2> implements TorvaFenView2 {
    @Override
    public void navigateToTorvaFenSuccess(BigDecimal bytes, BigDecimal eos) {
        // The command keeps the BigDecimal references; BigDecimal is immutable, so any later use
        // sees the same amounts as this call.
        NavigateToTorvaFenSuccessCommand command = new TorvaFenViewState.NavigateToTorvaFenSuccessCommand(bytes, eos);
        b.c.a.l.c<TorvaFenView2> commands = this.y;
        // beforeApply gets the command before any view is called, and it runs even when no view is
        // attached.
        commands.beforeApply(command);
        Set<TorvaFenView2> views = this.z;
        // When mViews is null or empty, both the loop and afterApply are skipped, so only the
        // beforeApply step has taken effect.
        if (mViews != null && !mViews.isEmpty()) {
            Iterator<TorvaFenView2> iterator = this.z.iterator();
            while(iterator.hasNext()) {
                TorvaFenView2 target = iterator.next();
                // Targets are called directly with the original arguments; the command's a method
                // is not used on this path.
                target.navigateToTorvaFenSuccess(bytes, eos);
            }
            commands = this.y;
            // afterApply runs only after every view in z has handled the call, so an exception
            // thrown by a view skips it.
            commands.afterApply(command);
        }

    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new TorvaFenViewState.ShowLoadingCommand();
        b.c.a.l.c<TorvaFenView2> commands = this.y;
        commands.beforeApply(command);
        Set<TorvaFenView2> views = this.z;
        if (mViews != null && !mViews.isEmpty()) {
            Iterator<TorvaFenView2> iterator = this.z.iterator();
            while(iterator.hasNext()) {
                TorvaFenView2 target = iterator.next();
                target.showLoading();
            }
            commands = this.y;
            commands.afterApply(command);
        }

    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new TorvaFenViewState.HideLoadingCommand();
        b.c.a.l.c<TorvaFenView2> commands = this.y;
        commands.beforeApply(command);
        Set<TorvaFenView2> views = this.z;
        if (mViews != null && !mViews.isEmpty()) {
            Iterator<TorvaFenView2> iterator = this.z.iterator();
            while(iterator.hasNext()) {
                TorvaFenView2 target = iterator.next();
                target.hideLoading();
            }
            commands = this.y;
            commands.afterApply(command);
        }

    }

    @Override
    public void showToastRes(int resId) {
        ShowToastResCommand command = new TorvaFenViewState.ShowToastResCommand(resId);
        b.c.a.l.c<TorvaFenView2> commands = this.y;
        commands.beforeApply(command);
        Set<TorvaFenView2> views = this.z;
        if (mViews != null && !mViews.isEmpty()) {
            Iterator<TorvaFenView2> iterator = this.z.iterator();

            while(iterator.hasNext()) {
                TorvaFenView2 target = iterator.next();
                // resId is passed through as a plain int; nothing in this class resolves or checks
                // it.
                target.showToastRes(resId);
            }

            commands = this.y;
            commands.afterApply(command);
        }

    }

    @Override
    public void showToastText(String message) {
        ShowToastTextCommand command = new TorvaFenViewState.ShowToastTextCommand(message);
        b.c.a.l.c<TorvaFenView2> commands = this.y;
        commands.beforeApply(command);
        Set<TorvaFenView2> views = this.z;
        if (mViews != null && !mViews.isEmpty()) {
            Iterator<TorvaFenView2> iterator = this.z.iterator();

            while(iterator.hasNext()) {
                TorvaFenView2 target = iterator.next();
                // message is forwarded unchanged, null included, since nothing here checks it.
                target.showToastText(message);
            }

            commands = this.y;
            commands.afterApply(command);
        }

    }

    @Override
    public void showTxData(String eos, String eosPrice, String bytes, String fee, String feePercent) {
        // The five values arrive already formatted as text, so the command stores strings, not the
        // BigDecimal sources.
        ShowTxDataCommand command = new TorvaFenViewState.ShowTxDataCommand(eos, eosPrice, bytes, fee, feePercent);
        b.c.a.l.c<TorvaFenView2> commands = this.y;
        commands.beforeApply(command);
        Set<TorvaFenView2> views = this.z;
        if (mViews != null && !mViews.isEmpty()) {
            Iterator<TorvaFenView2> iterator = this.z.iterator();

            while(iterator.hasNext()) {
                TorvaFenView2 target = iterator.next();
                target.showTxData(eos, eosPrice, bytes, fee, feePercent);
            }

            commands = this.y;
            commands.afterApply(command);
        }

    }

    /**
     * Declared as an inner class, so each instance also keeps a reference to its enclosing
     * TorvaFenViewState; it has no fields because showLoading takes no arguments.
     */
    public class ShowLoadingCommand extends b.c.a.l.b_2 {
        public ShowLoadingCommand() {
            super("showLoading", AddToEndStrategy.class);
        }
        /**
         * Casts its argument to TorvaFenView2, so any other type throws ClassCastException.
         */
        @Override
        public void a(b.c.a.f viewState) {
            ((TorvaFenView2) viewState).showLoading();
        }
    }

    public class HideLoadingCommand extends b.c.a.l.b_2 {
        public HideLoadingCommand() {
            super("hideLoading", AddToEndStrategy.class);
        }
        /**
         * Casts the same way as the showLoading command, so a must only receive a TorvaFenView2.
         */
        @Override
        public void a(b.c.a.f viewState) {
            ((TorvaFenView2) viewState).hideLoading();
        }
    }

    /**
     * Uses the same tag string and class argument as ShowToastTextCommand. The other commands here
     * pass AddToEndStrategy instead.
     */
    public class ShowToastResCommand extends b.c.a.l.b_2 {
        /**
         * Final and set once in the constructor, so every call to a passes the resId from the
         * original call.
         */
        public final int resId;
        public ShowToastResCommand(int resId) {
            super("showToastMessage", OneExecutionStateStrategy.class);
            this.resId = resId;
        }
        @Override
        public void a(b.c.a.f viewState) {
            ((TorvaFenView2) viewState).showToastRes(resId);
        }
    }

    public class ShowToastTextCommand extends b.c.a.l.b_2 {
        /**
         * Kept as given, so a passes the same message, null or not, each time it runs.
         */
        public final String text;
        public ShowToastTextCommand(String message) {
            super("showToastMessage", OneExecutionStateStrategy.class);
            this.text = message;
        }
        @Override
        public void a(b.c.a.f viewState) {
            ((TorvaFenView2) viewState).showToastText(text);
        }
    }

    public class ShowTxDataCommand extends b.c.a.l.b_2 {
        /**
         * All five fields are final and set once, so every call to a shows exactly the strings
         * from the original showTxData call.
         */
        public final String eos;
        public final String eosPrice;
        public final String bytes;
        public final String fee;
        public final String feePercent;
        public ShowTxDataCommand(String eos, String eosPrice, String bytes, String fee, String feePercent) {
            super("showTxData", AddToEndStrategy.class);
            this.eos = eos;
            this.eosPrice = eosPrice;
            this.bytes = bytes;
            this.fee = fee;
            this.feePercent = feePercent;
        }
        @Override
        public void a(b.c.a.f viewState) {
            ((TorvaFenView2) viewState).showTxData(eos, eosPrice, bytes, fee, feePercent);
        }
    }

    public class NavigateToTorvaFenSuccessCommand extends b.c.a.l.b_2 {
        /**
         * Holds the raw amounts, not formatted text, since the success navigation takes BigDecimal
         * arguments.
         */
        public final BigDecimal bytes;
        public final BigDecimal eos;
        public NavigateToTorvaFenSuccessCommand(BigDecimal bytes, BigDecimal eos) {
            super("navigateToTorvafenSucessfulScreen", AddToEndStrategy.class);
            this.bytes = bytes;
            this.eos = eos;
        }
        @Override
        public void a(b.c.a.f viewState) {
            ((TorvaFenView2) viewState).navigateToTorvaFenSuccess(bytes, eos);
        }
    }

}
