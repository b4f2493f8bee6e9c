package com.qy.demo;

import android.content.DialogInterface;

import com.qy.py.QYPay;

/**
 * 退出取消框响应类.
 */
class ExitCancelListener implements DialogInterface.OnClickListener {
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Closes the dialog first, then reports cancel to the exit callback, if one is set.
		dialog.dismiss();
		QYPay.showToast("exit cancel");
		if (QYPay.ExitCallback != null) QYPay.ExitCallback.exitCancel();
	}
}
