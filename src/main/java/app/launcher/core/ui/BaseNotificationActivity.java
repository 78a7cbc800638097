package app.launcher.core.ui;

import app.launcher.core.ui.notification.NotificationPresenter;

import c.b.c.j;

/**
 * A screen that shows notifications through its presenter.
 */
public class BaseNotificationActivity extends j
{
    public NotificationPresenter presenter;
}
