/*
 * Stands in for PromocodeView on the presenter side. Each view call is wrapped in a command and
 * passed to mViewCommands.beforeApply, so the view state records it under its tag and strategy.
 * The call is then sent to every view in the set held in z, and the command goes to afterApply.
 * All twelve methods follow that same order. Each command class keeps the call's argument, so its
 * a method can repeat the call on another target. When z is null or mViews is empty, the method
 * returns after beforeApply, and afterApply never runs for that command.
 */
package app.ui.eos.createaccount.promocode;

import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

import java.util.Iterator;
import java.util.Set;

// Records each view command in the view state and forwards it to the attached views.
public class PromocodeViewProxy extends b.c.a.l.a<PromocodeView> implements PromocodeView {

    /**
     * With AddToEndStrategy each call appends one more entry, so three shakes issued before any
     * view is present are kept as three entries, not one.
     */
    @Override
    public void shakeFirstCharView() {
        // Needs this.new because the command classes are inner classes bound to this proxy
        // instance.
        ShakeFirstCharViewCommand command = this.new ShakeFirstCharViewCommand();
        com.arellomobile.mvp.viewstate.ViewCommands<PromocodeView> mViewCommands = this.mViewCommands;
        // Runs before the views are checked, so the command enters the view state even when no
        // view receives it now.
        mViewCommands.beforeApply(command);
        Set<PromocodeView> views;
        // Both guards return before afterApply. For this AddToEndStrategy command that changes
        // nothing, since that strategy keeps its commands after they run.
        if ((views = this.z) == null) return;
        if (mViews.isEmpty()) {
            return;
        }

        Iterator<PromocodeView> iterator = views.iterator();

        // Calls each view directly; the command object itself is not used for this live delivery.
        while (iterator.hasNext()) {
            PromocodeView view = iterator.next();
            view.shakeFirstCharView();
        }

        // The field is read again before afterApply, so the call goes to whatever ViewCommands the
        // proxy holds once the views have run.
        mViewCommands = this.mViewCommands;
        mViewCommands.afterApply(command);
    }

    /**
     * A stateless command: a casts the target to PromocodeView and calls shakeFirstCharView, so
     * any other target type throws ClassCastException.
     */
    public class ShakeFirstCharViewCommand extends b.c.a.l.b_2 {

        public ShakeFirstCharViewCommand() {
            // Like most commands here it uses AddToEndStrategy. Only the two toast commands use
            // OneExecutionStateStrategy.
            super("shakeFirstCharView", AddToEndStrategy.class);
        }

        @Override
        public void a(b.c.a.f target) {
            ((PromocodeView) target).shakeFirstCharView();
        }
    }

    /**
     * Each call adds its own shakePromocode entry, and AddToEndStrategy does not merge it with
     * earlier entries of the same tag.
     */
    @Override
    public void shakePromocode() {
        ShakePromocodeCommand command = this.new ShakePromocodeCommand();
        com.arellomobile.mvp.viewstate.ViewCommands<PromocodeView> mViewCommands = this.mViewCommands;
        mViewCommands.beforeApply(command);
        Set<PromocodeView> views;
        // If z is null nothing is delivered, yet the command that beforeApply recorded remains in
        // the state.
        if ((views = this.z) == null) return;
        if (mViews.isEmpty()) {
            return;
        }

        Iterator<PromocodeView> iterator = views.iterator();

        while (iterator.hasNext()) {
            PromocodeView view = iterator.next();
            view.shakePromocode();
        }

        mViewCommands = this.mViewCommands;
        mViewCommands.afterApply(command);
    }
    public class ShakePromocodeCommand extends b.c.a.l.b_2 {

        public ShakePromocodeCommand() {
            super("shakePromocode", AddToEndStrategy.class);
        }

        @Override
        public void a(b.c.a.f target) {
            ((PromocodeView) target).shakePromocode();
        }
    }

