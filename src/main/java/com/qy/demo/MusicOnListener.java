/*
 * Button handler for the music prompt: it sets the demo's music flag, shows a toast and sends true
 * to the init callback.
 */
package com.qy.demo;

import android.content.DialogInterface;

import com.qy.py.QYPay;

/**
 * 音乐开启响应类.
 */
class MusicOnListener implements DialogInterface.OnClickListener {
	private final QYPayAgentDemo demo;

	MusicOnListener(QYPayAgentDemo demo) {
		this.demo = demo;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		demo.isMusicOn = true;
		QYPay.showToast("QYPay Music：On");
		QYPay.InitCallback.isMusicOn(demo.isMusicOn);
	}
}
