/*
 * Runs the Cocos2d-x game activity and gives native code static entry points, which reach the
 * activity through the static `instance` that onCreate sets. AdMob and AppLovin revenue callbacks
 * log to Firebase and then feed two buffers in one preferences file. taichi() adds revenue until
 * it reaches 0.01 USD, logs the total and resets. onRevenue() logs every amount to Facebook and,
 * during the first 24 hours after the stored install time, keeps a one-day total whose crossings
 * of Remote Config thresholds become Firebase events. onCreate must create the preferences editor
 * and Firebase objects before inits() records the install time, starts the Remote Config fetch and
 * starts the SDKs.
 */
package com.game.heror_android;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.android.billingclient.api.a_2;
import com.applovin.mediation.MaxAd;
import com.facebook.appevents.AppEventsLogger;
import com.game.ad.AdSDK;
import com.game.lib.IntenetUtil;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.ironsource.mediationsdk.IronSource;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.statistics.common.DeviceConfig;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.LinkedList;
import java.util.Locale;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.ResizeLayout;
import org.json.JSONException;
import org.json.JSONObject;

public class AppActivity extends Cocos2dxActivity {
    private static final int RC_LEADERBOARD_UI = 9004;
    /**
     * Request code that onActivityResult checks before it parses a Google sign-in result.
     */
    private static final int RC_SIGN_IN = 7;
    private static final String TAG = "===AppActivity";

    /**
     * Set only when onCreate runs as task root; every static helper below dereferences it, so
     * calls made before that throw NullPointerException.
     */
    public static AppActivity instance;
    /**
     * Replaced with a new GooglePayUtils on each payGoogle call.
     */
    private static GooglePayUtils googlePay;
    public static Vibrator myVibrator;
    private a_2 billingClient;
    public static float delay = 0;
    /**
     * One file holds three keys: "TaichiTroasCache" (float, small-revenue buffer),
     * "TaichitCPAOnedayAdRevenueCache" (float, first-day total) and "lsInstallTime" (long,
     * seconds).
     */
    private SharedPreferences taichiPref;
    private SharedPreferences.Editor taichiSharedPreferencesEditor;

    /**
     * Becomes true only in the fetchAndActivate success callback; until then threshold events are
     * skipped. Being static, it stays set for the life of the process.
     */
    private static boolean getRemoteConfigSuccess = false;
    private FirebaseRemoteConfig mFirebaseRemoteConfig;

    private LinkedList<NativeVideoPlayer> videoPlayers = new LinkedList<>();
    protected FrameLayout videoLayout;
    /**
     * Goes from 0 to 1 on the first onResume and then stays at 1.
     */
    int loginTime = 0;

    public FirebaseAnalytics mFirebaseAnalytics;

    static {
        // Loads the native game library when the class is initialized, before any native method
        // can run.
        System.loadLibrary("MyGame");
    }

    AppEventsLogger facebookLogger;

    /**
     * Stays true on a first launch until setAdDelay clears it 100 ms later; on later launches
     * inits clears it at once.
     */
    public boolean isFirstNoAdTime = true;
    public boolean isFirstLaunch = false;