    /**
     * showLoading and hideLoading are separate AddToEndStrategy commands with different tags. The
     * state keeps both kinds in call order, so a replay ends on whichever was called last.
     */
    @Override
    public void showLoading() {
        ShowLoadingCommand command = this.new ShowLoadingCommand();
        com.arellomobile.mvp.viewstate.ViewCommands<PromocodeView> mViewCommands = this.mViewCommands;
        mViewCommands.beforeApply(command);
        Set<PromocodeView> views;
        if ((views = this.z) == null) return;
        if (mViews.isEmpty()) {
            return;
        }

        Iterator<PromocodeView> iterator = views.iterator();

        while (iterator.hasNext()) {
            PromocodeView view = iterator.next();
            view.showLoading();
        }

        mViewCommands = this.mViewCommands;
        mViewCommands.afterApply(command);
    }
    /**
     * Has no fields; a only repeats showLoading on the given target.
     */
    public class ShowLoadingCommand extends b.c.a.l.b_2 {

        public ShowLoadingCommand() {
            super("showLoading", AddToEndStrategy.class);
        }

        @Override
        public void a(b.c.a.f target) {
            ((PromocodeView) target).showLoading();
        }
    }


    /**
     * Recorded with AddToEndStrategy, so once issued it stays in the view state rather than being
     * dropped after delivery.
     */
    @Override
    public void finishActivityWithSuccess() {
        FinishWithSuccessCommand command = this.new FinishWithSuccessCommand();
        com.arellomobile.mvp.viewstate.ViewCommands<PromocodeView> mViewCommands = this.mViewCommands;
        mViewCommands.beforeApply(command);
        Set<PromocodeView> views;
        // Returns without afterApply when z is null or mViews is empty, and the finish command is
        // still held by the state.
        if ((views = this.z) == null) return;
        if (mViews.isEmpty()) {
            return;
        }

        Iterator<PromocodeView> iterator = views.iterator();

        while (iterator.hasNext()) {
            PromocodeView view = iterator.next();
            view.finishActivityWithSuccess();
        }

        mViewCommands = this.mViewCommands;
        mViewCommands.afterApply(command);
    }
    public class FinishWithSuccessCommand extends b.c.a.l.b_2 {

        public FinishWithSuccessCommand() {
            // The tag is "finishActivityWithSuccessResult", not the method name, so any lookup by
            // tag must use this string.
            super("finishActivityWithSuccessResult", AddToEndStrategy.class);
        }

        @Override
        public void a(b.c.a.f target) {
            ((PromocodeView) target).finishActivityWithSuccess();
        }
    }


    /**
     * Every hideLoading adds an entry after any earlier showLoading entries, so the recorded
     * sequence matches the order of the calls.
     */
    @Override
    public void hideLoading() {
        HideLoadingCommand command = this.new HideLoadingCommand();
        com.arellomobile.mvp.viewstate.ViewCommands<PromocodeView> mViewCommands = this.mViewCommands;
        mViewCommands.beforeApply(command);
        Set<PromocodeView> views;
        if ((views = this.z) == null) return;
        if (mViews.isEmpty()) {
            return;
        }

        Iterator<PromocodeView> iterator = views.iterator();

        while (iterator.hasNext()) {
            PromocodeView view = iterator.next();
            view.hideLoading();
        }

        mViewCommands = this.mViewCommands;
        mViewCommands.afterApply(command);
    }
    /**
     * Tagged hideLoading under AddToEndStrategy; it carries nothing but the call.
     */
    public class HideLoadingCommand extends b.c.a.l.b_2 {

        public HideLoadingCommand() {
            super("hideLoading", AddToEndStrategy.class);
        }

        @Override
        public void a(b.c.a.f target) {
            ((PromocodeView) target).hideLoading();
        }
    }


    /**
     * Under OneExecutionStateStrategy, afterApply removes the command again. A toast therefore
     * reaches the views present at call time once and is not kept for later targets.
     */
    @Override
    public void showToastRes(int res) {
        ShowToastResourceCommand command = this.new ShowToastResourceCommand(res);
        com.arellomobile.mvp.viewstate.ViewCommands<PromocodeView> mViewCommands = this.mViewCommands;
        mViewCommands.beforeApply(command);
        Set<PromocodeView> views;
        // Returning here skips afterApply, so with no view the toast command stays queued instead
        // of being lost.
        if ((views = this.z) == null) return;
        if (mViews.isEmpty()) {
            return;
        }

        Iterator<PromocodeView> iterator = views.iterator();

        while (iterator.hasNext()) {
            PromocodeView view = iterator.next();
            view.showToastRes(res);
        }

        mViewCommands = this.mViewCommands;
        mViewCommands.afterApply(command);
    }
    public class ShowToastResourceCommand extends b.c.a.l.b_2 {
        public final int messageRes;

