/*
 * Supplies screen, status bar, navigation bar and action bar sizes in pixels, and takes a
 * screenshot of an activity's window. The bar and action bar sizes are read once and cached in
 * static fields, where -1 means not yet read. The width and height methods that take a Context
 * query the display again on each call. takeScreenShot combines those fresh sizes with the decor
 * view's drawing cache.
 */
package com.selviro.jpheadphones.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;

import me.jessyan.autosize.utils.LogUtils;

/**
 * 屏幕工具类
 */
public class ScreenUtil {

	private static Point mPoint;
	private static int mActionBarSize = -1;// ActionBar的尺寸
	private static int mStatusBarHeight = -1;// 状态栏高度
	private static int mNavigationBarHeight = -1;// 导航栏高度

	/**
	 * 获取ActionBar的尺寸
	 *
	 * @param context 上下文
	 * @return ActionBar的尺寸
	 */
	public static int getActionBarSize(Context context) {
		// When the theme does not resolve actionBarSize the value stays -1, so the lookup is
		// retried on every call.
		if (mActionBarSize == -1) {

			TypedValue typedValue = new TypedValue();
			if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
				// Converts the theme's dimension value to pixels using the current display
				// metrics.
				mActionBarSize = TypedValue.complexToDimensionPixelSize(typedValue.data,
						context.getResources().getDisplayMetrics());
			} else {
				mActionBarSize = -1;
			}
		}
		return mActionBarSize;
	}

	/**
	 * 获取屏幕宽高
	 *
	 * @return <code>Point</code>
	 */
	public static Point getScreenPoint() {
		// Creates one shared Point on first use and returns that same object on every later call.
		if (mPoint == null) {
			mPoint = new Point();
		}
		return mPoint;
	}

	/**
	 * 获取屏幕宽度
	 *
	 * @return Point.x
	 */
	public static int getScreenWidth() {
		return getScreenPoint().x;
	}

	/**
	 * 获取屏幕高度
	 *
	 * @return Point.y
	 */
	public static int getScreenHeight() {
		return getScreenPoint().y;
	}

	/**
	 * 获取StatusBar高度
	 *
	 * @param context 上下文
	 * @return StatusBar高度
	 */
	public static int getStatusBarHeight(Context context) {
		if (mStatusBarHeight == -1) {
			Resources resources = context.getResources();
			// Looks up the platform's own dimen resource by name; the result is then cached for
			// the life of the process.
			int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
			// 获取状态栏的高度
			mStatusBarHeight = resources.getDimensionPixelSize(resourceId);
		}

		return mStatusBarHeight;
	}

	/**
	 * 获取虚拟按键的高度
	 *
	 * @param context 上下文
	 * @return 虚拟按键的高度
	 */
	public static int getNavigationHeight(Context context) {
		if (mNavigationBarHeight == -1) {
			Resources resources = context.getResources();
			int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
			// 获取虚拟按键的高度
			mNavigationBarHeight = resources.getDimensionPixelSize(resourceId);
		}
		return mNavigationBarHeight;
	}

	private ScreenUtil() {
		throw new UnsupportedOperationException("");
	}

	/**
	 * 获取屏幕宽度
	 */
	public static int getScreenWidth(Context context) {
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics displayMetrics = new DisplayMetrics();

		wm.getDefaultDisplay().getMetrics(displayMetrics);

		return displayMetrics.widthPixels;
	}

	/**
	 * 获取屏幕高度
	 */
	public static int getScreenHeight(Context context) {
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics displayMetrics = new DisplayMetrics();

		wm.getDefaultDisplay().getMetrics(displayMetrics);

		return displayMetrics.heightPixels;
	}

	/**
	 * 截取当前屏幕
	 */
	public static Bitmap takeScreenShot(Activity activity) {
		int Width = getScreenWidth(activity);
		int Hight = getScreenHeight(activity);
		LogUtils.e("长" + Width + "高" + Hight);
		View view = activity.getWindow().getDecorView();
		view.setDrawingCacheEnabled(true);
		view.buildDrawingCache();
		// The drawing cache holds the whole decor view, including the strip at the top.
		Bitmap b1 = view.getDrawingCache();
		// 获取状态栏高度
		Rect frame = new Rect();
		activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
		// The top of the visible display frame gives the height of the status bar area that is cut
		// off.
		int statusBarHeight = frame.top;
		LogUtils.e("长" + Width + "高" + Hight);
		// The crop starts below that strip. For example, a 1080x2340 screen with top 80 and a
		// 2340-high cache gives min(2240, 2260) = 2240 rows at full screen width.
		Bitmap b = Bitmap.createBitmap(b1, 0, statusBarHeight, Width,
				Math.min(Hight - 100, b1.getHeight() - statusBarHeight));
		// The cache is released only after the crop has been made from it.
		view.destroyDrawingCache();
		return b;
	}

}
