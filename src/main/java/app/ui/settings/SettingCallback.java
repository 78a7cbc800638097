/*
 * Empty marker type; SettingsView casts it to MainActivity.SettingCallbackImpl before every use.
 */
package app.ui.settings;

public interface SettingCallback
{
}
