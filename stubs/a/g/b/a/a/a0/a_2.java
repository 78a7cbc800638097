// Stand-in for the ads SDK's compiled interstitial ad (not served by any registry here); it loads
// and shows as the app-open stand-in does.
package a.g.b.a.a.a0;

import a.g.b.a.a.f_2;
import a.g.b.a.a.m;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

public class a_2 extends AppOpenAd {
    public a_2(String adUnitId) {
        super(adUnitId);
    }

    public static void a(Context context, String adUnitId, f_2 request, b_2 callback) {
        load(adUnitId, () -> callback.b(new a_2(adUnitId)), message -> callback.a(new m(message)));
    }

    public void b(FullScreenContentCallback callback) {
        setFullScreenContentCallback(callback);
    }

    public void d(Activity activity) {
        show(activity);
    }
}