    /**
     * Logs one event for each threshold t with previous < t <= current. For example, with Top60 =
     * 0.2 and Top50 = 0.3, a step from 0.15 to 0.3 logs both events, each carrying its own
     * threshold as value. A later step from 0.3 to 0.35 logs neither, because 0.3 is not greater
     * than 0.3.
     */
    private void LogTaichiTcpaFirebaseAdRevenueEvent(float previousAdsLTV, float currentAdsLTV) {
        Log.d(
                TAG,
                "LogTaichiTcpaFirebaseAdRevenueEvent: previousAdsLTV="
                        + previousAdsLTV
                        + " currentAdsLTV="
                        + currentAdsLTV);

        //是否成功从remote config 获取到参数
        if (!getRemoteConfigSuccess) return;

        // Index order matches the switch below, so each event is named after the same Remote
        // Config key its threshold came from.
        double[] percentRevenuePoints = new double[6];

        percentRevenuePoints[0] =
                mFirebaseRemoteConfig.getDouble("AdLTV_OneDay_Top60Percent");
        percentRevenuePoints[1] =
                mFirebaseRemoteConfig.getDouble("AdLTV_OneDay_Top50Percent");
        percentRevenuePoints[2] =
                mFirebaseRemoteConfig.getDouble("AdLTV_OneDay_Top40Percent");
        percentRevenuePoints[3] =
                mFirebaseRemoteConfig.getDouble("AdLTV_OneDay_Top30Percent");
        percentRevenuePoints[4] =
                mFirebaseRemoteConfig.getDouble("AdLTV_OneDay_Top20Percent");
        percentRevenuePoints[5] =
                mFirebaseRemoteConfig.getDouble("AdLTV_OneDay_Top10Percent");

        for (int i = 0; i < percentRevenuePoints.length; i++) {
            double percentRevenuePoint = percentRevenuePoints[i];
            // 本次收入跨过该档位时上报
            if (percentRevenuePoint > previousAdsLTV && percentRevenuePoint <= currentAdsLTV) {
                Bundle bundle = new Bundle();
                bundle.putDouble("value", percentRevenuePoints[i]);
                bundle.putString("currency", "USD");
                String eventName = "";
                switch (i) {
                    case 0:
                        eventName = "AdLTV_OneDay_Top60Percent";
                        break;
                    case 1:
                        eventName = "AdLTV_OneDay_Top50Percent";
                        break;
                    case 2:
                        eventName = "AdLTV_OneDay_Top40Percent";
                        break;
                    case 3:
                        eventName = "AdLTV_OneDay_Top30Percent";
                        break;
                    case 4:
                        eventName = "AdLTV_OneDay_Top20Percent";
                        break;
                    case 5:
                        eventName = "AdLTV_OneDay_Top10Percent";
                        break;
                    default:
                        eventName = "AdLTV_OneDay_Top10Percent";
                        break;
                }
                mFirebaseAnalytics.logEvent(eventName, bundle);
            }
        }
    }

    /**
     * Converts micros to USD, for example 1,500,000 micros to 1.5. It logs Ad_Impression_Revenue
     * with a precision label and then passes the same amount to both revenue buffers.
     */
    public void onAdRevenuePaid_Admob(AdValue adValue) {

        float value = (float) (adValue.getValueMicros() / 1000000d);

        Log.d(TAG, "onAdRevenuePaid_Admob: networkName=admob, value=" + value);
        Bundle bundle = new Bundle();
        double revenue = adValue.getValueMicros() / 1000000d;
        bundle.putDouble("value", revenue);
        bundle.putString("currency", "USD");

        int codePrecision = adValue.getPrecisionType();
        // Stays "Invalid" when the precision code matches none of the four constants.
        String precisionType = "Invalid";
        switch (codePrecision) {
            case AdValue.PrecisionType.UNKNOWN:
                precisionType = "UNKNOWN";
                break;
            case AdValue.PrecisionType.ESTIMATED:
                precisionType = "ESTIMATED";
                break;
            case AdValue.PrecisionType.PUBLISHER_PROVIDED:
                precisionType = "PUBLISHER_PROVIDED";
                break;
            case AdValue.PrecisionType.PRECISE:
                precisionType = "PRECISE";
                break;
        }
        bundle.putString("precisionType", precisionType);


        mFirebaseAnalytics.logEvent("Ad_Impression_Revenue", bundle);
        taichi(revenue);
        onRevenue(revenue);
    }

