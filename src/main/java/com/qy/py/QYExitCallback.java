package com.qy.py;

/**
 * 退出回调，由游戏实现.
 */
public interface QYExitCallback {
	/**
	 * 确认退出.
	 */
	void exitConfirm();

	/**
	 * 取消退出.
	 */
	void exitCancel();
}
