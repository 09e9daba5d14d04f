/*
 * Static stack of live activities that BaseActivity pushes in onCreate and removes in onDestroy,
 * so screens can be finished from the top one at a time or all at once.
 */
package com.renlatix.xdzs.framework.activity.manager;

import android.app.Activity;
import android.content.Context;

import java.util.Stack;

/**
 * 打开的Activity栈，用于关闭当前页面和退出程序
 */
public class AppExitHelper {

	private static final Stack<Activity> activities = new Stack<Activity>();

	private AppExitHelper() {}

	public static void addActivity(Activity activity) {
		activities.push(activity);
	}

	public static void removeActivity(Activity activity) {
		activities.remove(activity);
	}

	/**
	 * 关闭栈顶的Activity
	 */
	public static void finishCurrentActivity() {
		if (!activities.isEmpty()) {
			activities.pop().finish();
		}
	}

	/**
	 * 关闭所有Activity，退出程序
	 */
	public static void exitApp(Context context) {
		// Each activity is popped before it is finished, so the stack is already empty when their
		// later onDestroy removals run.
		while (!activities.isEmpty()) {
			activities.pop().finish();
		}
	}
}
