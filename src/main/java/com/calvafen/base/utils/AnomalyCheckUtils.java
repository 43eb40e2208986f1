/*
 * Screens the device against a configurable set of environment checks and returns the first one
 * that trips as an ExceptionInfo holding a mark and a message. Character positions in the config
 * string select the checks, and two helpers answer the SIM and accessibility cases.
 */
package com.calvafen.base.utils;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.accessibility.AccessibilityManager;

import com.lahm.library.EasyProtectorLib;
import com.lahm.library.VirtualApkCheckUtil;
import com.calvafen.base.entity.AppConfigInfo;
import com.calvafen.base.entity.ExceptionInfo;
import com.calvafen.mvvmlazy.utils.common.KLog;
import com.snail.antifake.deviceid.AndroidDeviceIMEIUtil;

import java.util.List;

/**
 * 检测异常信息
 */
public class AnomalyCheckUtils {

    public static ExceptionInfo checkAnomaly(Context context) {
        AppConfigInfo appConfigInfo = AppConfigInfoUtils.Companion.getInstance().getAppConfigInfo();
        // Without app config the string stays "0", so no check runs and the method returns null.
        String anomalyStatus = "0";
        if (appConfigInfo != null) {
            anomalyStatus = appConfigInfo.getCheckAnomaly();
        }
        KLog.INSTANCE.d("anomalyStatus: " + anomalyStatus);
        for (int i = 0; i < anomalyStatus.length(); i++) {
            // Each character is one check's mark, and a non-digit counts as 1, which enables the
            // check; for "0a2", index 1 runs with mark 1 and index 2 with mark 2.
            int mark = Character.isDigit(anomalyStatus.charAt(i))
                    ? Integer.parseInt(String.valueOf(anomalyStatus.charAt(i))) : 1;
            //判断该字为0则跳过
            if (mark == 0) {
                continue;
            }
            // Index selects the check: 0 root, 1 emulator, 2 ADB, 3 multi-instance, 4 Xposed, 5
            // accessibility, 6 SIM; characters past index 6 match no case. The first check that
            // trips returns at once, so later ones are not evaluated.
            switch (i) {
                case 0:
                    if (EasyProtectorLib.checkIsRoot()) {
                        return new ExceptionInfo(mark, "检测到Root环境，无法继续~");
                    }
                    break;
                case 1:
                    if (AndroidDeviceIMEIUtil.isRunOnEmulator(context)) {
                        return new ExceptionInfo(mark, "检测到模拟器环境，无法继续~");
                    }
                    break;
                case 2:
                    // Reads the ADB-enabled setting, defaulting to 0 when absent, so any positive
                    // value counts as developer mode.
                    if (Settings.Secure.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0) > 0) {
                        return new ExceptionInfo(mark, "检测到开发者模式，无法继续~");
                    }
                    break;
                case 3:
                    // Both virtual-app detectors run, and either one reporting true trips the
                    // check.
                    boolean virtualApk1 = EasyProtectorLib.checkIsRunningInVirtualApk(context.getPackageName(), null);
                    boolean virtualApk2 = VirtualApkCheckUtil.getSingleInstance().checkByOriginApkPackageName(context, null);
                    if (virtualApk1 || virtualApk2) {
                        return new ExceptionInfo(mark, "检测到应用多开，无法继续~");
                    }
                    break;
                case 4:
                    if (EasyProtectorLib.checkIsXposedExist()) {
                        return new ExceptionInfo(mark, "检测到Xposed插件，无法继续~");
                    }
                    break;
                case 5:
                    if (isAccessibilityServiceEnabled(context)) {
                        return new ExceptionInfo(mark, "检测到无障碍服务，无法继续~");
                    }
                    break;
                case 6:
                    if (!hasSim(context)) {
                        return new ExceptionInfo(mark, "No SIM~");
                    }
                    break;
            }
        }
        // null means every enabled check passed.
        return null;
    }

    //判断是否存在SIM卡
    public static boolean hasSim(Context context) {
        TelephonyManager telephonyManager =(TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        // Only a ready SIM counts; absent, locked or unknown states all return false.
        return telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY;
    }

    //检测无障碍服务
    public static boolean isAccessibilityServiceEnabled(Context context) {
        AccessibilityManager am = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        //已启用的无障碍服务列表
        List<AccessibilityServiceInfo> accessibilityServiceInfos = am.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK);
        // Any enabled service of any feedback type trips the check; a null or empty list does not.
        if (accessibilityServiceInfos != null && accessibilityServiceInfos.size() > 0) {//当前有无障碍服务运行
            return true;
        }
        return false;
    }
}
