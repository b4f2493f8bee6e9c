/*
 * Static front for the payment SDK: it keeps the context, cpId and callbacks in static fields and
 * forwards each call to qyPayAgent, a QYPayAgentMain. init must run first, since showToast and the
 * agents read qyContext and qyCpId. pay and exit store their callback before they delegate, and
 * the agent reports through that stored field, so each call replaces the callback of the previous
 * one. Tip types are plain numbers, while special functions are bit flags that callers can
 * combine.
 */
package com.qy.py;

import android.content.Context;
import android.widget.Toast;

import com.qy.agent.QYPayAgentMain;

/**
 * 支付代理.
 */
public class QYPay {
	/** 上下文 */
	public static Context qyContext = null;

	/** 支付回调 */
	public static QYPayCallback qyPayCallback = null;

	/** 初始化回调 */
	public static QYInitCallback InitCallback = null;

	/** 退出回调 */
	public static QYExitCallback ExitCallback = null;

	/** 计费标识 */
	public static String qyCpId = null;

	/** 支付代理 */
	public static QYPayAgent qyPayAgent = new QYPayAgentMain();

	/**
	 * 显示提示信息。
	 * 
	 * @param msg
	 *            提示信息
	 */
	public static void showToast(String msg) {
		// String.valueOf turns a null message into the text "null", so the toast always gets a
		// string.
		Toast.makeText(qyContext, String.valueOf(msg), Toast.LENGTH_LONG).show();
	}

	/**
	 * 初始化.
	 * 
	 * @param context
	 *            上下文
	 * @param cpId
	 *            计费标识
	 * @param callback
	 *            初始化回调
	 */
	public static void init(Context context, String cpId, QYInitCallback callback) {
		// The fields are set before the agent's init, because agent init code reads qyContext and
		// qyCpId and reports through InitCallback.
		qyContext = context;
		qyCpId = cpId;
		InitCallback = callback;
		qyPayAgent.init();
	}

	/**
	 * 恢复Activity.
	 */
	public static void onResume() {
		qyPayAgent.onResume();
	}

	/**
	 * 暂停Activity.
	 */
	public static void onPause() {
		qyPayAgent.onPause();
	}

	/**
	 * 销毁Activity.
	 */
	public static void onDestroy() {
		qyPayAgent.onDestroy();
	}

	/**
	 * 检测音乐状态.
	 * 
	 * @return true-打开；false-关闭
	 */
	public static boolean isMusicOn() {
		return qyPayAgent.isMusicOn();
	}

	/**
	 * 退出游戏.
	 * 
	 * @param qyExitCallback
	 *            退出回调
	 */
	public static void exit(QYExitCallback qyExitCallback) {
		// Stored before delegating so the agent's exit dialog can reach it; a later exit call
		// replaces it.
		ExitCallback = qyExitCallback;
		qyPayAgent.exit();
	}

	/**
	 * 支付.
	 * 
	 * @param payCode
	 *            计费点代码
	 * @param callback
	 *            计费回调
	 */
	public static void pay(String payCode, QYPayCallback callback) {
		// Stored before delegating; if a second pay starts before the first result arrives, the
		// first result goes to the newer callback.
		qyPayCallback = callback;
		qyPayAgent.pay(payCode);
	}

	/**
	 * 获取支付提示类型.
	 * 
	 * @return 支付提示类型
	 */
	public static Integer getPayTipType() {
		return qyPayAgent.getTipType();
	}

	/**
	 * 获取特殊功能.
	 * 
	 * @param spe
	 *            特殊功能代码
	 * @return true-支持；false-不支持
	 */
	public static boolean getSpecificFunction(int spe) {
		// The int is autoboxed to an Integer for the agent; the agent decides the answer, such as
		// the demo's bitwise test.
		return qyPayAgent.getSpecificFunction(spe);
	}

	/**
	 * 类：支付提示类型.
	 */
	public static class QYTipType {
		/**
		 * Tip types are consecutive values from TIP_1 = 0 to TIP_10 = 9.
		 */
		public static final Integer TIP_1 = 0;
		public static final Integer TIP_2 = 1;
		public static final Integer TIP_3 = 2;
		public static final Integer TIP_4 = 3;
		public static final Integer TIP_5 = 4;
		public static final Integer TIP_6 = 5;
		public static final Integer TIP_7 = 6;
		public static final Integer TIP_8 = 7;
		public static final Integer TIP_9 = 8;
		public static final Integer TIP_10 = 9;
	}

	/**
	 * 类：特殊功能.
	 */
	public static class QYSpecificFunction {
		/**
		 * Each flag is a single bit, so flags combine with OR and agents test them with AND; for
		 * example, TEL | SPE_2 gives 0x5.
		 */
		public static final Integer TEL = 0x00000001;
		public static final Integer SPE_1 = 0x00000002;
		public static final Integer SPE_2 = 0x00000004;
		public static final Integer SPE_3 = 0x00000008;
		public static final Integer SPE_4 = 0x00000010;
		public static final Integer SPE_5 = 0x00000020;
		public static final Integer SPE_6 = 0x00000040;
		public static final Integer SPE_7 = 0x00000080;
		public static final Integer SPE_8 = 0x00000100;
		public static final Integer SPE_9 = 0x00000200;
		public static final Integer SPE_10 = 0x00000400;
	}
}
