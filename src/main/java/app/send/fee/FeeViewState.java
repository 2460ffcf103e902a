/*
 * Records each FeeView call as a command and forwards it to views. Every method builds its command
 * and passes it to beforeApply on y. Then, if z holds any views, it calls the same method on each
 * of them and passes the command to afterApply. When z is null or empty, only beforeApply runs.
 * The nested commands carry the call's arguments and replay it on a target cast to FeeView.
 */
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

public class FeeViewState extends b.c.a.l.a<FeeView> implements FeeView {

    @Override
    public void showLoading() {
        FeeViewState.ShowLoadingCommand viewCommand = new FeeViewState.ShowLoadingCommand();
        b.c.a.l.c<FeeView> commands = this.y;
        commands.beforeApply(viewCommand);
        Set<FeeView> target = this.z;
        // afterApply sits inside this check, so it is skipped when there is no view to call.
        if (target != null && !target.isEmpty()) {
            Iterator<FeeView> iterator = target.iterator();

            while (iterator.hasNext()) {
                FeeView view = iterator.next();
                view.showLoading();
            }

            commands = this.y;
            commands.afterApply(viewCommand);
        }

    }

    @Override
    public void hideLoading() {
        FeeViewState.HideLoadingCommand viewCommand = new FeeViewState.HideLoadingCommand();
        b.c.a.l.c<FeeView> commands = this.y;
        commands.beforeApply(viewCommand);
        Set<FeeView> target = this.z;
        if (target != null && !target.isEmpty()) {
            Iterator<FeeView> iterator = target.iterator();

            while (iterator.hasNext()) {
                FeeView view = iterator.next();
                view.hideLoading();
            }

            commands = this.y;
            commands.afterApply(viewCommand);
        }

    }

    @Override
    public void showFeeInfoView(BigDecimal fee, BigDecimal feeFiat, String fiatName) {
        // The three arguments are captured in the command, so a replay shows the same values as
        // the direct call.
        FeeViewState.ShowFeeInfoCommand viewCommand = new FeeViewState.ShowFeeInfoCommand(fee, feeFiat, fiatName);
        b.c.a.l.c<FeeView> commands = this.y;
        commands.beforeApply(viewCommand);
        Set<FeeView> target = this.z;
        if (target != null && !target.isEmpty()) {
            Iterator<FeeView> iterator = target.iterator();

            while (iterator.hasNext()) {
                FeeView view = iterator.next();
                view.showFeeInfoView(fee, feeFiat, fiatName);
            }

            commands = this.y;
            commands.afterApply(viewCommand);
        }

    }

    /**
     * With Moxy's OneExecutionStateStrategy the command is applied once and then dropped, so a
     * view that attaches again does not get the fee info a second time.
     */
    public class ShowFeeInfoCommand extends b.c.a.l.b_2 {
        public final BigDecimal fee;
        public final BigDecimal feeFiat;
        public final String fiatName;

        @Override
        public void a(b.c.a.f target) {
            ((FeeView) target).showFeeInfoView(this.fee, this.feeFiat, this.fiatName);
        }

        public ShowFeeInfoCommand(BigDecimal fee, BigDecimal feeFiat, String fiatName) {
            super("showFeeInfoView", OneExecutionStateStrategy.class);
            this.fee = fee;
            this.feeFiat = feeFiat;
            this.fiatName = fiatName;
        }
    }

    /**
     * With Moxy's AddToEndStrategy the command is appended to the kept queue, so views that attach
     * later get it in order.
     */
    public class HideLoadingCommand extends b.c.a.l.b_2 {
        public HideLoadingCommand() {
            super("hideLoading", AddToEndStrategy.class);
        }

        @Override
        public void a(b.c.a.f target) {
            ((FeeView) target).hideLoading();
        }
    }

    /**
     * Queued the same way as HideLoadingCommand, so the two loading calls replay in the order they
     * were made.
     */
    public class ShowLoadingCommand extends b.c.a.l.b_2 {
        public ShowLoadingCommand() {
            super("showLoading", AddToEndStrategy.class);
        }

        @Override
        public void a(b.c.a.f target) {
            ((FeeView) target).showLoading();
        }
    }
}
