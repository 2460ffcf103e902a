package app.ui.eos.createaccount.promocode;

import java.util.Iterator;
import java.util.Set;

// Records each view command in the view state and forwards it to the attached views.
public class PromocodeViewProxy extends com.arellomobile.mvp.viewstate.MvpViewState<PromocodeView> implements PromocodeView {

    /**
     * Every override here runs in the same order. It hands the command to mViewCommands, returns if z has no
     * views, calls each view, and then hands the command to mViewCommands again.
     */
    @Override
    public void shakeFirstCharView() {
        ShakeFirstCharViewCommand command = this.new ShakeFirstCharViewCommand();
        com.arellomobile.mvp.viewstate.ViewCommands<PromocodeView> mViewCommands = this.mViewCommands;
        // The command reaches mViewCommands before any view check, so it is kept even while no view is
        // attached.
        mViewCommands.beforeApply(command);
        Set<PromocodeView> views;
        // A null or empty z returns here and skips the second call on mViewCommands at the end.
        if ((views = this.mViews) == null) return;
        if (mViews.isEmpty()) {
            return;
        }

        Iterator<PromocodeView> iterator = views.iterator();

        while (iterator.hasNext()) {
            PromocodeView view = iterator.next();
            view.shakeFirstCharView();
        }

        // Reached only after every attached view has run the command.
        mViewCommands = this.mViewCommands;
        mViewCommands.afterApply(command);
    }

    /**
     * Replays shakeFirstCharView on whatever target it is given.
     */
    public class ShakeFirstCharViewCommand extends com.arellomobile.mvp.viewstate.ViewCommand {

        public ShakeFirstCharViewCommand() {
            // Like most commands here it uses com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy. Only the two toast commands use
            // com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.
            super("shakeFirstCharView", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView target) {
            ((PromocodeView) target).shakeFirstCharView();
        }
    }