        public ShowToastResourceCommand(int messageRes) {
            // Shares both the showToastMessage tag and OneExecutionStateStrategy with ShowToastMessageCommand,
            // so the two toast kinds carry one tag.
            super("showToastMessage", OneExecutionStateStrategy.class);
            // messageRes is captured, so a later run through a shows the same string resource id
            // that was passed in.
            this.messageRes = messageRes;
        }

        @Override
        public void a(b.c.a.f target) {
            ((PromocodeView) target).showToastRes(messageRes);
        }
    }


    /**
     * Like the other shakes, it is delivered to every view in z at once and also left in the
     * state.
     */
    @Override
    public void shakeAccountName() {
        ShakeAccountNameCommand command = this.new ShakeAccountNameCommand();
        com.arellomobile.mvp.viewstate.ViewCommands<PromocodeView> mViewCommands = this.mViewCommands;
        mViewCommands.beforeApply(command);
        Set<PromocodeView> views;
        if ((views = this.z) == null) return;
        if (mViews.isEmpty()) {
            return;
        }

        Iterator<PromocodeView> iterator = views.iterator();

        while (iterator.hasNext()) {
            PromocodeView view = iterator.next();
            view.shakeAccountName();
        }

        mViewCommands = this.mViewCommands;
        mViewCommands.afterApply(command);
    }
    public class ShakeAccountNameCommand extends b.c.a.l.b_2 {

        public ShakeAccountNameCommand() {
            // Tagged shakeAccountName; it takes no argument.
            super("shakeAccountName", AddToEndStrategy.class);
        }

        @Override
        public void a(b.c.a.f target) {
            ((PromocodeView) target).shakeAccountName();
        }
    }


    /**
     * shakeLengthView, shakeFirstCharView and shakeCharsView use distinct tags, so the state keeps
     * them as separate entries even when they are called together.
     */
    @Override
    public void shakeLengthView() {
        ShakeLengthViewCommand command = this.new ShakeLengthViewCommand();
        com.arellomobile.mvp.viewstate.ViewCommands<PromocodeView> mViewCommands = this.mViewCommands;
        mViewCommands.beforeApply(command);
        Set<PromocodeView> views;
        if ((views = this.z) == null) return;
        if (mViews.isEmpty()) {
            return;
        }

        Iterator<PromocodeView> iterator = views.iterator();

        while (iterator.hasNext()) {
            PromocodeView view = iterator.next();
            view.shakeLengthView();
        }

        mViewCommands = this.mViewCommands;
        mViewCommands.afterApply(command);
    }
    /**
     * Stateless; a repeats shakeLengthView on a target that must be a PromocodeView.
     */
    public class ShakeLengthViewCommand extends b.c.a.l.b_2 {

        public ShakeLengthViewCommand() {
            super("shakeLengthView", AddToEndStrategy.class);
        }

        @Override
        public void a(b.c.a.f target) {
            ((PromocodeView) target).shakeLengthView();
        }
    }


    /**
     * The error text goes both to each current view and into the command. Under AddToEndStrategy
     * every message stays in the state, so several errors are all kept in order.
     */
    @Override
    public void showPromocodeError(String error) {
        ShowPromocodeErrorCommand command = this.new ShowPromocodeErrorCommand(error);
        com.arellomobile.mvp.viewstate.ViewCommands<PromocodeView> mViewCommands = this.mViewCommands;
        mViewCommands.beforeApply(command);
        Set<PromocodeView> views;
        if ((views = this.z) == null) return;
        if (mViews.isEmpty()) {
            return;
        }

        Iterator<PromocodeView> iterator = views.iterator();

        while (iterator.hasNext()) {
            PromocodeView view = iterator.next();
            view.showPromocodeError(error);
        }

        mViewCommands = this.mViewCommands;
        mViewCommands.afterApply(command);
    }
    public class ShowPromocodeErrorCommand extends b.c.a.l.b_2 {
        public final String error;

