/*
 * Stand-in for the PPTool library, which lies outside this project and changes the billing
 * library's screens. It only logs that it ran.
 */
package qy.changeui;

import android.content.Context;
import android.util.Log;

public class PPTool {
	public static void ppMethod(Context context) {
		Log.i("PPTool", "ppMethod");
	}
}
