/*
 * Shows toast messages. makeText_ex uses the Activity saved by Brasaria_Init, so it needs that
 * call first.
 */
package brasaria.android.view;

import android.content.Context;
import android.widget.Toast;

import brasaria.android.pay.Brasaria_Entry_Model;

public class Brasaria_Toast {

	public static void makeText(Context context, String text, int duration)
	{
		Toast.makeText(context, text, duration).show();
	}

	//在入口Activity上提示
	public static void makeText_ex(String text, int duration)
	{
		makeText(Brasaria_Entry_Model.mActivity, text, duration);
	}
}
