/*
 * Gives the agent code one log tag, a settings table read from the app's assets, and hooks that
 * only log lifecycle and billing events. getSettings reads qypay.properties through
 * QYPay.qyContext on its first call and returns that same Properties object afterwards.
 * QYPay.qyContext must therefore be set before that first call. Later setProperty calls on the
 * kept object change what isUpload and isJdChange return.
 */
package com.qy.agent;

import android.content.Context;
import android.util.Log;

import com.qy.py.QYPay;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * 支付工具：日志、设置和事件记录.
 */
public class QYPayTool {
	/** 日志标签 */
	public static final String TAG = "QYPay";

	/** 设置，首次使用时从 qypay.properties 读取 */
	private static Properties settings = null;

	/**
	 * 写日志.
	 * 
	 * @param msg
	 *            日志信息
	 */
	public static void log(String msg) {
		Log.i(TAG, msg);
	}

	/**
	 * 读取 assets 中的属性文件；文件不存在时为空.
	 * 
	 * @param context
	 *            上下文
	 * @param name
	 *            文件名
	 * @return 属性
	 */
	public static Properties loadProperties(Context context, String name) {
		Properties properties = new Properties();
		// Any IOException, from opening or from loading, is only logged, so a missing asset gives
		// the caller an empty table rather than an exception.
		try (InputStream in = context.getAssets().open(name)) {
			properties.load(in);
		} catch (IOException e) {
			log("读取失败：" + name);
		}
		return properties;
	}

	/**
	 * 获取设置，读取一次后保留.
	 * 
	 * @return 设置
	 */
	public static Properties getSettings() {
		if (settings == null) {
			settings = loadProperties(QYPay.qyContext, "qypay.properties");
		}
		return settings;
	}

	/**
	 * 计费库是否显示退出框并提供音乐状态.
	 * 
	 * @return 设置 upload
	 */
	public static boolean isUpload() {
		// parseBoolean gives false for a missing key, so upload stays off unless the file holds
		// true in any letter case.
		return Boolean.parseBoolean(getSettings().getProperty("upload"));
	}

	/**
	 * 支付前是否更换计费界面.
	 * 
	 * @return 设置 jdChange
	 */
	public static boolean isJdChange() {
		return Boolean.parseBoolean(getSettings().getProperty("jdChange"));
	}

	public static void opOnResume() {
		log("onResume");
	}

	public static void opOnPause() {
		log("onPause");
	}

	public static void opOnDestroy() {
		log("onDestroy");
	}

	/**
	 * 记录计费.
	 * 
	 * @param type
	 *            计费类型
	 * @param code
	 *            计费点代码
	 * @param price
	 *            价格
	 * @param success
	 *            是否成功
	 */
	public static void opBilling(String type, String code, String price, boolean success) {
		log("billing type=" + type + " code=" + code + " price=" + price + " success=" + success);
	}
}