    @Override
    public void shakePromocode() {
        ShakePromocodeCommand command = this.new ShakePromocodeCommand();
        com.arellomobile.mvp.viewstate.ViewCommands<PromocodeView> mViewCommands = this.mViewCommands;
        mViewCommands.beforeApply(command);
        Set<PromocodeView> views;
        if ((views = this.mViews) == null) return;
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
    public class ShakePromocodeCommand extends com.arellomobile.mvp.viewstate.ViewCommand {

        public ShakePromocodeCommand() {
            super("shakePromocode", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView target) {
            ((PromocodeView) target).shakePromocode();
        }
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = this.new ShowLoadingCommand();
        com.arellomobile.mvp.viewstate.ViewCommands<PromocodeView> mViewCommands = this.mViewCommands;
        mViewCommands.beforeApply(command);
        Set<PromocodeView> views;
        if ((views = this.mViews) == null) return;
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
    public class ShowLoadingCommand extends com.arellomobile.mvp.viewstate.ViewCommand {

        public ShowLoadingCommand() {
            super("showLoading", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView target) {
            ((PromocodeView) target).showLoading();
        }
    }


    @Override
    public void finishActivityWithSuccess() {
        FinishWithSuccessCommand command = this.new FinishWithSuccessCommand();
        com.arellomobile.mvp.viewstate.ViewCommands<PromocodeView> mViewCommands = this.mViewCommands;
        mViewCommands.beforeApply(command);
        Set<PromocodeView> views;
        if ((views = this.mViews) == null) return;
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
    public class FinishWithSuccessCommand extends com.arellomobile.mvp.viewstate.ViewCommand {

        public FinishWithSuccessCommand() {
            // The tag differs from the method name. Match this command by
            // finishActivityWithSuccessResult, not finishActivityWithSuccess.
            super("finishActivityWithSuccessResult", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView target) {
            ((PromocodeView) target).finishActivityWithSuccess();
        }
    }


    @Override
    public void hideLoading() {
        HideLoadingCommand command = this.new HideLoadingCommand();
        com.arellomobile.mvp.viewstate.ViewCommands<PromocodeView> mViewCommands = this.mViewCommands;
        mViewCommands.beforeApply(command);
        Set<PromocodeView> views;
        if ((views = this.mViews) == null) return;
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
    public class HideLoadingCommand extends com.arellomobile.mvp.viewstate.ViewCommand {

        public HideLoadingCommand() {
            super("hideLoading", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView target) {
            ((PromocodeView) target).hideLoading();
        }
    }


    @Override
    public void showToastRes(int res) {
        ShowToastResourceCommand command = this.new ShowToastResourceCommand(res);
        com.arellomobile.mvp.viewstate.ViewCommands<PromocodeView> mViewCommands = this.mViewCommands;
        mViewCommands.beforeApply(command);
        Set<PromocodeView> views;
        if ((views = this.mViews) == null) return;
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
    public class ShowToastResourceCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
        public final int messageRes;

        public ShowToastResourceCommand(int messageRes) {
            // Shares both the showToastMessage tag and com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy with ShowToastMessageCommand,
            // so the two toast kinds carry one tag.
            super("showToastMessage", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.messageRes = messageRes;
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView target) {
            ((PromocodeView) target).showToastRes(messageRes);
        }
    }


    @Override
    public void shakeAccountName() {
        ShakeAccountNameCommand command = this.new ShakeAccountNameCommand();
        com.arellomobile.mvp.viewstate.ViewCommands<PromocodeView> mViewCommands = this.mViewCommands;
        mViewCommands.beforeApply(command);
        Set<PromocodeView> views;
        if ((views = this.mViews) == null) return;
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
    public class ShakeAccountNameCommand extends com.arellomobile.mvp.viewstate.ViewCommand {

        public ShakeAccountNameCommand() {
            super("shakeAccountName", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView target) {
            ((PromocodeView) target).shakeAccountName();
        }
    }


    @Override
    public void shakeLengthView() {
        ShakeLengthViewCommand command = this.new ShakeLengthViewCommand();
        com.arellomobile.mvp.viewstate.ViewCommands<PromocodeView> mViewCommands = this.mViewCommands;
        mViewCommands.beforeApply(command);
        Set<PromocodeView> views;
        if ((views = this.mViews) == null) return;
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
    public class ShakeLengthViewCommand extends com.arellomobile.mvp.viewstate.ViewCommand {

        public ShakeLengthViewCommand() {
            super("shakeLengthView", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView target) {
            ((PromocodeView) target).shakeLengthView();
        }
    }


    @Override
    public void showPromocodeError(String error) {
        ShowPromocodeErrorCommand command = this.new ShowPromocodeErrorCommand(error);
        com.arellomobile.mvp.viewstate.ViewCommands<PromocodeView> mViewCommands = this.mViewCommands;
        mViewCommands.beforeApply(command);
        Set<PromocodeView> views;
        if ((views = this.mViews) == null) return;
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
    public class ShowPromocodeErrorCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
        public final String error;

        public ShowPromocodeErrorCommand(String error) {
            super("showPromocodeError", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView target) {
            ((PromocodeView) target).showPromocodeError(error);
        }
    }


    @Override
    public void showToastText(String message) {
        ShowToastMessageCommand command = this.new ShowToastMessageCommand(message);
        com.arellomobile.mvp.viewstate.ViewCommands<PromocodeView> mViewCommands = this.mViewCommands;
        mViewCommands.beforeApply(command);
        Set<PromocodeView> views;
        if ((views = this.mViews) == null) return;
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
    public class ShowToastMessageCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
        public final String message;

        public ShowToastMessageCommand(String message) {
            // Uses the same tag and class as ShowToastResourceCommand.
            super("showToastMessage", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView target) {
            ((PromocodeView) target).showToastText(message);
        }
    }


    @Override
    public void shakeCharsView() {
        ShakeCharsViewCommand command = this.new ShakeCharsViewCommand();
        com.arellomobile.mvp.viewstate.ViewCommands<PromocodeView> mViewCommands = this.mViewCommands;
        mViewCommands.beforeApply(command);
        Set<PromocodeView> views;
        if ((views = this.mViews) == null) return;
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
    public class ShakeCharsViewCommand extends com.arellomobile.mvp.viewstate.ViewCommand {

        public ShakeCharsViewCommand() {
            super("shakeCharsView", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView target) {
            ((PromocodeView) target).shakeCharsView();
        }
    }

    @Override
    public void hidePromocodeDialog() {
        HidePromocodeDialogCommand command = this.new HidePromocodeDialogCommand();
        com.arellomobile.mvp.viewstate.ViewCommands<PromocodeView> mViewCommands = this.mViewCommands;
        mViewCommands.beforeApply(command);
        Set<PromocodeView> views;
        if ((views = this.mViews) == null) return;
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
    public class HidePromocodeDialogCommand extends com.arellomobile.mvp.viewstate.ViewCommand {

        public HidePromocodeDialogCommand() {
            super("hidePromocodeDialog", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView target) {
            ((PromocodeView) target).hidePromocodeDialog();
        }
    }
}
