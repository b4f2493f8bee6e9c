/*
 * Checks each job of QYPay's static API against the demo agent and QYPayAgentMain, recording what
 * the game callbacks receive in events and reading QYPayTool's log lines. Robolectric runs posted
 * main-looper work only when idled, so callbacks and dialog clicks take effect only after an idle
 * call. Settings and the GameInterface switches are static and shared by every test.
 */
package com.qy.py;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;

import cn.cmgame.billing.api.GameInterface;

import com.qy.agent.QYPayAgentMain;
import com.qy.agent.QYPayTool;
import com.qy.demo.QYPayAgentDemo;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

/**
 * Each job through QYPay's static calls, on a plain Activity standing for the game's.
 */
@RunWith(RobolectricTestRunner.class)
public class QYPayTest implements QYInitCallback, QYPayCallback, QYExitCallback {
	/** What the game's callbacks received */
	private final List<String> events = new ArrayList<String>();

	private Activity game;

	@Before
	public void setUp() {
		game = Robolectric.buildActivity(Activity.class).setup().get();
		// Every test starts on the GameJd agent; the demo tests replace it before their first
		// QYPay call.
		QYPay.qyPayAgent = new QYPayAgentMain();
	}

	@After
	public void tearDown() {
		// getSettings keeps one Properties for the whole process, so a flag left true would leak
		// into the next test.
		QYPayTool.getSettings().setProperty("upload", "false");
		QYPayTool.getSettings().setProperty("jdChange", "false");
		GameInterface.billingResult = 2;
		GameInterface.musicEnabled = true;
	}

	@Override
	public void isMusicOn(boolean isMusicOn) {
		events.add("music " + isMusicOn);
	}

	@Override
	public void payResult(String payCode, int result) {
		events.add("pay " + payCode + " " + result);
	}

	@Override
	public void exitConfirm() {
		events.add("exitConfirm");
	}

	@Override
	public void exitCancel() {
		events.add("exitCancel");
	}

	/** Clicks a button of the prompt that is showing. */
	private void answer(int button) {
		// Idles first so that a dialog shown by posted work exists before it is looked up; if no
		// dialog was ever shown, the next line fails with a NullPointerException rather than an
		// assertion.
		shadowOf(getMainLooper()).idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(button).performClick();
		shadowOf(getMainLooper()).idle();
	}

