/*
 * Outcome of a request to show an ad. AdManager and InterstitialAdManager report every attempt
 * through it, including failures.
 */
package app.ads;

/**
 * What became of an ad that was asked to show: closed after showing, or not shown.
 */
public interface AdCallback
{
    void onAdClosed();

    void onAdFailed();
}