        public ShowPromocodeErrorCommand(String error) {
            super("showPromocodeError", AddToEndStrategy.class);
            // error is stored as given, null included, and a passes it on unchanged.
            this.error = error;
        }

        @Override
        public void a(b.c.a.f target) {
            ((PromocodeView) target).showPromocodeError(error);
        }
    }


    /**
     * Handled as one-shot like showToastRes: afterApply drops the command once the views have had
     * it, and a null message is stored and forwarded as is.
     */
    @Override
    public void showToastText(String message) {
        ShowToastMessageCommand command = this.new ShowToastMessageCommand(message);
        com.arellomobile.mvp.viewstate.ViewCommands<PromocodeView> mViewCommands = this.mViewCommands;
        mViewCommands.beforeApply(command);
        Set<PromocodeView> views;
        if ((views = this.z) == null) return;
        if (mViews.isEmpty()) {
            return;
        }

        Iterator<PromocodeView> iterator = views.iterator();

        while (iterator.hasNext()) {
            PromocodeView view = iterator.next();
            view.showToastText(message);
        }

        mViewCommands = this.mViewCommands;
        mViewCommands.afterApply(command);
    }
    public class ShowToastMessageCommand extends b.c.a.l.b_2 {
        public final String message;

        public ShowToastMessageCommand(String message) {
            super("showToastMessage", OneExecutionStateStrategy.class);
            // message is kept so that a, if the command is still queued, shows the same text.
            this.message = message;
        }

        @Override
        public void a(b.c.a.f target) {
            ((PromocodeView) target).showToastText(message);
        }
    }


    /**
     * Delivered to the views in z; the early-return path leaves the command recorded for a later
     * target.
     */
    @Override
    public void shakeCharsView() {
        ShakeCharsViewCommand command = this.new ShakeCharsViewCommand();
        com.arellomobile.mvp.viewstate.ViewCommands<PromocodeView> mViewCommands = this.mViewCommands;
        mViewCommands.beforeApply(command);
        Set<PromocodeView> views;
        if ((views = this.z) == null) return;
        if (mViews.isEmpty()) {
            return;
        }

        Iterator<PromocodeView> iterator = views.iterator();

        while (iterator.hasNext()) {
            PromocodeView view = iterator.next();
            view.shakeCharsView();
        }

        mViewCommands = this.mViewCommands;
        mViewCommands.afterApply(command);
    }
    /**
     * Tagged shakeCharsView under AddToEndStrategy, with no fields.
     */
    public class ShakeCharsViewCommand extends b.c.a.l.b_2 {

        public ShakeCharsViewCommand() {
            super("shakeCharsView", AddToEndStrategy.class);
        }

        @Override
        public void a(b.c.a.f target) {
            ((PromocodeView) target).shakeCharsView();
        }
    }

    /**
     * Unlike a one-shot command, this AddToEndStrategy command stays in the state after it runs.
     */
    @Override
    public void hidePromocodeDialog() {
        HidePromocodeDialogCommand command = this.new HidePromocodeDialogCommand();
        com.arellomobile.mvp.viewstate.ViewCommands<PromocodeView> mViewCommands = this.mViewCommands;
        mViewCommands.beforeApply(command);
        Set<PromocodeView> views;
        if ((views = this.z) == null) return;
        if (mViews.isEmpty()) {
            return;
        }

        Iterator<PromocodeView> iterator = views.iterator();

        while (iterator.hasNext()) {
            PromocodeView view = iterator.next();
            view.hidePromocodeDialog();
        }

        mViewCommands = this.mViewCommands;
        mViewCommands.afterApply(command);
    }
    public class HidePromocodeDialogCommand extends b.c.a.l.b_2 {

        public HidePromocodeDialogCommand() {
            // a casts the target and calls hidePromocodeDialog; no argument is stored.
            super("hidePromocodeDialog", AddToEndStrategy.class);
        }

        @Override
        public void a(b.c.a.f target) {
            ((PromocodeView) target).hidePromocodeDialog();
        }
    }
}
