/*
 * Declares the two memo calls that both MemoFragment and MemoViewDispatcher implement.
 */
package app.memo;

import app.base.mvp.BaseView;

public interface MemoView extends BaseView {

	void emitMemoChangeEvent(String memo);

	void showMemo(String memo);
}
