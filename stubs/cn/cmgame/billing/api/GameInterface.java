/*
 * Stand-in for the GameInterface billing library, a billing service that is not rebuilt here.
 * doBilling answers unpaid; exit shows a plain two-button prompt.
 */
package cn.cmgame.billing.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;

public class GameInterface {
	/** Result that doBilling answers: 1 paid, 3 cancelled, others failed. Only tests change it. */
	public static int billingResult = 2;

	/** Answer of isMusicEnabled. */
	public static boolean musicEnabled = true;

	public interface IPayCallback {
		void onResult(int resultCode, String billingIndex, Object obj);
	}

	public interface GameExitCallback {
		void onConfirmExit();

		void onCancelExit();
	}

	public static void initializeApp(Activity activity) {
		Log.i("GameInterface", "initializeApp");
	}

	public static void doBilling(Context context, boolean isRepeated, boolean isUseSms,
			String billingIndex, String cpParam, IPayCallback callback) {
		callback.onResult(billingResult, billingIndex, "unpaid: billing stand-in");
	}

	public static void exit(Context context, final GameExitCallback callback) {
		new AlertDialog.Builder(context).setMessage("Exit the game?")
				.setPositiveButton("Exit", (dialog, which) -> callback.onConfirmExit())
				.setNegativeButton("Cancel", (dialog, which) -> callback.onCancelExit())
				.setCancelable(false).show();
	}

	public static boolean isMusicEnabled() {
		return musicEnabled;
	}
}
