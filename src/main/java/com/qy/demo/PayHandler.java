/*
 * Handler that, on any message, shows a completion toast and reports the stored pay code to the
 * pay callback as result 0.
 */
package com.qy.demo;

import android.os.Handler;
import android.os.Message;

import com.qy.py.QYPay;

/**
 * 购买回调处理器.
 */
class PayHandler extends Handler {
	/** 计费点代码 */
	private final String payCode;

	PayHandler(String payCode) {
		this.payCode = payCode;
	}

	@Override
	public void handleMessage(Message msg) {
		QYPay.showToast("支付完成！");
		QYPay.qyPayCallback.payResult(payCode, 0);
	}
}
