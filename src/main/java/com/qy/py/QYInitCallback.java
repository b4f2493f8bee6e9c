package com.qy.py;

/**
 * 初始化回调，由游戏实现.
 */
public interface QYInitCallback {
	/**
	 * 音乐状态.
	 * 
	 * @param isMusicOn
	 *            true-打开；false-关闭
	 */
	void isMusicOn(boolean isMusicOn);
}