	private List<String> logs() {
		List<String> logs = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(QYPayTool.TAG)) {
			logs.add(item.msg);
		}
		return logs;
	}

	@Test
	public void demoInitAsksForMusic() {
		QYPay.qyPayAgent = new QYPayAgentDemo();
		QYPay.init(game, "cp7", this);
		assertTrue(ShadowToast.showedToast("QYPay Init：cp7"));
		answer(AlertDialog.BUTTON_POSITIVE);
		assertTrue(QYPay.isMusicOn());
		// A second init asks again, and the no answer changes what QYPay.isMusicOn returns as well
		// as what the callback gets.
		QYPay.init(game, "cp7", this);
		answer(AlertDialog.BUTTON_NEGATIVE);
		assertFalse(QYPay.isMusicOn());
		assertEquals(List.of("music true", "music false"), events);
	}

	@Test
	public void demoPayReportsSuccessAfterWait() throws InterruptedException {
		QYPay.qyPayAgent = new QYPayAgentDemo();
		QYPay.qyContext = game;
		QYPay.pay("1", this);
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		// The demo result arrives later, so the loop waits up to ten seconds; result 0 means
		// success per QYPayCallback.
		for (int i = 0; i < 100 && events.isEmpty(); i++) {
			Thread.sleep(100);
			shadowOf(getMainLooper()).idle();
		}
		assertEquals(List.of("pay 1 0"), events);
		assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}

	@Test
	public void exitPromptReachesCallback() {
		// Each agent adds only the two entries from its non-null runs, so exit(null) must still
		// show a prompt that closes without calling anything.
		for (QYPayAgent agent : new QYPayAgent[] { new QYPayAgentDemo(), new QYPayAgentMain() }) {
			QYPay.qyPayAgent = agent;
			QYPay.qyContext = game;
			QYPay.exit(this);
			answer(AlertDialog.BUTTON_POSITIVE);
			QYPay.exit(this);
			answer(AlertDialog.BUTTON_NEGATIVE);
			QYPay.exit(null);
			answer(AlertDialog.BUTTON_POSITIVE);
			QYPay.exit(null);
			answer(AlertDialog.BUTTON_NEGATIVE);
		}
		assertEquals(List.of("exitConfirm", "exitCancel", "exitConfirm", "exitCancel"), events);
	}

	@Test
	public void demoLifecycleAndFunctions() {
		QYPay.qyPayAgent = new QYPayAgentDemo();
		QYPay.init(game, "cp7", this);
		QYPay.onResume();
		QYPay.onPause();
		QYPay.onDestroy();
		assertTrue(ShadowToast.showedToast("QYPay Resume：cp7"));
		assertTrue(ShadowToast.showedToast("QYPay Pause：cp7"));
		assertTrue(ShadowToast.showedToast("QYPay Destroy：cp7"));
		assertEquals(QYPay.QYTipType.TIP_1, QYPay.getPayTipType());
		assertFalse(QYPay.getSpecificFunction(QYPay.QYSpecificFunction.TEL));
	}

	@Test
	public void gameJdInitPostsMusicState() {
		QYPay.init(game, "cp7", this);
		// Nothing arrives during init itself; the music state is posted and reaches isMusicOn only
		// when the looper idles.
		assertTrue(events.isEmpty());
		shadowOf(getMainLooper()).idle();
		// With upload on, the reported state follows GameInterface.isMusicEnabled, here false; the
		// first run, with upload off, reported true.
		QYPayTool.getSettings().setProperty("upload", "true");
		GameInterface.musicEnabled = false;
		QYPay.init(game, "cp7", this);
		shadowOf(getMainLooper()).idle();
		assertEquals(List.of("music true", "music false"), events);
	}

	@Test
	public void gameJdPayMapsBillingResults() {
		QYPay.init(game, "cp7", this);
		QYPay.pay("unknown", this);
		QYPay.pay("2", this);
		// The assertions below expect stub code 2 to give result 2, code 1 to give 0 and code 3 to
		// give 1. For failures, the text the stub passes is expected after a # in the logged code.
		GameInterface.billingResult = 1;
		QYPay.pay("2", this);
		// With jdChange off, PPTool never runs; turning it on before the next pay gives exactly
		// one ppMethod call.
		assertTrue(ShadowLog.getLogsForTag("PPTool").isEmpty());
		GameInterface.billingResult = 3;
		QYPayTool.getSettings().setProperty("jdChange", "true");
		QYPay.pay("3", this);
		assertEquals(1, ShadowLog.getLogsForTag("PPTool").size());
		assertEquals(List.of("pay unknown 2", "pay 2 2", "pay 2 0", "pay 3 1"), events);
		List<String> logs = logs();
		assertTrue(logs.contains("payCode=unknown"));
		// The test never passes the prices 4 and 6, so the agent looks them up from the point
		// code.
		assertTrue(logs.contains("billing type=JDPayment code=2#unpaid: billing stand-in price=4 success=false"));
		assertTrue(logs.contains("billing type=JDPayment code=2 price=4 success=true"));
		assertTrue(logs.contains("billing type=JDPayment code=3#jd_cancel price=6 success=false"));
	}

	@Test
	public void gameJdUploadExitUsesBillingPrompt() {
		QYPay.qyContext = game;
		QYPayTool.getSettings().setProperty("upload", "true");
		QYPay.exit(this);
		// Kept so the message of this first prompt can be checked at the end.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		answer(AlertDialog.BUTTON_NEGATIVE);
		QYPay.exit(this);
		answer(AlertDialog.BUTTON_POSITIVE);
		QYPay.exit(null);
		answer(AlertDialog.BUTTON_NEGATIVE);
		QYPay.exit(null);
		answer(AlertDialog.BUTTON_POSITIVE);
		// Confirming ends the process, whichever callback was given; the null runs add nothing to
		// events.
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
		assertEquals("Exit the game?", shadowOf(dialog).getMessage().toString());
		assertEquals(List.of("exitCancel", "exitConfirm"), events);
	}

	@Test
	public void gameJdLifecycleAndFunctions() {
		QYPay.init(game, "cp7", this);
		QYPay.onResume();
		QYPay.onPause();
		QYPay.onDestroy();
		// The GameJd agent's lifecycle calls appear only as QYPayTool log lines, where the demo
		// agent shows toasts.
		assertTrue(logs().containsAll(List.of("onResume", "onPause", "onDestroy")));
		assertEquals(QYPay.QYTipType.TIP_1, QYPay.getPayTipType());
		assertFalse(QYPay.getSpecificFunction(QYPay.QYSpecificFunction.TEL));
	}
}
