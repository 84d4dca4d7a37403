/*
 * Stores and reads app settings in one private SharedPreferences file. The runtime type of the
 * value or default decides which typed setter or getter is used. Values of any other type are
 * saved as Gson JSON strings and read back through getBean. Every access goes through getSP, which
 * opens the file once and reuses it.
 */
package com.selviro.jpheadphones.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.selviro.jpheadphones.MyApp;

import java.util.Set;

/**
 * SP 存储助手
 */
public class SPHelper {
	private static final String SP_NAME = "SP_NAME";
	private static SharedPreferences sSharedPreferences;

	/**
	 * put
	 *
	 * @param key   键
	 * @param value 值
	 */
	public static void put(String key, Object value) {
		SharedPreferences.Editor editor = getSP().edit();
		putVal(key, value, editor);
		// commit writes synchronously, but its success flag is dropped here; commit() below
		// returns it.
		editor.commit();
	}

	/**
	 * 提交，可知道是否成功
	 *
	 * @param key   键
	 * @param value 值
	 * @return 是否成功
	 */
	public static boolean commit(String key, Object value) {
		SharedPreferences.Editor editor = getSP().edit();
		putVal(key, value, editor);
		return editor.commit();
	}

	/**
	 * Types are checked in a fixed order: anything not a String, Integer, Boolean, Float, Long or
	 * Set is turned into JSON, and if Gson throws, an empty string is stored instead.
	 */
	private static void putVal(String key, Object value, SharedPreferences.Editor editor) {
		if (value instanceof String) {
			editor.putString(key, (String) value);
		} else if (value instanceof Integer) {
			editor.putInt(key, (Integer) value);
		} else if (value instanceof Boolean) {
			editor.putBoolean(key, (Boolean) value);
		} else if (value instanceof Float) {
			editor.putFloat(key, (Float) value);
		} else if (value instanceof Long) {
			editor.putLong(key, (Long) value);
		} else if (value instanceof Set) {
			editor.putStringSet(key, (Set) value);
		} else {
			String json = "";
			try {
				json = new Gson().toJson(value);
			} catch (Exception e) {
				e.printStackTrace();

			}
			editor.putString(key, json);
		}
	}

	/**
	 * The default's runtime type picks the getter, so get(key, 0) reads an int and get(key, 0L)
	 * reads a long; a null default or any other type returns null without reading.
	 */
	public static <T> T get(String key, T defaultValue) {
		T t;
		if (defaultValue instanceof String) {
			t = (T) getSP().getString(key, (String) defaultValue);
		} else if (defaultValue instanceof Integer) {
			t = (T) (Integer) getSP().getInt(key, (Integer) defaultValue);
		} else if (defaultValue instanceof Boolean) {
			t = (T) (Boolean) getSP().getBoolean(key, (Boolean) defaultValue);
		} else if (defaultValue instanceof Float) {
			t = (T) (Float) getSP().getFloat(key, (Float) defaultValue);
		} else if (defaultValue instanceof Long) {
			t = (T) (Long) getSP().getLong(key, (Long) defaultValue);
		} else {
			return null;
		}
		return t;
	}

	public static void remove(String key) {
		// apply writes asynchronously and reports nothing; remove2knowEnd uses commit to tell
		// whether the removal succeeded.
		getSP().edit().remove(key).apply();
	}

	public static boolean hasKey(String key) {
		return getSP().contains(key);
	}

	public static boolean remove2knowEnd(String key) {
		return getSP().edit().remove(key).commit();
	}

	public static void clear() {
		getSP().edit().clear().apply();
	}

	public static <T> T getBean(String key, Class<T> clazz) {
		String json = getSP().getString(key, "");
		// A missing key reads as the empty default, so an absent key, an empty stored string and a
		// JSON parse failure all give null.
		if (StringHelper.isEmpty(json)) {
			return null;
		} else {
			try {
				return new Gson().fromJson(json, clazz);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}
	}

	private static SharedPreferences getSP() {
		if (sSharedPreferences == null) {
			// This is the same file name SpUserUtils uses, so both classes read and write one
			// store.
			sSharedPreferences = MyApp.getApplication().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
		}
		return sSharedPreferences;
	}

	private static class Singleton {
		private static SPHelper INSTANCE = new SPHelper();
	}

	public static SPHelper getInstance() {
		return Singleton.INSTANCE;
	}

	private SPHelper() {
	}
}
