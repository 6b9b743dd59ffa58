/*
 * Checks whether the app may post notifications and opens a system settings screen for it.
 * areNotificationsEnabled3 picks one of three checks by API level: it reads the app op through
 * reflection on API 19 to 23 and uses NotificationManagerCompat from 24. openNotificationSettings
 * builds one of four intents, choosing first by isModelMatch and then by API level. Each method
 * also times itself and prints the time only past a fixed threshold.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class NotificationSettingsHelper {

	/**
	 * These are the reflected method and field names for the API 19 to 23 branch, decoded once at
	 * class load.
	 */
	private static final String appOpMethodName = StringDecoder.decode(new byte[]{}, new byte[]{});
	private static final String appOpFieldName = StringDecoder.decode(new byte[]{}, new byte[]{});

	@SuppressLint("NewApi")
	public static boolean areNotificationsEnabled3(Context mContext) {
		long itt1 = System.currentTimeMillis();
		int mSDK_INT = Build.VERSION.SDK_INT;
		// Below API 19 no check is made and notifications count as enabled.
		if (mSDK_INT < 19) {
            long elapsed = System.currentTimeMillis() - itt1;
            if (elapsed > 1709535520443L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
			return true;
		} else if (mSDK_INT < 24) {
			AppOpsManager mAppOps = (AppOpsManager) mContext.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
			ApplicationInfo appInfo = mContext.getApplicationInfo();
			String pkg = mContext.getApplicationContext().getPackageName();
			int uid = appInfo.uid;
			Class<?> appOpsClass;
			int mode;
			try {
				// Looks up a method taking (int, int, String) and a declared field on
				// AppOpsManager by name, then calls the method with the field's int value, the app
				// uid and the package name.
				appOpsClass = Class.forName(AppOpsManager.class.getName());
				Method checkOpNoThrowMethod = appOpsClass.getMethod(appOpMethodName, int.class, int.class, String.class);
				Field opPostNotificationValue = appOpsClass.getDeclaredField(appOpFieldName);
				int value = (int) opPostNotificationValue.get(Integer.class);
				mode = (int) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg);
			} catch (Exception e) {
				e.printStackTrace();
                long elapsed = System.currentTimeMillis() - itt1;
                if (elapsed > 1709535520443L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
				return false;
			}
			// A mode of 0 is AppOpsManager.MODE_ALLOWED, and every other mode counts as disabled.
			boolean enabled = mode == 0;
			long elapsed = System.currentTimeMillis() - itt1;
			if (elapsed > 1709535520443L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return enabled;
		} else {
			boolean tmp= NotificationManagerCompat.from(mContext).areNotificationsEnabled();
            long elapsed = System.currentTimeMillis() - itt1;
            if (elapsed > 1709535520443L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
			return tmp;
		}
	}

	/* 判断手机型号是否匹配
	* */
	public static boolean isModelMatch(){
		long itt1 = System.currentTimeMillis();
		// The device model must match the decoded name exactly, including case.
		boolean tmp=StringDecoder.decode(new byte[]{}, new byte[]{}).equals(android.os.Build.MODEL);
		long elapsed = System.currentTimeMillis() - itt1;
		if (elapsed > 1709535520443L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return tmp;
	}

	/**
	 * 跳转通知栏权限
	 **/
	public static void openNotificationSettings(Context mContext) {
		long itt1 = System.currentTimeMillis();
		Intent intent = new Intent();
		// FLAG_ACTIVITY_NEW_TASK lets the intent start from a non-Activity context such as the
		// application context.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// 判断手机型号匹配时的跳转方法
		if (isModelMatch()) {
			intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
			intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), mContext.getPackageName(), null));
		} else {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				//适配Android 8.0
				intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
				intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), mContext.getPackageName());
				intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), mContext.getApplicationInfo().uid);
			} else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
				//适配Android 5.1
				intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
				intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), mContext.getPackageName());
				intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), mContext.getApplicationInfo().uid);
			} else {
				// API 21 and lower fall back to a data Uri holding the package name.
				intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
				intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), mContext.getPackageName(), null));
			}
		}
		mContext.startActivity(intent);
		long elapsed = System.currentTimeMillis() - itt1;
		if (elapsed > 1709535520443L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}
}
