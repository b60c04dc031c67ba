// Stand-in for the Getui push SDK (com.igexin.sdk.PushManager): no push server here. initialize()
// gives the app a client id and broadcasts it the way the SDK does (action 10002, "clientid");
// sendPayload() hands a pass-through message to the app's receiver as the SDK does (action 10001,
// "payload", "taskid", "messageid"), so a test can play the push server.
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class PushManager {
    /** Action of the SDK's broadcasts to the app; the app's receiver declares it in the manifest. */
    public static final String ACTION_PREFIX = "com.igexin.sdk.action.";
    public static final int GET_MSG_DATA = 10001;
    public static final int GET_CLIENTID = 10002;

    private static final String PREFS = "getui-standin";
    private static final String CLIENT_ID_KEY = "clientid";
    private static final String PUSH_ON_KEY = "push-on";

    private static final PushManager INSTANCE = new PushManager();

    /** Feedback receipts sent by the app: "taskId/messageId/actionId". */
    private final List<String> feedback = new ArrayList<>();
    private int messageCount = 0;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        SharedPreferences prefs = prefs(context);
        String clientId = prefs.getString(CLIENT_ID_KEY, null);
        if (clientId == null) {
            // A random 32-character hex id, kept in prefs so later runs reuse it; the SDK gets its
            // client id from its push server instead.
            clientId = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(CLIENT_ID_KEY, clientId).apply();
        }
        Intent intent = sdkIntent(context);
        intent.putExtra("action", GET_CLIENTID);
        intent.putExtra("clientid", clientId);
        context.sendBroadcast(intent);
    }

    /** Null until initialize() has run once, as with the SDK before registration. */
    public String getClientid(Context context) {
        return prefs(context).getString(CLIENT_ID_KEY, null);
    }

    public void turnOnPush(Context context) {
        prefs(context).edit().putBoolean(PUSH_ON_KEY, true).apply();
    }

    public void turnOffPush(Context context) {
        prefs(context).edit().putBoolean(PUSH_ON_KEY, false).apply();
    }

    public boolean isPushTurnedOn(Context context) {
        return prefs(context).getBoolean(PUSH_ON_KEY, true);
    }

    /**
     * Receipts are only recorded for getFeedback() and never sent anywhere; the result is always
     * true.
     */
    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        feedback.add(taskId + "/" + messageId + "/" + actionId);
        return true;
    }

    public List<String> getFeedback() {
        return feedback;
    }

    /**
     * Plays the push server: broadcasts a pass-through message to the app, unless push is turned
     * off. Returns whether it was sent.
     */
    public boolean sendPayload(Context context, byte[] payload) {
        if (!isPushTurnedOn(context)) {
            return false;
        }
        messageCount++;
        Intent intent = sdkIntent(context);
        intent.putExtra("action", GET_MSG_DATA);
        intent.putExtra("payload", payload);
        intent.putExtra("taskid", "task-" + messageCount);
        intent.putExtra("messageid", "message-" + messageCount);
        context.sendBroadcast(intent);
        return true;
    }

    private static Intent sdkIntent(Context context) {
        Intent intent = new Intent(ACTION_PREFIX + context.getPackageName());
        intent.setPackage(context.getPackageName());
        return intent;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
