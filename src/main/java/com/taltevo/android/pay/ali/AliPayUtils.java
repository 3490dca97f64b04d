package com.taltevo.android.pay.ali;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.taltevo.android.pay.zuolin.ZLPayActivity;

/**
 * Pays an Alipay order string off the main thread and posts the result text to the handler as
 * {@link ZLPayActivity#SDK_PAY_FLAG}.
 */
public class AliPayUtils {

    public static void pay(final Activity activity, final String orderInfo, final Handler handler) {
        // PayTask.pay blocks until the payment ends, so it must not run on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // true lets the SDK show its own loading view while it works.
                String result = new PayTask(activity).pay(orderInfo, true);
                Message msg = Message.obtain(handler, ZLPayActivity.SDK_PAY_FLAG, result);
                // The result arrives on the handler's thread, and the raw text goes in obj.
                handler.sendMessage(msg);
            }
        }, "alipay").start();
    }
}
