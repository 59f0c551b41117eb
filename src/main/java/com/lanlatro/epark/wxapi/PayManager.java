/*
 * Relays payment results from the payment channel to whichever screen is waiting. sendResult
 * broadcasts a boolean inside this app's own package. A receiver registered through register turns
 * that boolean into a success or failure callback, optionally preceded by a toast. The one shared
 * instance holds at most one receiver, so each register replaces the previous listener. unregister
 * must be given a context the receiver can be removed from.
 */
package com.lanlatro.epark.wxapi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.lanlatro.epark.util.MessageUtil;

/**
 * 支付结果：支付渠道的结果以广播送来，转给注册的监听者
 */
public class PayManager {

    private static final String ACTION_PAY_RESULT = "com.lanlatro.epark.PAY_RESULT";
    private static PayManager instance;
    private boolean showDialog = true;
    private BroadcastReceiver receiver;

    public interface PayResultListener {
        void onSuccess();

        void onFailure();
    }

    /**
     * Created on the first call and shared afterwards. The test base class clears this field
     * before each test.
     */
    public static PayManager getInstance(Context context) {
        if (instance == null) {
            instance = new PayManager();
        }
        return instance;
    }

    /**
     * 发出支付结果
     */
    public static void sendResult(Context context, boolean paid) {
        // setPackage limits delivery to this app. A broadcast without the "paid" extra reads as a
        // failure in the receiver.
        context.sendBroadcast(new Intent(ACTION_PAY_RESULT).setPackage(context.getPackageName()).putExtra("paid", paid));
    }

    /**
     * 是否由 PayManager 自己提示结果
     */
    public PayManager setShowDialog(boolean showDialog) {
        this.showDialog = showDialog;
        return this;
    }

    public void register(Context context, final PayResultListener listener) {
        // Any earlier receiver is removed first, so only the newest listener is ever called.
        unregister(context);
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                boolean paid = intent.getBooleanExtra("paid", false);
                // showDialog is true by default, and the feedback it controls is a toast.
                if (showDialog) {
                    MessageUtil.showToast(context, paid ? "支付成功" : "支付失败");
                }
                if (paid) {
                    listener.onSuccess();
                } else {
                    listener.onFailure();
                }
            }
        };
        // The export flag exists from API 33. Marking the receiver not exported keeps broadcasts
        // of this action from other apps out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, new IntentFilter(ACTION_PAY_RESULT), Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, new IntentFilter(ACTION_PAY_RESULT));
        }
    }

    public void unregister(Context context) {
        if (receiver != null) {
            // Clearing the field makes a second unregister do nothing, instead of asking the
            // system to remove a receiver it no longer holds.
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }
}
