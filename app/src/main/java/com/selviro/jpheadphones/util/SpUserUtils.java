/*
 * Saves, reads and removes user string values in the "SP_NAME" preferences file, the same file
 * SPHelper uses. The SharedPreferences from the first Context passed in is cached and reused by
 * all later calls.
 */
package com.selviro.jpheadphones.util;

import android.content.Context;
import android.content.SharedPreferences;

import me.jessyan.autosize.utils.LogUtils;

/**
 * 保存用户信息
 */
public class SpUserUtils {

	private static SharedPreferences sp;

	private static SharedPreferences getSp(Context context) {
		if (sp == null) {
			sp = context.getSharedPreferences("SP_NAME", Context.MODE_PRIVATE);
		}
		return sp;
	}


	/*保存用户信息*/
	public static void putString(Context context, String key, String value) {
		SharedPreferences.Editor editor = getSp(context).edit();
		editor.putString(key, value);
		editor.commit();
	}

	/*获取用户信息*/
	public static String getString(Context context, String key) {
		SharedPreferences preferences = getSp(context);
		//通过名称获得键值
		return preferences.getString(key, "");
	}

	/*清除信息*/
	public static void clearString(Context context, String key) {
		LogUtils.e("Context" + context);
		SharedPreferences.Editor editor = getSp(context).edit();
		editor.remove(key);
		editor.commit();

	}


}
