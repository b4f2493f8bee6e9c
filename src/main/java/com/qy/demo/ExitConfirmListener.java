package com.qy.demo;

import android.content.DialogInterface;

import com.qy.py.QYPay;

/**
 * 退出确认框响应类.
 */
class ExitConfirmListener implements DialogInterface.OnClickListener {
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Closes the dialog first, then reports confirm to the exit callback, if one is set.
		dialog.dismiss();
		QYPay.showToast("exit confirm");
		if (QYPay.ExitCallback != null) QYPay.ExitCallback.exitConfirm();
	}
}
