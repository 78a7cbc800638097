// Stand-in for the ads SDK (not served by any registry here): what became of a shown full-screen ad.
package com.google.android.gms.ads;

/**
 * The SDK's onAdShowedFullScreenContent, onAdImpression and onAdClicked hooks are absent here.
 */
public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
