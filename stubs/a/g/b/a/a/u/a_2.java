// Stand-in for the ads SDK's compiled app-open ad (not served by any registry here): a thin alias
// of the AppOpenAd stand-in.
package a.g.b.a.a.u;

import a.g.b.a.a.f_2;
import a.g.b.a.a.m;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

public class a_2 extends AppOpenAd {
    public interface a_3 {
        void a(m loadAdError);

        void b(Object ad);
    }

    public a_2(String adUnitId) {
        super(adUnitId);
    }

    public static void a(Context context, String adUnitId, f_2 request, int orientation, a_3 callback) {
        load(adUnitId, () -> callback.b(new a_2(adUnitId)), message -> callback.a(new m(message)));
    }

    public void b(FullScreenContentCallback callback) {
        setFullScreenContentCallback(callback);
    }

    public void c(Activity activity) {
        show(activity);
    }
}
