/*
 * Keeps at most one indeterminate progress dialog in a static field. Showing a new one dismisses
 * the previous one, and stopping when none is shown does nothing.
 */
package brasaria.android.view;

import android.app.ProgressDialog;
import android.content.Context;

//加载对话框
public class Brasaria_Loading {

	private static ProgressDialog mDialog;

	public static void show_Loading(Context context, String msg, boolean cancelable)
	{
		stop_Loading();
		mDialog = ProgressDialog.show(context, null, msg, true, cancelable);
	}

	public static void stop_Loading()
	{
		if (mDialog != null)
			mDialog.dismiss();
		mDialog = null;
	}
}
