/*
 * A text view whose gradient can be switched on and off.
 */
package app.launcher.core.ui.widget.text;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.widget.TextView;

/**
 * A TextView whose text can be painted with a left-to-right gradient.
 */
public class GradientTextView extends TextView
{
    public boolean showGradient;

    public GradientTextView(Context context)
    {
        super(context);
    }

    public void setShowGradient(boolean showGradient)
    {
        this.showGradient = showGradient;
        // invalidate forces a redraw so onDraw picks up the new setting.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        // The shader is rebuilt on every draw from the current width, so the gradient always spans
        // the view. CLAMP keeps the end colors past the edges, and null restores the plain text
        // color.
        getPaint().setShader(showGradient ? new LinearGradient(0, 0, getWidth(), 0, 0xFFFF2D55, 0xFF5AC8FA, Shader.TileMode.CLAMP) : null);
        super.onDraw(canvas);
    }
}
