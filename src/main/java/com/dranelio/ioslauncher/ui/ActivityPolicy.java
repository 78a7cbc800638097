/*
 * First-run policy page. Accept records apply_policy, opens the guide and finishes this screen.
 * page builds the layout and is shared with ActivityGuild.
 */
package com.dranelio.ioslauncher.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.util.Linkify;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dranelio.ioslauncher.ui.guild.ActivityGuild;

/**
 * The privacy policy, shown on the first run until it is accepted.
 */
public class ActivityPolicy extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        page(this, "Privacy policy\n\nThis launcher lists the apps on this phone and keeps its settings here. Ads come from an ads partner.\n\nhttps://policy.example/privacy-policy.html", "Accept")
                .setOnClickListener(v -> {
                    getSharedPreferences("sharedpreferences", MODE_PRIVATE).edit().putBoolean("apply_policy", true).apply();
                    startActivity(new Intent(this, ActivityGuild.class));
                    // finish removes the policy from the back stack, so back does not return to
                    // it.
                    finish();
                });
    }

    /**
     * Sets the activity's content to a text area above a full-width button, and returns the button
     * so the caller can attach its listener.
     */
    public static Button page(Activity activity, String text, String button) {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(48, 96, 48, 48);
        TextView textView = new TextView(activity);
        // Web links in the text become tappable.
        textView.setAutoLinkMask(Linkify.WEB_URLS);
        textView.setText(text);
        textView.setTextSize(16F);
        // Height 0 with weight 1 lets the text take all the space above the button, which keeps
        // the button at the bottom.
        root.addView(textView, new LinearLayout.LayoutParams(-1, 0, 1F));
        Button action = new Button(activity);
        action.setText(button);
        root.addView(action, -1, -2);
        activity.setContentView(root);
        return action;
    }
}
