/*
 * Wraps a ReckonByTimeBroadcastReceiver in the AbsModule lifecycle and offers static helpers that
 * schedule or cancel broadcast alarms through AlarmManager. The lifecycle hooks use the module's
 * own context, while every static helper uses the application context from
 * MyApplication.mInstance. Alarms are matched by target class, action and request code, so
 * cancelAlarm only clears an alarm when it is called with the same three values used to set it.
 */
package com.selvoto.homeservicer.receiver.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.selvoto.homeservicer.MyApplication;
import com.selvoto.homeservicer.receiver.alarm.reckonbytime.ReckonByTimeBroadcastReceiver;
import com.selvoto.homeservicer.util.DateUtil;
import com.selvoto.homeservicer.util.DebugUtil;

import java.util.Date;

public class AlarmMgr extends AbsModule {
    public static final String SPEECKCONTENT_KEY = "speechContent";
    private ReckonByTimeBroadcastReceiver reckonByTimeBroadcastReceiver ;

    public AlarmMgr(Context context) {
        super(context);
    }

    @Override
    public void onStart() {
        // The receiver is created once and reused, so repeated onStart calls register the same
        // instance; the receiver's own flag stops double registration.
        if (reckonByTimeBroadcastReceiver == null) {
            reckonByTimeBroadcastReceiver = new ReckonByTimeBroadcastReceiver(context);
        }
        reckonByTimeBroadcastReceiver.register();
    }

    @Override
    public void onTerminal() {
        // Failures while unregistering are logged, not thrown. The receiver field is kept, so a
        // later onStart registers the same object again.
        try {
            DebugUtil.printInfo(this.getClass().getSimpleName()+",onTerminal()");
            if (reckonByTimeBroadcastReceiver != null) {
                reckonByTimeBroadcastReceiver.unRegister();
                DebugUtil.printInfo(this.getClass().getSimpleName()+",reckonByTimeBroadcastReceiver,onTerminal()");
            }
        }catch (Exception e){
            DebugUtil.printException(e);
        }
    }

    public static void speechAlarm(long planTime,int orderId,Intent intent){
        Context applicationContext = MyApplication.mInstance;
        AlarmManager alarmManager = (AlarmManager)applicationContext.getSystemService(Context.ALARM_SERVICE);
        // orderId is the request code, so each order gets its own alarm. An existing matching
        // intent has its extras updated.
        PendingIntent mPendingIntent = PendingIntent.getBroadcast(applicationContext,orderId,intent,PendingIntent.FLAG_UPDATE_CURRENT);
        // RTC_WAKEUP reads planTime as wall-clock milliseconds since the epoch and wakes the
        // device when the alarm fires.
        alarmManager.set(AlarmManager.RTC_WAKEUP,planTime,mPendingIntent);
        DebugUtil.printInfo("设置闹钟提醒时间："+ DateUtil.date2StringDefault(new Date(planTime)));
    }

    public static void AlarmOneTime(Class mclass,String action ,long planTime ,int requestCode){

        Context context = MyApplication.mInstance;
        Intent intent = new Intent(context, mclass);
        intent.setAction(action);

        // Alarms with the same class, action and request code share one PendingIntent, so a second
        // call replaces the earlier time rather than adding another alarm.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        manager.set(AlarmManager.RTC_WAKEUP, planTime, pendingIntent);

    }

    /**
     *
     * @param mclass 该类上方注册有广播接收器
     * @param action Intent的action
     * @param triggerAtTime 首次触发时间
     * @param millis 重复间隔（毫秒）
     * @param requestCode Intent的ResquestCode
     */
    public static void repeatingAlarm(Class mclass,String action  ,long triggerAtTime ,long millis,int requestCode){
        Context context = MyApplication.mInstance;
        Intent intent = new Intent(context, mclass);
        intent.setAction(action);

        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        AlarmManager manager = (AlarmManager) context.getSystemService(context.ALARM_SERVICE);
        // Example: triggerAtTime = now and millis = ReckonByTimeBroadcastReceiver.millis
        // (3,600,000) fires now and then roughly every hour until cancelAlarm runs with the same
        // class, action and requestCode.
        manager.setRepeating(AlarmManager.RTC_WAKEUP,triggerAtTime,millis,pendingIntent);
    }

    public static void cancelAlarm(Class mclass ,String action,int requestCode){
        Context context = MyApplication.mInstance;
        Intent intent = new Intent(context,mclass);
        intent.setAction(action);

        // This matching PendingIntent only identifies the alarm to cancel; nothing is sent.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        manager.cancel(pendingIntent);

    }



}
