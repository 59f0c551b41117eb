package paychannel;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the payment channel (WeChat Pay / Alipay), a billing service that cannot be had:
 * it takes an order and answers on the main thread whether it was paid. It answers unpaid, unless
 * a test's own call to setPaid says otherwise.
 */
public class PayChannel {

    public interface Callback {
        void onResult(boolean paid);
    }

    private static boolean paid;

    /** For tests only. */
    public static void setPaid(boolean paid) {
        PayChannel.paid = paid;
    }

    /**
     * payType and orderId are ignored and nothing is charged, unlike a real channel.
     */
    public static void pay(String payType, String orderId, final Callback callback) {
        final boolean result = paid;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(result);
            }
        });
    }
}
