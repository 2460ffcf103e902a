package app.ui.progress.refresh;

import com.dinuscxj.refresh.IDragDistanceConverter;

/**
 * The market list's drag: the indicator follows the finger at half its distance, and stops at
 * twice the refresh distance.
 */
public final class DragConverter implements IDragDistanceConverter {
    @Override
    public float convert(float scrollDistance, float refreshDistance) {
        return Math.min(scrollDistance / 2f, refreshDistance * 2f);
    }
}
