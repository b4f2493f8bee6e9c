/*
 * Button handler for the music prompt: it clears the demo's music flag, shows a toast and sends
 * false to the init callback.
 */
package com.qy.demo;

import android.content.DialogInterface;

import com.qy.py.QYPay;

/**
 * 音乐关闭响应类.
 */
class MusicOffListener implements DialogInterface.OnClickListener {
	private final QYPayAgentDemo demo;

	MusicOffListener(QYPayAgentDemo demo) {
		this.demo = demo;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		demo.isMusicOn = false;
		QYPay.showToast("QYPay Music：Off");
		QYPay.InitCallback.isMusicOn(demo.isMusicOn);
	}
}
