/*
 * Builds the page from top to bottom: title, a rotating slide, a pulsing buy button and a status
 * line. The button stays disabled until Billing.queryPrice returns a price, which also closes the
 * activity's progress dialog if it is showing. The purchase result is written to status. The
 * slides rotate through a self-posting runnable on the main looper that stops once resumed is
 * false.
 */
package app.launcher.core.ui.premium;

import billing.Billing;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranelio.ioslauncher.ui.premium.ActivityGoPremium;
import com.ioslauncher.ilauncher.os.R;

/**
 * The premium offer: feature slides that advance every 2.5 s while the screen is resumed, and a
 * pulsing buy button that asks billing. The activity's loading dialog goes once the price is in.
 */
public class PremiumPageView extends LinearLayout
{
    public static final String[] SLIDES = {"No ads", "Own icons", "All layouts"};

    public static class AnimatedButton extends Button
    {
        public final ObjectAnimator animator;

        public AnimatedButton(Context context)
        {
            super(context);
            // Scales X and Y together from 1 to 1.08 over 700 ms. Reverse mode with infinite
            // repeats gives a 1.4 s pulse that runs until cancelled. It is not started here.
            animator = ObjectAnimator.ofPropertyValuesHolder(this, PropertyValuesHolder.ofFloat(SCALE_X, 1F, 1.08F), PropertyValuesHolder.ofFloat(SCALE_Y, 1F, 1.08F));
            animator.setDuration(700L);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setRepeatMode(ValueAnimator.REVERSE);
        }
    }

    /**
     * Bound to the main looper, so the runnable runs where it may touch views.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Gates the slide chain: false ends it at the next tick.
     */
    public boolean resumed;
    public int slideIndex;
    public final TextView slide;
    public final AnimatedButton animatedView;
    public TextView status;
    public final Runnable runnable = new Runnable()
    {
        @Override
        public void run()
        {
            if (resumed)
            {
                // Example: at index 2 with three slides, (2 + 1) % 3 wraps back to 0.
                slideIndex = (slideIndex + 1) % SLIDES.length;
                slide.setText(SLIDES[slideIndex]);
                // Reposts only while resumed, so once the chain stops it needs a fresh post to
                // restart.
                handler.postDelayed(this, 2500L);
            }
        }
    };

    public PremiumPageView(ActivityGoPremium activity)
    {
        super(activity);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        setPadding(48, 160, 48, 48);
        setBackgroundColor(Color.WHITE);
        addText(activity.getString(R.string.go_premium), 32F);
        slide = addText(SLIDES[0], 20F);
        animatedView = new AnimatedButton(activity);
        animatedView.setText("Buy");
        // Disabled so that no purchase starts before the price is known.
        animatedView.setEnabled(false);
        // status is read when the button is clicked, after the constructor has assigned it.
        animatedView.setOnClickListener(v -> Billing.buy(paid -> status.setText(paid ? "Premium is on" : "Not paid: the purchase did not go through")));
        addView(animatedView, -2, -2);
        status = addText("", 16F);
        Billing.queryPrice(price ->
        {
            animatedView.setText("Buy for " + price);
            animatedView.setEnabled(true);
            // Cancels the dialog only if it is still showing.
            if (activity.progressDialog.isShowing())
            {
                activity.progressDialog.cancel();
            }
        });
    }

    /**
     * Appends a full-width black text view with vertical padding and returns it, so callers can
     * keep a handle, as slide and status do.
     */
    private TextView addText(String text, float size)
    {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextSize(size);
        view.setTextColor(Color.BLACK);
        view.setPadding(0, 32, 0, 32);
        addView(view, -1, -2);
        return view;
    }
}
