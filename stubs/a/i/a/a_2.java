// Stand-in for an outside UI helper's compiled over-scroll effect: the platform's own glow.
package a.i.a;

import android.view.View;
import android.widget.ScrollView;

public class a_2 {
    public static void h(ScrollView scrollView) {
        scrollView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
    }
}