    /**
     * Always logs Ad_Impression_Revenue and Ls_Ad_Impression_Test with one shared bundle.
     * ad_impression is logged only for networks other than "Google AdMob".
     */
    public void onAdRevenuePaid_Applovin(MaxAd ad) {
        double revenue = ad.getRevenue();

        Bundle bundle = new Bundle();
        //参数可根据具体需求相应添加
        bundle.putString("ad_platform", "appLovin");
        bundle.putString("ad_source", ad.getNetworkName());
        bundle.putString("ad_format", ad.getFormat().getDisplayName());
        bundle.putString("ad_unit_name", ad.getAdUnitId());
        bundle.putDouble("value", revenue);
        bundle.putString("currency", "USD");

        Log.d(TAG, "onAdRevenuePaid_Applovin: " + ad.getNetworkName());

        // 来源为 Google AdMob 时不上报 ad_impression
        if (!ad.getNetworkName().equals("Google AdMob")) {
            Log.d(TAG, "onAdRevenuePaid_Applovin: log AD_IMPRESSION");
            mFirebaseAnalytics.logEvent("ad_impression", bundle);
        } else {
            Log.d(TAG, "onAdRevenuePaid_Applovin: not log AD_IMPRESSION");
        }
        mFirebaseAnalytics.logEvent("Ad_Impression_Revenue", bundle);
        mFirebaseAnalytics.logEvent("Ls_Ad_Impression_Test", bundle);
        taichi(revenue);
        onRevenue(revenue);
    }

    /**
     * Adds the amount to a float buffer and logs only once the sum reaches 0.01, then zeroes the
     * buffer. Example: a stored 0.004 plus 0.003 gives 0.007, which is kept; a further 0.004 gives
     * 0.011, which is logged as one event, and the buffer resets to 0.
     */
    private void taichi(double revenue) {
        float cacheRevenue =
                (float) (this.taichiPref.getFloat("TaichiTroasCache", 0.0f) + revenue);
        double value = cacheRevenue;
        if (value >= 0.01d) {
            Bundle bundle = new Bundle();
            bundle.putDouble("value", value);
            bundle.putString("currency", "USD");
            mFirebaseAnalytics.logEvent("Total_Ads_Revenue_001", bundle);
            this.taichiSharedPreferencesEditor.putFloat("TaichiTroasCache", 0.0f);
        } else {
            this.taichiSharedPreferencesEditor.putFloat("TaichiTroasCache", cacheRevenue);
        }
        // commit() writes synchronously, so the carried amount survives a restart before the next
        // impression.
        this.taichiSharedPreferencesEditor.commit();
    }

    public void addNativeVideoPlayer(NativeVideoPlayer player) {
        videoPlayers.add(player);
    }

    public void removeNativeVideoPlayer(NativeVideoPlayer player) {
        videoPlayers.remove(player);
    }

    public ResizeLayout getFrameLayOut() {
        return mFrameLayout;
    }

    public FrameLayout getVideoLayout() {
        return videoLayout;
    }

    /**
     * Each ad amount is reported as a purchase, with revenue as the value to sum.
     */
    private void logRevenueToFacebook(double revenue) {
        Bundle bundle = new Bundle();
        bundle.putString("fb_currency", "USD");
        bundle.putString("fb_content_type", "product");
        bundle.putString("fb_content_id", "id-ad-revenue");
        facebookLogger.logEvent("fb_mobile_purchase", revenue, bundle);
    }

    /**
     * Facebook receives every amount. The one-day total grows, and threshold checks run, only
     * while isIn24Hours() is true, so after the first day the cache stops changing. The new total
     * is committed before the threshold check.
     */
    private void onRevenue(double revenue) {
        logRevenueToFacebook(revenue);

        if (isIn24Hours()) {
            float cachedRevenue =
                    this.taichiPref.getFloat("TaichitCPAOnedayAdRevenueCache", 0.0f);
            double revenueChecked = revenue + cachedRevenue;
            float newCachedRevenue = (float) revenueChecked;
            this.taichiSharedPreferencesEditor.putFloat(
                    "TaichitCPAOnedayAdRevenueCache", newCachedRevenue);
            this.taichiSharedPreferencesEditor.commit();

            LogTaichiTcpaFirebaseAdRevenueEvent(cachedRevenue, newCachedRevenue);
        }
    }

