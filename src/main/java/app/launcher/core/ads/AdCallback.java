/*
 * Outcome of an ad load. AdManager.loadAd reports here, and a null callback is allowed.
 */
package app.launcher.core.ads;

/**
 * What became of an ad load.
 */
public interface AdCallback
{
    void onComplete();

    void onFailed();
}
