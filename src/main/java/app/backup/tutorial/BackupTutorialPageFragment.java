/*
 * Inflates one of two tutorial page layouts, choosing it by the TutorialPage stored under "page"
 * in the fragment's arguments.
 */
package app.backup.tutorial;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dordeza.android.R;

import app.base.BaseLayoutFragment;

import r0.s.c.j;

public final class BackupTutorialPageFragment extends BaseLayoutFragment {
    
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final TutorialPage defaultPage = TutorialPage.ONE;
        j.e((Object)inflater, "inflater");
        final Bundle arguments = this.getArguments();
        // If there are no arguments or no "page" entry, page is null, and the next line treats
        // null as ONE.
        final TutorialPage page = (TutorialPage) (arguments != null ? arguments.getSerializable("page") : null);
        final View view;
        // Only ONE gets the page-one layout. Any other value, which is TWO today, gets the
        // page-two layout.
        if ((page == null ? defaultPage : page) == defaultPage) {
            view = inflater.inflate(R.layout.backup_tutorial_page_one, container, false);
            j.d(view, "inflater.inflate(R.layou\u2026ge_one, container, false)");
        } else {
            view = inflater.inflate(R.layout.backup_tutorial_page_two, container, false);
            j.d(view, "inflater.inflate(R.layou\u2026ge_two, container, false)");
        }
        return view;
    }
    
    @Override
    public void onDestroyViewHook() {
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
    
    /**
     * Enum constants are Serializable, which lets the adapter put them in a Bundle with
     * putSerializable.
     */
    public enum TutorialPage {
        ONE,
        TWO
    }
}
