package com.qy.demo;

import android.view.KeyEvent;

import com.qy.py.QYPay;
import com.qy.py.QYPayAgent;

/**
 * Demo.
 */
public class QYPayAgentDemo extends QYPayAgent {
	/** 是否开启音乐 */
	boolean isMusicOn = false;

	/**
	 * Returned unchanged by getTipType. TIP_1 is 0.
	 */
	private Integer tipType = QYPay.QYTipType.TIP_1;
	private Integer specificFunction = 0;

	@Override
	public void init() {
		QYPay.showToast("QYPay Init：" + QYPay.qyCpId);
		musicSetting();
	}

	private native void musicSetting();
	
	@Override
	public Integer getTipType() {
		QYPay.showToast("QYPay getTipType：" + tipType);
		return tipType;
	}

	@Override
	public void onResume() {
		QYPay.showToast("QYPay Resume：" + QYPay.qyCpId);
	}

	@Override
	public void onPause() {
		QYPay.showToast("QYPay Pause：" + QYPay.qyCpId);
	}

	@Override
	public boolean isMusicOn() {
		return isMusicOn;
	}

	/**
	 * Always returns false, so no key, including back, is reported as consumed.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			event.getRepeatCount();
		}
		
		return false;
	}

	@Override
	public void onDestroy() {
		QYPay.showToast("QYPay Destroy：" + QYPay.qyCpId);
	}

	@Override
	public native void pay(String payCode);

	@Override
	public native void exit();
	
	@Override
	public boolean getSpecificFunction(Integer spe) {
		// A function counts as supported only if its bit is set in specificFunction. With the
		// value 0, every query returns false.
		if ((specificFunction & spe) == 0) {
			QYPay.showToast("QYPay getSpecificFunction：false");
			return false;
		} else {
			QYPay.showToast("QYPay getSpecificFunction：true");
			return true;
		}
	}
}
