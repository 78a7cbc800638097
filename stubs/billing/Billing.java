// Stand-in for the store's billing service, which is not rebuilt here: it answers the premium
// price, and every purchase comes back unpaid.
package billing;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public class Billing {
    public static final String PREMIUM_PRICE = "$4.99";

    public static void queryPrice(Consumer<String> answer) {
        new Handler(Looper.getMainLooper()).post(() -> answer.accept(PREMIUM_PRICE));
    }

    public static void buy(Consumer<Boolean> paid) {
        new Handler(Looper.getMainLooper()).post(() -> paid.accept(false));
    }
}
