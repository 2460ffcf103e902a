package com.dordeza.android.presentation.views;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

/**
 * The wallet tabs of the receive screen. With cutIndicatorEdge set (more than one wallet) the
 * selection indicator is drawn narrower than the tab, so neighbouring tabs read apart.
 */
public class ReceiveTabLayout extends TabLayout {

    private boolean cutIndicatorEdge;

    public ReceiveTabLayout(Context context) {
        super(context);
    }

    public ReceiveTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean getCutIndicatorEdge() {
        return cutIndicatorEdge;
    }

    public void setCutIndicatorEdge(boolean cutIndicatorEdge) {
        this.cutIndicatorEdge = cutIndicatorEdge;
        setTabIndicatorFullWidth(!cutIndicatorEdge);
    }
}
