/*
 * A horizontal row: an icon, a title that fills the space, then whatever trailing view is added.
 * The row draws its own divider after its children.
 */
package app.ui.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

/**
 * One settings row: icon, title, then an arrow or a switch, and a divider under it unless hidden.
 */
public class SettingItemView extends LinearLayout
{
    /**
     * Implementers must supply onClick as well as onBadgeSwitch.
     */
    public interface SwitchListener extends View.OnClickListener
    {
        void onBadgeSwitch(SettingItemView settingsItemView, boolean z);
    }

    public final ImageView icon;
    public final TextView title;
    public Switch switchView;
    public boolean showDivider = true;
    public final Paint dividerPaint = new Paint();

    public SettingItemView(Context context)
    {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding(32, 0, 32, 0);
        dividerPaint.setColor(0xFFC6C6C8);
        icon = new ImageView(context);
        addView(icon, 64, 64);
        title = new TextView(context);
        title.setTextSize(16F);
        title.setTextColor(Color.BLACK);
        title.setPadding(32, 0, 0, 0);
        addView(title, new LayoutParams(0, -2, 1F));
    }

    public void setIconAndTitle(int iconId, int titleId)
    {
        icon.setImageResource(iconId);
        title.setText(titleId);
        // The title's resource id becomes the row's view id, so the row can be found by it.
        setId(titleId);
    }

    /**
     * The switch is created once and reused by later calls.
     */
    public void showSwitch(SwitchListener listener, boolean checked)
    {
        if (switchView == null)
        {
            switchView = new Switch(getContext());
            addView(switchView, -2, -2);
        }
        // The listener is cleared before setChecked so that setting the start value does not
        // report a change. It is attached again right after.
        switchView.setOnCheckedChangeListener(null);
        switchView.setChecked(checked);
        switchView.setOnCheckedChangeListener((button, isChecked) -> listener.onBadgeSwitch(this, isChecked));
    }

    public void showArrow()
    {
        // Each call adds another arrow.
        TextView arrow = new TextView(getContext());
        arrow.setText("›");
        arrow.setTextSize(22F);
        arrow.setTextColor(0xFFC7C7CC);
        addView(arrow, -2, -2);
    }

    public void hideDivider()
    {
        showDivider = false;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas)
    {
        super.dispatchDraw(canvas);
        if (showDivider)
        {
            // A 2-pixel line along the bottom, starting at x 128 where the title text begins: 32
            // padding + 64 icon + 32 title padding. It is drawn after the children, so it sits on
            // top of them.
            canvas.drawRect(128, getHeight() - 2, getWidth(), getHeight(), dividerPaint);
        }
    }
}
