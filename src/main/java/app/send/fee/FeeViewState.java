package app.send.fee;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.Set;
import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.ViewCommands;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Each FeeView call is wrapped in a command object, handed to y, and then delivered to every view
 * held in z.
 */
public class FeeViewState extends MvpViewState<FeeView> implements FeeView {

    @Override
    public void showLoading() {
        FeeViewState.ShowLoadingCommand viewCommand = new FeeViewState.ShowLoadingCommand();
        ViewCommands<FeeView> commands = this.mViewCommands;
        // This runs whether or not a view is attached, so y receives every command.
        commands.beforeApply(viewCommand);
        Set<FeeView> target = this.mViews;
        // With a null or empty view set nothing is delivered, and the second call on y is skipped.
        if (target != null && !target.isEmpty()) {
            Iterator<FeeView> iterator = target.iterator();

            while (iterator.hasNext()) {
                FeeView view = iterator.next();
                view.showLoading();
            }

            // Reached only after every attached view has received the call.
            commands = this.mViewCommands;
            commands.afterApply(viewCommand);
        }

    }

    @Override
    public void hideLoading() {
        FeeViewState.HideLoadingCommand viewCommand = new FeeViewState.HideLoadingCommand();
        ViewCommands<FeeView> commands = this.mViewCommands;
        // Same sequence as showLoading: y first, then the views, then y again.
        commands.beforeApply(viewCommand);
        Set<FeeView> target = this.mViews;
        if (target != null && !target.isEmpty()) {
            Iterator<FeeView> iterator = target.iterator();

            while (iterator.hasNext()) {
                FeeView view = iterator.next();
                view.hideLoading();
            }

            commands = this.mViewCommands;
            commands.afterApply(viewCommand);
        }

    }

    @Override
    public void showFeeInfoView(BigDecimal fee, BigDecimal feeFiat, String fiatName) {
        // The command keeps all three arguments, so its a(target) can repeat the call with the
        // same values.
        FeeViewState.ShowFeeInfoCommand viewCommand = new FeeViewState.ShowFeeInfoCommand(fee, feeFiat, fiatName);
        ViewCommands<FeeView> commands = this.mViewCommands;
        // Same sequence as the loading methods; only the command and the view call differ.
        commands.beforeApply(viewCommand);
        Set<FeeView> target = this.mViews;
        if (target != null && !target.isEmpty()) {
            Iterator<FeeView> iterator = target.iterator();

            while (iterator.hasNext()) {
                FeeView view = iterator.next();
                view.showFeeInfoView(fee, feeFiat, fiatName);
            }

            commands = this.mViewCommands;
            commands.afterApply(viewCommand);
        }

    }

    /**
     * Command that repeats showFeeInfoView on a target with the captured fee, fiat amount and fiat
     * name.
     */
    public class ShowFeeInfoCommand extends ViewCommand {
        public final BigDecimal fee;
        public final BigDecimal feeFiat;
        public final String fiatName;

        @Override
        public void apply(MvpView target) {
            ((FeeView) target).showFeeInfoView(this.fee, this.feeFiat, this.fiatName);
        }

        public ShowFeeInfoCommand(BigDecimal fee, BigDecimal feeFiat, String fiatName) {
            super("showFeeInfoView", OneExecutionStateStrategy.class);
            this.fee = fee;
            this.feeFiat = feeFiat;
            this.fiatName = fiatName;
        }
    }

    public class HideLoadingCommand extends ViewCommand {
        public HideLoadingCommand() {
            // Both loading commands pass the same class here, while ShowFeeInfoCommand passes a
            // different one.
            super("hideLoading", AddToEndStrategy.class);
        }

        @Override
        public void apply(MvpView target) {
            ((FeeView) target).hideLoading();
        }
    }

    public class ShowLoadingCommand extends ViewCommand {
        public ShowLoadingCommand() {
            super("showLoading", AddToEndStrategy.class);
        }

        @Override
        public void apply(MvpView target) {
            ((FeeView) target).showLoading();
        }
    }
}
