/*
 * Shows a two-page backup tutorial and passes its two button taps to the host. Once the view
 * exists, it gives the pager an adapter, links the pager to a tab strip whose tabs are left blank,
 * and wires the skip and backup buttons to callbacks. The host context must implement
 * BackupTutorialListener: onAttach stores it and onDetach clears it. View lookups go through an
 * id-keyed cache that is emptied when the view is destroyed, so lookups never return views from an
 * old hierarchy.
 */
package app.backup.tutorial;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayoutMediator;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.dordeza.android.R;

import java.util.HashMap;

import app.base.BaseLayoutFragment;
import app.analytics.AppExtensionsKt;

import r0.s.c.j;

public final class BackupTutorialFragment extends BaseLayoutFragment {
    public BackupTutorialListener listener;
    /**
     * Maps a view id to the View found for it. It is created lazily by findCachedView and cleared
     * by onDestroyViewHook.
     */
    public HashMap viewCache;
    public final int layoutId;

    public interface BackupTutorialListener {
        void onSkipClicked();
        void onBackupClicked();
    }

    @Override
    public int getLayoutResource() {
        return this.layoutId;
    }

    @Override
    public void onAttach(final Context context) {
        j.e((Object)context, "context");
        super.onAttach(context);
        if (context instanceof BackupTutorialListener) {
            this.listener = (BackupTutorialListener)context;
            return;
        }
        // Attaching to a host that lacks the interface fails at once, instead of leaving listener
        // null until a button is tapped.
        throw new RuntimeException(context + " must implement BackupTutorialListener");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // With listener null, a tap that arrives after detach passes ButtonClickAction's null
        // check and does nothing.
        this.listener = null;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        j.e((Object)view, "view");
        super.onViewCreated(view, savedInstanceState);
        final ViewPager2 pager_backup = (ViewPager2)this.findCachedView(R.id.pager_backup);
        j.d((Object)pager_backup, "pager_backup");
        // The adapter gets this fragment, so the pages live in its child fragment manager and
        // follow its lifecycle.
        pager_backup.setAdapter(new BackupTutorialPagerAdapter(this));
        final TabLayout tabs_backup = (TabLayout)this.findCachedView(R.id.tabs_backup);
        final ViewPager2 pager_backup2 = (ViewPager2)this.findCachedView(R.id.pager_backup);
        final TabLayoutMediator.TabConfigurationStrategy noOpTabConfigurator = NoOpTabConfigurator.INSTANCE;
        // The strategy leaves every tab unchanged, so the two tabs carry no text and only mirror
        // the selected page.
        new TabLayoutMediator(tabs_backup, pager_backup2, noOpTabConfigurator).attach();
        final MaterialButton button_skip = (MaterialButton)this.findCachedView(R.id.button_skip);
        j.d((Object)button_skip, "button_skip");
        // Action id 0 ends in onSkipClicked and id 1 in onBackupClicked, as chosen in
        // ButtonClickAction.invoke.
        AppExtensionsKt.setSafeOnClickListener((View)button_skip, (kotlin.jvm.functions.Function0)new ButtonClickAction(0, this));
        final MaterialButton button_backup = (MaterialButton)this.findCachedView(R.id.button_backup);
        j.d((Object)button_backup, "button_backup");
        AppExtensionsKt.setSafeOnClickListener((View)button_backup, (kotlin.jvm.functions.Function0)new ButtonClickAction(1, this));
    }
    
    /**
     * A cache hit returns at once. On a miss, it searches the current root view and stores the
     * result, which may be null. A null from getView() returns null and stores nothing, so the
     * next call tries again.
     */
    public View findCachedView(final int n) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view;
        if ((view = (View)this.viewCache.get((Object)n)) == null) {
            final View view2 = this.getView();
            if (view2 == null) {
                view = null;
            }
            else {
                view = view2.findViewById(n);
                this.viewCache.put((Object)n, (Object)view);
            }
        }
        return view;
    }
    
    @Override
    public void onDestroyViewHook() {
        final HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after super.onDestroyView keeps a later view from getting Views of the
        // destroyed hierarchy out of the cache.
        this.onDestroyViewHook();
    }
    
    public BackupTutorialFragment() {
        this.layoutId = R.layout.fragment_backup_tutorial;
    }
}
