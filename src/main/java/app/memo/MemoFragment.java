/*
 * Shows an editable memo and reports each edit to a host listener. The attaching context must
 * implement MemoListener, which is checked in onAttach. While the fragment is started, memoWatcher
 * sends each edited text to sendMemoToPresenter. That call goes through the presenter's view into
 * emitMemoChangeEvent and then to the listener. showMemo writes into the same EditText, which is
 * found through a cache that onDestroyView clears.
 */
package app.memo;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import app.base.BaseLayoutFragment;
import app.ui.SimpleTextWatcher;

import com.dordeza.android.R;

import java.util.HashMap;

public final class MemoFragment extends BaseLayoutFragment implements MemoView {

	@Override public int getLayoutResource() {
		return layoutId;
	}

	public interface MemoListener {

		void onMemoUpdated(String memo);
	}

	public MemoListener listener;

	// Views already looked up by id; cleared when the view is destroyed
	public HashMap viewCache;

	public final int layoutId = R.layout.fragment_memo;

	public final SimpleTextWatcher memoWatcher = new SimpleTextWatcher() {
		@Override public void afterTextChanged(Editable s) {
			sendMemoToPresenter(s.toString());
		}

		@Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

		@Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
	};

	public MemoPresenter presenter;

	/**
	 * presenter must already be assigned before the first edit. The text is not handed to the
	 * listener here but routed through presenter.view, which ends up in emitMemoChangeEvent.
	 */
	public final void sendMemoToPresenter(String memo) {
		presenter.view.emitMemoChangeEvent(memo);
	}

	@Override public void onAttach(Context context) {
		super.onAttach(context);
		if (context instanceof MemoListener)
			listener = (MemoListener) context;
		else throw new RuntimeException(context + " must implement OnBnbMemoListener");
	}

	@Override public void onDetach() {
		super.onDetach();
		listener = null;
	}

	/**
	 * The watcher is added here and removed in onStop, so only edits made while started are
	 * reported. A showMemo call while started also fires it, because setText notifies
	 * TextWatchers.
	 */
	@Override public void onStart() {
		super.onStart();
		((EditText) findCachedViewById(R.id.edit_memo)).addTextChangedListener(memoWatcher);
	}

	@Override public void onStop() {
		super.onStop();
		((EditText) findCachedViewById(R.id.edit_memo)).removeTextChangedListener(memoWatcher);
	}

	@Override public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

	/**
	 * listener is set to null in onDetach, so events that arrive after detaching are dropped.
	 */
	@Override public void emitMemoChangeEvent(String memo) {
		if(listener != null)
			listener.onMemoUpdated(memo);
	}

	@Override public void showMemo(String memo) {
		((EditText) findCachedViewById(R.id.edit_memo)).setText(memo);
	}

	/**
	 * Returns null without caching when there is no view yet. An id that finds nothing caches
	 * null, which the next call treats as a miss and looks up again.
	 */
	public View findCachedViewById(int id) {
		if (viewCache == null) {
			viewCache = new HashMap<>();
		}
		View view = (View) viewCache.get(id);
		if (view == null) {
			View root = getView();
			if (root == null) {
				return null;
			}
			view = root.findViewById(id);
			viewCache.put(id, view);
		}
		return view;
	}

	public void clearFindViewByIdCache() {
		HashMap cache = viewCache;
		if (cache != null) {
			cache.clear();
		}
	}

	/**
	 * Clearing here keeps views from a destroyed layout from being handed out once a new view
	 * exists.
	 */
	@Override public void onDestroyView() {
		super.onDestroyView();
		clearFindViewByIdCache();
	}
}
