package app.ui.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The pull-to-refresh indicator of the market list: the app's logo mark, a dot in the logo colour,
 * that the refresh layout pulls down and keeps shown while the list refreshes. The pull's progress
 * (0 to 1) goes to the callback it is made with.
 */
public final class LogoRefreshView extends View {
    public final Function1<Float, Unit> onPullProgress;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LogoRefreshView(Context context, Function1<Float, Unit> onPullProgress) {
        super(context);
        this.onPullProgress = onPullProgress;
        setMinimumHeight((int) (48 * context.getResources().getDisplayMetrics().density));
    }

    public void setLogoColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 4f, paint);
    }
}
