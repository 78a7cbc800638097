/*
 * Base screen that holds the view presenting notifications.
 */
package app.launcher.core.ui;

import app.launcher.core.ui.notification.NotificationPresenter;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A screen that shows notifications through its presenter.
 */
public class BaseNotificationActivity extends AppCompatActivity
{
    /**
     * Stays null until something assigns it.
     */
    public NotificationPresenter presenter;
}
