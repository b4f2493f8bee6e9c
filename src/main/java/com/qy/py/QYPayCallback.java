package com.qy.py;

/**
 * 支付回调，由游戏实现.
 */
public interface QYPayCallback {
	/**
	 * 支付结果.
	 * 
	 * @param payCode
	 *            计费点代码
	 * @param result
	 *            0-成功；1-取消；2-失败
	 */
	void payResult(String payCode, int result);
}