    /**
     * new Handler() binds to the calling thread's looper, which here is the main thread, since
     * inits runs from onCreate.
     */
    private void setAdDelay() {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                isFirstNoAdTime = false;
            }
        }, 100);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setEnableVirtualButton(false);
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate: ");
        // When the activity is not the task root, setup stops here: instance, the preferences and
        // the SDKs are left untouched.
        if (!isTaskRoot()) {
            return;
        }

        instance = this;

        facebookLogger = AppEventsLogger.newLogger(this);

        //获取firebase
        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        //remote config 配置
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        //设定缓存时间
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600)
                .build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);

        // One private preferences file holds both revenue buffers and lsInstallTime. The
        // editor must exist before inits(), because isIn24Hours() writes through it.
        this.taichiPref = getApplicationContext().getSharedPreferences("TaichiTroasCache", Context.MODE_PRIVATE);
        this.taichiSharedPreferencesEditor = taichiPref.edit();

        myVibrator = ((Vibrator) getSystemService(Context.VIBRATOR_SERVICE));

        // Example: on first run the stored flag is absent, so it reads as false, isFirstLaunch
        // becomes true, and the flag is then set so that later launches read true.
        isFirstLaunch = !Cocos2dxHelper.getBoolForKey("appFirstLaunch", false);
        Cocos2dxHelper.setBoolForKey("appFirstLaunch", true);

        // Must follow the editor setup above, because isIn24Hours() inside inits() may write
        // lsInstallTime.
        inits();

        videoLayout = new FrameLayout(this);
        // The video layer is added last, so it fills the screen above the game view.
        FrameLayout.LayoutParams fs = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        addContentView(videoLayout, fs);
    }

    /**
     * Umeng preInit and init use the same app key and channel "Google". The ad, Adjust and
     * Firebase wrappers then start in this order.
     */
    private void initSDKs() {
        Log.d(TAG, "initSDKs: ");

        // 初始化umeng
        UMConfigure.preInit(this, getString(R.string.um_app_key), "Google");
        UMConfigure.init(this, getString(R.string.um_app_key), "Google", UMConfigure.DEVICE_TYPE_PHONE, "");


        AdSDK.init(this);
        AdjustSDK.init(this);
        FireBaseSDK.init(this);
    }

    /**
     * Sets the ad-delay flag, stamps the install time, starts the asynchronous Remote Config fetch
     * and only then starts the SDKs.
     */
    private void inits() {

        Log.d(TAG, "inits: ");

        if (isFirstLaunch) {
            setAdDelay();
        } else {
            isFirstNoAdTime = false;
        }

        // 1天内的判断
        isIn24Hours();

        // The isIn24Hours() call above is made for its side effect of storing lsInstallTime on
        // first run; its result is not used here.
        fetchRemoteConfig();

        initSDKs();

    }

    /**
     * The listener is bound to this activity and runs on the main thread. A failed fetch leaves
     * getRemoteConfigSuccess false, and nothing here retries it.
     */
    private void fetchRemoteConfig() {
        mFirebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener(this, new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(@NonNull Task<Boolean> task) {

                        if (task.isSuccessful()) {
                            // true means newly fetched values were activated; false means the
                            // active values were already current. Both cases count as success.
                            boolean updated = task.getResult();
                            Log.d(TAG, "Config params updated: " + updated);
                            Log.d(TAG, "fetchRemoteConfig: true, " + mFirebaseRemoteConfig.getDouble("test_key"));
                            getRemoteConfigSuccess = true;
                        } else {
                            Log.d(TAG, "fetchRemoteConfig: false");
                        }
                    }
                });
    }

    /**
     * Times are in seconds. The first call stores the current time, so it returns true. Example:
     * install 1000 and now 87400 give a difference of 86400, which returns true; now 87401 returns
     * false.
     */
    private boolean isIn24Hours() {
        long lsInstallTimeStamp = this.taichiPref.getLong("lsInstallTime", 0L);
        long now = System.currentTimeMillis() / 1000L;
        if (lsInstallTimeStamp <= 0) {
            lsInstallTimeStamp = now;
            this.taichiSharedPreferencesEditor.putLong("lsInstallTime", now);
            this.taichiSharedPreferencesEditor.commit();
        }

        Log.d(TAG, "isIn24Hours: installTime=" + lsInstallTimeStamp + " currentTime=" + now + " result=" + (now - lsInstallTimeStamp <= 86400));

        return now - lsInstallTimeStamp <= 86400;
    }

    public static AppActivity getinstance() {
        return instance;
    }

    //vibrate震动
    public static synchronized void vibrate(int time) {
        Log.d(TAG, "vibrator11: ");
        myVibrator.vibrate(time);
    }

    //获取手机唯一标示
    public static synchronized String getIdfa() {
        return b9.a_2.c().b(getinstance());
    }

    /**
     * Returns element 0 of getTestDeviceInfo, which is null when no context is given or the lookup
     * threw.
     */
    public static synchronized String getDeviceNo() {
        String[] deviceInfo = getTestDeviceInfo(getinstance());
        String deviceId = deviceInfo[0];
        Log.d(TAG, "getDeviceNo: " + deviceId);
        return deviceId;
    }

    /**
     * [0] holds the general device id and [1] the MAC. Any exception is swallowed, so entries not
     * reached stay null.
     */
    public static String[] getTestDeviceInfo(Context context) {
        String[] devInfos = new String[2];
        if (context != null) {
            try {
                String gen = DeviceConfig.getDeviceIdForGeneral(context);
                devInfos[0] = gen;

                String mac = DeviceConfig.getMac(context);
                devInfos[1] = mac;

            } catch (Exception e) {
            }
        }
        return devInfos;
    }

    public static synchronized String getText(String key) {
        return getinstance().readTextFromJson(key);
    }

    //获取设备型号
    public static synchronized String getModel() {

        //Android获取设备型号的方法为  android.os.Build.MODEL;
        String model = android.os.Build.MODEL;
        Log.d(TAG, "getModel: 型号" + model);
        return model;
    }

    //获取android当前版本号：
    public static synchronized String getOSVersion() {
        // The SDK level as text, for example 33 becomes "33".
        int version = android.os.Build.VERSION.SDK_INT;
        String result = "" + version;
        Log.d(TAG, "getOSVersion: 操作系统的版本号为：" + result);
        return result;
    }

    //获取android系统的品牌
    public static synchronized String getBrand() {
        String brand = android.os.Build.BRAND;
        Log.d(TAG, "getBrand: 品牌" + brand);
        return brand;
    }

    //获取当前应用版本
    public static synchronized String getAppVersion() {
        // Reads versionName through PackageManager; this is not the no-argument getAppVersionName
        // below.
        return instance.getAppVersionName(instance);
    }

    //获取版本号
    public static synchronized String getAppVersionName() {
        return b9.a_2.c().a(instance);
    }

    public static synchronized boolean isFirstLaunch() {
        return instance.isFirstLaunch;
    }

    //获取应用包版本名
    public String getAppVersionName(Context context) {
        String versionName = "";
        try {
            PackageInfo pi = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * Maps IntenetUtil codes 0 to 4 to labels; any other code gives "unknown".
     */
    public static synchronized String getIntenetState() {
        final int networkState = IntenetUtil.getNetworkState(instance);
        if (networkState == 0) {
            return "none";
        } else if (networkState == 1) {
            return "wifi";
        } else if (networkState == 2) {
            return "2g";
        } else if (networkState == 3) {
            return "3g";
        } else if (networkState == 4) {
            return "4g";
        } else {
            return "unknown";
        }
    }

    /**
     * This and the three event loggers below post their work to the UI thread, so they can be
     * called from any thread; each reads instance again when the Runnable runs.
     */
    public static void logUmengEvent(final String eventName) {
        getinstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MobclickAgent.onEvent(getinstance(), eventName);
            }
        });
    }


    public static void logAdjustEvent(final String eventName) {
        getinstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdjustEvent adjustEvent = new AdjustEvent(eventName);
                Adjust.trackEvent(adjustEvent);
            }
        });
    }


    public static void logFacebookEvent(final String eventName) {
        getinstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getinstance().facebookLogger.logEvent(eventName);
            }
        });
    }

    /**
     * Sends an empty parameter Bundle, so the event carries only its name.
     */
    public static void logFireBaseEvent(final String eventName) {
        Log.d(TAG, "logFireBaseEvent: " + eventName);
        getinstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Bundle params = new Bundle();

                //参数可根据具体需求相应添加
                getinstance().mFirebaseAnalytics.logEvent(eventName, params);
            }
        });
    }

    /**
     * Passes "" as the second argument and "inapp" as the product type; each call starts a fresh
     * purchase object.
     */
    public static synchronized void payGoogle(String productId) {
        // gp支付
        googlePay = new GooglePayUtils(getinstance(), "", productId, "inapp");
        googlePay.pay();
    }

    //读取json多语言文本数据
    private String readTextFromJson(String key) {
        // Reads and parses the whole language.json asset on every call. Any I/O or JSON error,
        // including a missing key, ends in the "" return at the bottom.
        InputStreamReader inputReader = null;
        try {
            inputReader = new InputStreamReader(getAssets().open("language.json"), "UTF-8");
            BufferedReader bufReader = new BufferedReader(inputReader);
            String line = "";
            StringBuilder result = new StringBuilder();
            // Lines are joined without separators, which leaves the JSON structure intact.
            while ((line = bufReader.readLine()) != null)
                result.append(line);
            inputReader.close();
            bufReader.close();

            //根据json字段key，获取对应多语言文本数值
            JSONObject jsonObject = new JSONObject(result.toString()); //new一个根节点
            return getTextFromJsonObj(jsonObject, key); //获取字段对应的json字符串
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    //判断json节点里记录的国家语言，获取对应语言的值
    private String getTextFromJsonObj(JSONObject jsonObject, String key) throws JSONException {
        //获取系统当前语言
        String language_code = Locale.getDefault().getLanguage();
        // The default locale's language code, for example "fr", selects the object. Otherwise the
        // "en" object is used. A missing "en" object or key throws JSONException, which the caller
        // turns into "".
        JSONObject langObj;
        //判断系统是否含有多语言字段
        if (jsonObject.has(language_code)) {
            langObj = jsonObject.getJSONObject(language_code); //节点A
        } else {
            langObj = jsonObject.getJSONObject("en"); //当系统语言不在设定语言库中，默认返回英语
        }

        //获取语言字段的json对应的值
        return langObj.getString(key);
    }

@Override
protected void onResume() {
    super.onResume();
    // Adjust and IronSource resume here and pause in onPause, so the two stay paired.
    Adjust.onResume();
    IronSource.onResume(this);

    GoogleApiAvailability availability = GoogleApiAvailability.getInstance();

    availability.isGooglePlayServicesAvailable(getBaseContext());

    // Only ever raises loginTime from 0 to 1.
    if (loginTime <= 0) {
        loginTime++;
    }
}

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Adjust.onPause();
        IronSource.onPause(this);
    }

    //处理google登录界面返回的结果
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == RC_SIGN_IN) {
            GoogleSignInResult result = null;
            try {
                // Any exception thrown while reading the sign-in intent is caught and ignored.
                result = Auth.GoogleSignInApi
                        .getSignInResultFromIntent(data);
                if (result.isSuccess()) {
                    GoogleSignInAccount acct = result.getSignInAccount();
                    //鉴权成功，可以获得信息
                } else {
                    String message = result.getStatus().getStatusMessage();
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
