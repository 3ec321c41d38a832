/*
 * Static helpers that return device, locale, time zone and screen safe-area values and start mail,
 * store, clipboard and toast actions. Most reach the running activity through
 * Cocos2dxActivity.getContext(), while showToast goes through AppActivity's static instance. Each
 * call is independent, and no state is kept between calls.
 */
package com.game.heror_android;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.DisplayCutout;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

import org.cocos2dx.lib.Cocos2dxActivity;

public class ApplicationUtils {
    /**
     * The user-visible release string, not the SDK level.
     */
    public static String cpp_getSystemVersion() {
        return android.os.Build.VERSION.RELEASE;
    }

    public static String cpp_getCurrentLocaleCode() {
        Log.d("ApplicationUtils", "cpp_getCurrentLocaleCode:" + Locale.getDefault().toString());
        // Locale.toString() joins language and country, for example "en_US".
        return Locale.getDefault().toString();
    }

    public static String cpp_getCurrentCountry() {
        Log.d("ApplicationUtils", "cpp_getCurrentLocaleCode: " + Locale.getDefault().getCountry());
        return Locale.getDefault().getCountry();
    }

    /**
     * Only the first two characters count, so "USA" gives the same flag as "US". An empty argument
     * falls back to the device country, and if that is also empty the method returns "".
     */
    public static String cpp_getCountryEmoji(String country) {
        String countryCode = country.isEmpty() ? cpp_getCurrentCountry() : country;
        String code = countryCode.toUpperCase();

        // 国家代码不足两个字符时无法组成国旗
        if (code.length() < 2) {
            return "";
        }

        // 国旗表情符号通过由两个区分大小写的罗马字母（英语 – Regional Indicator Symbol Letter X 
        // /区域指示器符号字母 X）组成的国家代码构成。
        // 这些标记字符最终组合成国旗。
        // 国家代码是在将大写 A 用作基点的位置上加上一个偏移字符数字构成的。
        // 在 Unicode 中，A - Z 的范围是从 0x41 到 0x5A。
        // 代表区域指示符号的大写 A 的 Unicode 码位是 0x1F1E6，这些码位的范围从 0x1F1E6 
        // 到 0x1F1FF，以便与 A - Z 进行对应。将大写 A 字符用作基点的一种简单计算方法是 letter - 0x41 + 0x1F1E6。

        int ALPHABET_OFF_CHAR = 65;//字符A
        int REGIONAL_OFF_CHAR = 0x1F1E6;//0x1F1E6码位

        // Example for "US": 'U' 0x55 − 0x41 + 0x1F1E6 = 0x1F1FA and 'S' 0x53 − 0x41 + 0x1F1E6 =
        // 0x1F1F8. That pair of regional indicators renders as the flag.
        int firstChar = Character.codePointAt(code, 0) - ALPHABET_OFF_CHAR + REGIONAL_OFF_CHAR;
        int secondChar = Character.codePointAt(code, 1) - ALPHABET_OFF_CHAR + REGIONAL_OFF_CHAR;

        // 验证国家代码是否只包含字母
        if (Character.isLetter(code.charAt(0)) && Character.isLetter(code.charAt(1))) {
            char[] first = Character.toChars(firstChar);
            char[] second = Character.toChars(secondChar);
            return new String(first) + new String(second);
        } else {
            return "";
        }
    }

    public static String cpp_toLowercase(String data) {
        return data.toLowerCase();
    }

    public static String cpp_toUppercase(String data) {
        return data.toUpperCase();
    }

    public static void cpp_openEmail(String email, String subject) {
        // Only the subject is URI-encoded; the address is inserted as given.
        String uri = "mailto:" + email + "?subject=" + Uri.encode(subject);

        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse(uri));

        // When no app handles mailto, the exception is swallowed and nothing opens.
        try {
            Cocos2dxActivity.getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {

        }
    }

    /**
     * On API 28+ this returns the cutout's top safe inset in pixels. When no cutout is reported,
     * it returns 0. Below API 28 it returns the status bar's height in pixels.
     */
    public static float cpp_getTopPadding() {
        Cocos2dxActivity context = (Cocos2dxActivity) Cocos2dxActivity.getContext();
        if (Build.VERSION.SDK_INT >= 28) {
            View decorView = context.getWindow().getDecorView();
            // The safe inset covers only the cutout, so on API 28+ a device without a cutout gets
            // 0 rather than the status bar height.
            DisplayCutout displayCutout = decorView.getRootWindowInsets().getDisplayCutout();
            if (displayCutout != null) {
                return displayCutout.getSafeInsetTop();
            }

        } else {
            int statusBarHeightId = context.getResources().getIdentifier(
                    "status_bar_height", "dimen", "android");


            if (statusBarHeightId > 0) {
                float statusBarHeight = context.getResources().getDimension(statusBarHeightId);
                return statusBarHeight;
            }
        }

        return 0;
    }

    public static float cpp_getBottomPadding() {
        // Below API 28 no bottom inset is computed, so the result is 0.
        if (Build.VERSION.SDK_INT >= 28) {
            Cocos2dxActivity context = (Cocos2dxActivity) Cocos2dxActivity.getContext();
            View decorView = context.getWindow().getDecorView();
            DisplayCutout displayCutout = decorView.getRootWindowInsets().getDisplayCutout();
            if (displayCutout != null) {
                return displayCutout.getSafeInsetBottom();
            }
        }

        return 0;
    }

    public static int cpp_getTimezoneOffset() {
        TimeZone tz = TimeZone.getDefault();
        Date now = new Date();
        // getOffset includes daylight saving at the current instant; milliseconds become seconds,
        // so UTC+8 gives 28800.
        int offsetFromUTC = tz.getOffset(now.getTime()) / 1000;
        return offsetFromUTC;
    }

    public static String cpp_generateUniqueIdentifier() {
        // A new random UUID on each call, so callers must store it if they need a stable id.
        return UUID.randomUUID().toString();
    }

    public static void cpp_copyToClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) Cocos2dxActivity.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    public static void showToast(String content) {
        // Posted to the UI thread because a Toast must be created there; the text shows centered
        // for the short duration.
        AppActivity.getinstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast toast = Toast.makeText(AppActivity.getinstance(), content, Toast.LENGTH_SHORT);
                //设置toast位置，这里设置为居中
                toast.setGravity(Gravity.CENTER, 0, 0);
                //toast展示
                toast.show();
            }
        });

    }

    //应用商店评分
    public static void cpp_askReview(String packageName) {
        try {
            // The market: scheme is tried first; when no app handles it, the same id opens as a
            // Play Store web page.
            Cocos2dxActivity.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException anfe) {
            Cocos2dxActivity.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
