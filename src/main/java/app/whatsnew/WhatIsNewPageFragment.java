/*
 * Shows one page of a "what's new" walkthrough, chosen by a WhatIsNewPage enum stored in the
 * arguments under "page". onCreateView inflates the page-one layout for ONE and a shared layout
 * for every other page. onViewCreated then calls initPage, which fills the title, content and
 * preview image for TWO to SIX. View lookups go through a per-fragment cache that onDestroyView
 * clears.
 */
package app.whatsnew;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.base.BaseLayoutFragment;

import com.dordeza.android.R;

import java.util.HashMap;

import r0.s.c.j;

public final class WhatIsNewPageFragment extends BaseLayoutFragment {
    /**
     * Maps a view id to the View found for it; created lazily and emptied when the view is
     * destroyed, so a recreated view is looked up afresh.
     */
    public HashMap _$_findViewCache;

    /**
     * Order matters: initPage switches on ordinal, so ONE is 0 and SIX is 5.
     */
    public enum WhatIsNewPage {
        ONE,
        TWO,
        THREE,
        FOUR,
        FIVE,
        SIX
    }

    // The first page keeps its own layout; the others fill text and image in onViewCreated
    private final void initPage(WhatIsNewPage whatIsNewPage) {
        // A null page, from missing arguments, does nothing.
        if (whatIsNewPage != null) {
            // Cases 1 to 5 are TWO to SIX, each setting a title, content text and a fixed preview
            // image. For example, THREE has ordinal 2 and gets the rates texts. ONE, ordinal 0,
            // takes default and keeps its layout as inflated.
            switch (whatIsNewPage.ordinal()) {
                case 1:
                    // Works only after the view exists, since the cached lookup returns null while
                    // getView is null.
                    TextView textView = (TextView) _$_findCachedViewById(R.id.text_title);
                    j.d(textView, "text_title");
                    textView.setText(getString(R.string.what_is_new_market_overview_title));
                    TextView textView2 = (TextView) _$_findCachedViewById(R.id.text_content);
                    j.d(textView2, "text_content");
                    textView2.setText(getString(R.string.what_is_new_market_overview_content));
                    ((ImageView) _$_findCachedViewById(R.id.image_preview)).setImageResource(2131231128);
                    return;
                case 2:
                    TextView textView3 = (TextView) _$_findCachedViewById(R.id.text_title);
                    j.d(textView3, "text_title");
                    textView3.setText(getString(R.string.what_is_new_market_rates_title));
                    TextView textView4 = (TextView) _$_findCachedViewById(R.id.text_content);
                    j.d(textView4, "text_content");
                    textView4.setText(getString(R.string.what_is_new_market_rates_content));
                    ((ImageView) _$_findCachedViewById(R.id.image_preview)).setImageResource(2131231127);
                    return;
                case 3:
                    TextView textView5 = (TextView) _$_findCachedViewById(R.id.text_title);
                    j.d(textView5, "text_title");
                    textView5.setText(getString(R.string.what_is_new_market_news_title));
                    TextView textView6 = (TextView) _$_findCachedViewById(R.id.text_content);
                    j.d(textView6, "text_content");
                    textView6.setText(getString(R.string.what_is_new_market_news_content));
                    ((ImageView) _$_findCachedViewById(R.id.image_preview)).setImageResource(2131231124);
                    return;
                case 4:
                    TextView textView7 = (TextView) _$_findCachedViewById(R.id.text_title);
                    j.d(textView7, "text_title");
                    textView7.setText(getString(R.string.what_is_new_market_wallets_title));
                    TextView textView8 = (TextView) _$_findCachedViewById(R.id.text_content);
                    j.d(textView8, "text_content");
                    textView8.setText(getString(R.string.what_is_new_market_wallets_content));
                    ((ImageView) _$_findCachedViewById(R.id.image_preview)).setImageResource(2131231123);
                    return;
                case 5:
                    TextView textView9 = (TextView) _$_findCachedViewById(R.id.text_title);
                    j.d(textView9, "text_title");
                    textView9.setText(getString(R.string.what_is_new_market_trade_title));
                    TextView textView10 = (TextView) _$_findCachedViewById(R.id.text_content);
                    j.d(textView10, "text_content");
                    textView10.setText(getString(R.string.what_is_new_market_trade_content));
                    ((ImageView) _$_findCachedViewById(R.id.image_preview)).setImageResource(2131231126);
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * The page is stored as a Serializable in the arguments Bundle, so it survives fragment
     * recreation.
     */
    public static final WhatIsNewPageFragment newInstance(WhatIsNewPage whatIsNewPage) {
        j.e(whatIsNewPage, "page");
        WhatIsNewPageFragment whatIsNewPageFragment = new WhatIsNewPageFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("page", whatIsNewPage);
        whatIsNewPageFragment.setArguments(bundle);
        return whatIsNewPageFragment;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        WhatIsNewPage whatIsNewPage;
        j.e(layoutInflater, "inflater");
        Bundle arguments = getArguments();
        // Missing arguments or a missing "page" entry fall back to ONE here, while onViewCreated
        // passes null to initPage in that case; with ONE's layout, both paths show page one.
        if (arguments == null || (whatIsNewPage = (WhatIsNewPage) arguments.getSerializable("page")) == null) {
            whatIsNewPage = WhatIsNewPage.ONE;
        }
        View inflate;
        // Only ONE gets its own layout; TWO to SIX share the second layout and differ only in what
        // initPage writes.
        if (whatIsNewPage == WhatIsNewPage.ONE) {
            inflate = layoutInflater.inflate(R.layout.what_is_new_page_one, viewGroup, false);
            j.d(inflate, "inflater.inflate(R.layou\u2026ge_one, container, false)");
        } else {
            inflate = layoutInflater.inflate(R.layout.what_is_new_page_two, viewGroup, false);
            j.d(inflate, "inflater.inflate(R.layou\u2026ge_two, container, false)");
        }
        return inflate;
    }

    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        // A miss falls back to findViewById on the current root and stores the result, while a
        // null root returns null without caching. A null result is also stored, but it reads as a
        // miss next time, so it is searched again.
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        j.e(view, "view");
        super.onViewCreated(view, bundle);
        Bundle arguments = getArguments();
        // Runs after onCreateView, so initPage finds the views inflated there.
        initPage(arguments != null ? (WhatIsNewPage) arguments.getSerializable("page") : null);
    }

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after the view goes away, so later lookups do not return views from the
        // destroyed hierarchy.
        _$_clearFindViewByIdCache();
    }
}
