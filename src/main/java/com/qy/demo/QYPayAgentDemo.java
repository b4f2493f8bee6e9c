/*
 * Demo payment agent that imitates the agent operations with toasts and dialogs. init asks for the
 * music setting, and the chosen listener writes isMusicOn and reports it to the init callback. pay
 * shows a progress dialog and starts a PayWaitThread; after its delay a PayHandler reports
 * success. exit shows a confirm dialog wired to the exit listeners. Each dialog and toast uses
 * QYPay.qyContext, so QYPay.init must have set it first.
 */
package com.qy.demo;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.view.KeyEvent;

import com.qy.py.QYPay;
import com.qy.py.QYPayAgent;

/**
 * Demo.
 */
public class QYPayAgentDemo extends QYPayAgent {
	/** 是否开启音乐 */
	boolean isMusicOn = false;

	private Integer tipType = QYPay.QYTipType.TIP_1;
	/**
	 * Bit set of supported flags; at 0, getSpecificFunction returns false for every flag.
	 */
	private Integer specificFunction = 0;

	@Override
	public void init() {
		QYPay.showToast("QYPay Init：" + QYPay.qyCpId);
		musicSetting();
	}

	private void musicSetting() {
		AlertDialog.Builder builder = new AlertDialog.Builder(QYPay.qyContext);
		builder.setMessage("是否开启音乐？");
		builder.setPositiveButton("开启", new MusicOnListener(this));
		builder.setNegativeButton("关闭", new MusicOffListener(this));
		// With cancel disabled, the back key can't close the prompt, so the init callback hears
		// the music state only through one of the two buttons.
		builder.setCancelable(false);
		builder.create().show();
	}
	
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
	public void pay(String payCode) {
		// pay returns at once; the result reaches the pay callback later, and only as success (0).
		ProgressDialog dialog = ProgressDialog.show(QYPay.qyContext, "提示", "正在支付，请稍候...");
		new PayWaitThread(dialog, new PayHandler(payCode)).start();
	}

	@Override
	public void exit() {
		AlertDialog.Builder builder = new AlertDialog.Builder(QYPay.qyContext);
		builder.setMessage("确认退出吗？");
		builder.setTitle("提示");
		builder.setPositiveButton("确认", new ExitConfirmListener());
		builder.setNegativeButton("取消", new ExitCancelListener());
		builder.setCancelable(false);
		builder.create().show();
	}
	
	@Override
	public boolean getSpecificFunction(Integer spe) {
		// Bitwise test against the flag set: for example, a set of 0x3 and SPE_1 (0x2) gives 0x2,
		// which is not 0, so the result is true.
		if ((specificFunction & spe) == 0) {
			QYPay.showToast("QYPay getSpecificFunction：false");
			return false;
		} else {
			QYPay.showToast("QYPay getSpecificFunction：true");
			return true;
		}
	}
}
