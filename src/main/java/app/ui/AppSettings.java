package app.ui;

import android.content.Context;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

/**
 * The RenderScript context and blur script that RenderScriptBlurrer uses to blur the screenshot
 * behind the lock screen, with the output allocation it keeps between blurs of the same size.
 */
public final class AppSettings {
    public final RenderScript renderScript;
    public final ScriptIntrinsicBlur blurScript;
    public Allocation cachedOutput;
    public int cachedWidth;
    public int cachedHeight;

    public AppSettings(Context context) {
        this.renderScript = RenderScript.create(context);
        this.blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
    }
}
