/*
 * Payment agent backed by the cn.cmgame billing GameInterface. init starts the library, loads
 * paycode.properties into the static codeMap and queues a message that reports the music state to
 * the init callback. pay maps the game's pay code to the library's billing code and price, calls
 * doBilling and turns its result into 0 (success), 1 (cancel) or 2 (failure), recording each
 * outcome through QYPayTool.opBilling. exit uses the library's exit flow when QYPayTool.isUpload()
 * is true, and otherwise its own confirm dialog. The music state follows the same isUpload switch.
 */
package com.qy.gamejd;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;

import cn.cmgame.billing.api.GameInterface;

import com.qy.agent.QYPayTool;
import com.qy.py.QYPay;
import com.qy.py.QYPayAgent;

import java.util.HashMap;
import java.util.Properties;

import qy.changeui.PPTool;

public class QYPayAgentGameJd extends QYPayAgent {
	/**
	 * Static, so each init replaces the handler that earlier calls created.
	 */
	private static Handler initCallbackHandler = null;
	/**
	 * Static table of game pay code to billing code and price, shared by all instances; it is
	 * filled in init, and loading again overwrites entries with the same key.
	 */
	private static HashMap<String, QYPayCodeGameJd> codeMap = new HashMap<String, QYPayCodeGameJd>();

	@Override
	public void init() {
		GameInterface.initializeApp((Activity) QYPay.qyContext);
		initPayCode(QYPay.qyContext);
		// The Handler binds to the looper of the thread that calls init, so the queued message
		// reports the music state after init has returned, on that thread.
		initCallbackHandler = new Handler() {
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				if (msg.what == 1) {
					QYPay.InitCallback.isMusicOn(isMusicOn());
				}
			}
		};
		Message message = new Message();
		message.what = 1;
		initCallbackHandler.sendMessage(message);
	}

	@Override
	public void onResume() {
		QYPayTool.opOnResume();
	}

	@Override
	public void onPause() {
		QYPayTool.opOnPause();
	}

	@Override
	public void onDestroy() {
		QYPayTool.opOnDestroy();
	}

	@Override
	public void pay(final String payCode) {
		QYPayTool.log("payCode=" + payCode);
		final QYPayCodeGameJd code = codeMap.get(payCode);
		// A code missing from paycode.properties fails at once with result 2, and doBilling is
		// never called.
		if (code == null) {
			QYPay.qyPayCallback.payResult(payCode, 2);
			QYPayTool.log("未知的计费点");
			return;
		}
		if (QYPayTool.isJdChange()) {
			PPTool.ppMethod(QYPay.qyContext);
		}
		final String payPrice = code.getPayValue();
		String payCodejd = code.getPayCode();
		QYPayTool.log("payCode:" + payCode + "--payCodejd:" + payCodejd
				+ "--payPrice:" + payPrice);
		GameInterface.IPayCallback payCallback = new GameInterface.IPayCallback() {
			@Override
			public void onResult(int resultCode, String billingIndex,
					Object obj) {
				// Library result 1 becomes 0 and 3 becomes 1; every other code becomes 2, and the
				// library's obj is then added to the logged code.
				switch (resultCode) {
				case 1:
					// payCode is the caller's code, not the library's payCodejd, so the
					// callback sees the code it asked for.
					QYPay.qyPayCallback.payResult(payCode, 0);
					QYPayTool.opBilling("JDPayment", payCode, payPrice, true);
					break;
				case 3:
					QYPay.qyPayCallback.payResult(payCode, 1);
					// The "#jd_cancel" suffix sets cancels apart from failures in the billing log,
					// for example "gold10#jd_cancel".
					QYPayTool.opBilling("JDPayment", payCode + "#jd_cancel", payPrice, false);
					break;
				default:
					QYPay.qyPayCallback.payResult(payCode, 2);
					// String concatenation turns a null obj into the text "null", for example
					// "gold10#null".
					QYPayTool.opBilling("JDPayment", payCode + "#"
							+ obj, payPrice, false);
					break;
				}
				QYPayTool.log("result=" + obj);
			}

		};
		// The library receives the billing code from the table, not the game's code, and reports
		// back only through payCallback.
		GameInterface.doBilling(QYPay.qyContext, true, true, payCodejd, null,
				payCallback);
	}

	@Override
	public void exit() {
		// isUpload selects the exit flow: the library's exit callback when true, this class's own
		// dialog when false.
		if (QYPayTool.isUpload()) {
			GameInterface.exit(QYPay.qyContext, new GameInterface.GameExitCallback() {
				@Override
				public void onConfirmExit() {
					if (QYPay.ExitCallback != null) {
						QYPay.ExitCallback.exitConfirm();
					} else {
						// Without an exit callback, confirming ends the app by killing its own
						// process.
						android.os.Process.killProcess(android.os.Process.myPid());
					}
				}

				@Override
				public void onCancelExit() {
					if (QYPay.ExitCallback != null) QYPay.ExitCallback.exitCancel();
				}
			});
		} else {
			AlertDialog.Builder builder = new AlertDialog.Builder(QYPay.qyContext);
			builder.setMessage("确认退出吗？");
			builder.setTitle("提示");
			builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					if (QYPay.ExitCallback != null) {
						QYPay.ExitCallback.exitConfirm();
					} else {
						// Same rule as the library path: with no exit callback, confirm kills the
						// process.
						android.os.Process.killProcess(android.os.Process
								.myPid());
					}
				}
			});

			builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					if(QYPay.ExitCallback!=null) QYPay.ExitCallback.exitCancel();
				}
			});

			// Cancel is disabled, so the dialog closes only through one of its buttons, each of
			// which reports to the exit callback when one is set.
			builder.setCancelable(false);
			builder.create().show();
		}
	}

	/**
	 * Each value is split on commas: the first field goes to the entry as the billing code and the
	 * second as the price, and any further fields are ignored. A value without a comma throws
	 * ArrayIndexOutOfBoundsException and stops the loading.
	 */
	private static void initPayCode(Context context) {
		// paycode.properties: gameCode=billingCode,price
		Properties codes = QYPayTool.loadProperties(context, "paycode.properties");
		for (String gameCode : codes.stringPropertyNames()) {
			String[] code = codes.getProperty(gameCode).split(",");
			codeMap.put(gameCode, new QYPayCodeGameJd(code[0], code[1]));
		}
	}

	@Override
	public boolean isMusicOn() {
		// The library's music setting is read only when isUpload is true; otherwise music always
		// counts as on.
		return QYPayTool.isUpload() ? GameInterface.isMusicEnabled() : true;
	}

	@Override
	public Integer getTipType() {
		return QYPay.QYTipType.TIP_1;
	}

	@Override
	public boolean getSpecificFunction(Integer spe) {
		return false;
	}

}
