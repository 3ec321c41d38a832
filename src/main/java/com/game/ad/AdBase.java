/*
 * Holds the shared state and session reporting used by each ad type. Subclasses call onOpen() when
 * an ad becomes visible and onClose() when it goes away. onClose() sends the location, start and
 * end times, duration in ms, click flag and last revenue to AdSDK.adClosed. show() must run before
 * a session closes so that the reported location is current.
 */
package com.game.ad;

import android.os.Handler;
import android.util.Log;

import com.game.heror_android.AppActivity;

import java.util.Calendar;

public abstract class AdBase {
    private static final String TAG = "===AdBase: ";
    public String endTimeStr;
    public String name;

    public String startTimeStr;

    public abstract boolean isReady();

    public abstract void load();

    public void show(int location) {
        this.location = location;
    }

    int location;

    protected AppActivity appActivity;
    /**
     * -1 until the first onOpen(); AdBanner reads this to tell whether a session is open.
     */
    protected long startTime = -1;
    protected long endTime = -1;
    boolean isShowing;
    /**
     * 1 for the banner, 2 for the interstitial and 3 for the rewarded ad in the shown subclasses;
     * only 1 leaves AdSDK.lastShowTime unchanged.
     */
    protected int adType;

    protected double revenue;
    protected String currencyCode = "USD";
    public int isClicked = 0;

    /**
     * Formats local time without zero padding, shifting Calendar's zero-based month up by one;
     * nine hours, seven minutes and two seconds prints as 9:7:2.
     */
    String getTimeString(){
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = 1 + calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int min = calendar.get(Calendar.MINUTE);
        int seconds = calendar.get(Calendar.SECOND);
        return String.format("%d-%d-%d %d:%d:%d",year,month,day,hour,min,seconds);
    };

    public void onClick() {
        isClicked = 1;
    }

    public void onClose() {
        Log.d(TAG, "onClose: ");
        isShowing = false;
        if (adType != 1) {
            AdSDK.lastShowTime = Calendar.getInstance().getTimeInMillis();
        }
        endTime = System.currentTimeMillis();
        endTimeStr = getTimeString();
        // The duration is the ms since the matching onOpen(); isClicked is 1 only if onClick() ran
        // since then.
        AdSDK.adClosed(location, startTimeStr, endTimeStr, (int) (endTime - startTime), isClicked, revenue, currencyCode);
    }



    public void onLoadFailed(String msg) {
        Log.d(TAG, "onLoadFailed: " + name + msg);
    }

    public void onLoadSuccess() {
        Log.d(TAG, "onLoadSuccess: " + name);
    }

    /**
     * As in onClose(), banners leave lastShowTime alone. isClicked is reset so that a click counts
     * only for the current display.
     */
    public void onOpen() {
        isShowing = true;
        if (adType != 1) {
            AdSDK.lastShowTime = Calendar.getInstance().getTimeInMillis();
        }
        startTime = System.currentTimeMillis();
        startTimeStr = getTimeString();
        isClicked = 0;
    }

    /**
     * Posts to the UI thread first so the Handler binds to that thread's looper, then calls load()
     * after time seconds; for example 1.5 gives 1500 ms.
     */
    public void reloadWithDelay(float time) {
        AdSDK.instance.appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Handler handler = new Handler();
                Runnable runnableCode = new Runnable() {
                    @Override
                    public void run() {
                        load();
                    }
                };
                handler.postDelayed(runnableCode, (long) (time * 1000));
            }
        });
    }
}
