/*
 * Thread that waits about five seconds, then closes the progress dialog and sends an empty message
 * to the given handler.
 */
package com.qy.demo;

import android.app.ProgressDialog;
import android.os.Handler;

/**
 * 购买等待线程.
 */
class PayWaitThread extends Thread {
	private final ProgressDialog dialog;
	private final Handler handler;

	PayWaitThread(ProgressDialog dialog, Handler handler) {
		this.dialog = dialog;
		this.handler = handler;
	}

	@Override
	public void run() {
		try {
			Thread.sleep(5120);
			dialog.dismiss();
			// An interrupted sleep skips both the dismiss and this message, so no pay result is
			// sent.
			handler.sendEmptyMessage(0);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
