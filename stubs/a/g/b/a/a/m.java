// Stand-in for the ads SDK's compiled load error (not served by any registry here); b is the message.
package a.g.b.a.a;

import com.google.android.gms.ads.LoadAdError;

public class m extends LoadAdError {
    public final String b;

    public m(String message) {
        super(message);
        this.b = message;
    }
}
