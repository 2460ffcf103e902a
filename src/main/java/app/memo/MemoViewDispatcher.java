/*
 * Implements MemoView by turning each call into a command that keeps its argument. Every command
 * is passed to mViewCommands.beforeApply first and then forwarded to every MemoView in z.
 * afterApply runs only when z held at least one entry, so with z null or empty no view sees the
 * call. A command's a(view) repeats the same method on the given view with the stored memo.
 */
package app.memo;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

public class MemoViewDispatcher extends b.c.a.l.a<MemoView> implements MemoView {

	@Override public void emitMemoChangeEvent(String memo) {
		MemoChangedCommand command = new MemoChangedCommand(memo);
		mViewCommands.beforeApply(command);
		if (z != null && !z.isEmpty()) {
			for (MemoView presenter : z) {
				presenter.emitMemoChangeEvent(memo);
			}
			mViewCommands.afterApply(command);
		}
	}

	@Override public void showMemo(String memo) {
		ShowMemoCommand command = new ShowMemoCommand(memo);

		mViewCommands.beforeApply(command);

		if (z != null && !z.isEmpty()) {
			for (MemoView presenter : z) {
				presenter.showMemo(memo);
			}

			mViewCommands.afterApply(command);
		}
	}

	public class MemoChangedCommand extends b.c.a.l.b_2 {
		public final String memo;

		public MemoChangedCommand(String memo) {
			super("emitMemoChangeEvent", AddToEndStrategy.class);
			this.memo = memo;
		}

		@Override public void a(b.c.a.f view) {
			((MemoView) view).emitMemoChangeEvent(memo);
		}
	}

	public class ShowMemoCommand extends b.c.a.l.b_2 {
		public final String memo;

		public ShowMemoCommand(String memo) {
			super("showMemo", AddToEndStrategy.class);
			this.memo = memo;
		}

		@Override public void a(b.c.a.f view) {
			((MemoView) view).showMemo(memo);
		}
	}

}
