/*
 * Builds a full-screen RelativeLayout holding a scroll bar–less ScrollView, puts a
 * NotificationPresenter inside it, and gives the presenter this activity and that layout. It then
 * fills the presenter from a JSON list passed in the launching intent under "data_pkg". Back
 * presses are routed to the presenter's panel first, and the panel counts as open only while it is
 * a child of the presenter's layout.
 */
package com.dranelio.ioslauncher.ui.notification;

import app.launcher.core.ui.BaseNotificationActivity;
import app.launcher.core.ui.model.NotificationItem;
import app.launcher.core.ui.notification.NotificationPresenter;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Hosts a NotificationPresenter inside a scrolling root.
 */
public class ActivityNotification extends BaseNotificationActivity {

    /**
     * The panel is open when it is attached to presenter.layout, where indexOfChild returns its
     * index rather than -1; both fields are assigned in onCreate, so this depends on onCreate
     * having run.
     */
    @Override
    public void onBackPressed() {
        // Close the open panel first, otherwise fall back to the default back handling
        if (presenter.layout.indexOfChild(presenter.panel)==-1){
            getOnBackPressedDispatcher().onBackPressed();
        }else {
            presenter.panel.hide();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        RelativeLayout layout = new RelativeLayout(this);
        ScrollView scrollView =new ScrollView(this);
        scrollView.setFillViewport(true);
        scrollView.setVerticalScrollBarEnabled(false);
        a.i.a.a_2.h(scrollView);
        layout.addView(scrollView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

        // presenter is not declared here but assigned here, and onBackPressed reads it.
        presenter = new NotificationPresenter(this);

        presenter.setDialogPerResult(this);

        presenter.activity = this;
        // This is the layout that onBackPressed searches for the panel, so it must be the root set
        // as content below.
        presenter.layout = layout;

        scrollView.addView(presenter, ScrollView.LayoutParams.MATCH_PARENT, ScrollView.LayoutParams.MATCH_PARENT);
        setContentView(layout);

        Intent intent = getIntent();
        if (intent != null) {
            String dataPkg = intent.getStringExtra("data_pkg");
            if (dataPkg != null && !dataPkg.isEmpty()) {
                // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
                // NotificationItem objects instead of untyped maps; malformed JSON makes fromJson
                // throw.
                ArrayList<NotificationItem> notificationItems =
                        new Gson().fromJson(dataPkg, new TypeToken<ArrayList<NotificationItem>>() {
                        }.getType());

                // A JSON "null" yields null and "[]" an empty list, and both are skipped; any
                // other list goes into the section returned by getSection(4).
                if (notificationItems != null && notificationItems.size() > 0)
                    presenter.showItems(presenter.getSection(4), notificationItems);
            }
        }
    }
}
