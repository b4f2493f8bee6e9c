/*
 * Drives one whole game session against the SDK under Robolectric: init, then pay, then exit,
 * answering each dialog as it appears. System properties choose the agent, the pay code and
 * whether prompts get yes or no. The callbacks print what arrives.
 */
package com.qy.py;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;

import com.qy.demo.QYPayAgentDemo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * Example of a game using the SDK; not a test. Run: mvn -q test -Dtest=QYPayExample -Dpay=1
 * [-Dagent=demo] [-Danswer=no].
 */
@RunWith(RobolectricTestRunner.class)
public class QYPayExample implements QYInitCallback, QYPayCallback, QYExitCallback {
	private boolean paid = false;

	@Test
	public void play() throws InterruptedException {
		ShadowLog.stream = System.out;
		Activity game = Robolectric.buildActivity(Activity.class).setup().get();
		// Only the exact value demo swaps in the demo agent; any other value keeps whatever agent
		// QYPay already holds.
		if ("demo".equals(System.getProperty("agent"))) {
			QYPay.qyPayAgent = new QYPayAgentDemo();
		}
		QYPay.init(game, "example", this);
		answer();
		QYPay.pay(System.getProperty("pay", "1"), this);
		// Polls up to 100 times at 100 ms, about ten seconds, idling the main looper each time so
		// a delayed pay result can reach payResult; if no result comes, the loop just ends and
		// exit still runs.
		for (int i = 0; i < 100 && !paid; i++) {
			Thread.sleep(100);
			shadowOf(getMainLooper()).idle();
		}
		QYPay.exit(this);
		answer();
	}

	/** Answers the prompt that is showing, if any. */
	private void answer() {
		shadowOf(getMainLooper()).idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		if (dialog != null && dialog.isShowing()) {
			// Any value of answer other than no clicks the positive button.
			boolean no = "no".equals(System.getProperty("answer"));
			dialog.getButton(no ? AlertDialog.BUTTON_NEGATIVE : AlertDialog.BUTTON_POSITIVE).performClick();
			shadowOf(getMainLooper()).idle();
		}
	}

	@Override
	public void isMusicOn(boolean isMusicOn) {
		System.out.println("init callback: isMusicOn(" + isMusicOn + ")");
	}

	@Override
	public void payResult(String payCode, int result) {
		System.out.println("pay callback: payResult(" + payCode + ", " + result + ")");
		paid = true;
	}

	@Override
	public void exitConfirm() {
		System.out.println("exit callback: exitConfirm");
	}

	@Override
	public void exitCancel() {
		System.out.println("exit callback: exitCancel");
	}
}
