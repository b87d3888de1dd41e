// 桩：代替UC 4C游戏SDK（外部SDK，不在此重建），只含本渠道调用的成员。
package cn.uc.gamesdk.sa;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;

import cn.uc.gamesdk.sa.iface.open.ActivityLifeCycle;
import cn.uc.gamesdk.sa.iface.open.UCCallbackListener;

public class UCGameSdk {

	private static final UCGameSdk mSdk = new UCGameSdk();

	public static UCGameSdk defaultSdk()
	{
		return mSdk;
	}

	//记录生命周期状态
	public void lifeCycle(Activity activity, ActivityLifeCycle state)
	{
		Log.i("UCGameSdk", "lifeCycle " + state);
	}

	//退出对话框：退出回调10，继续游戏回调11
	public void exit(Activity activity, final UCCallbackListener<String> listener)
	{
		new AlertDialog.Builder(activity).setMessage("确定退出游戏？")
			.setPositiveButton("退出", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					listener.callback(10, "exit");
				}
			})
			.setNegativeButton("继续游戏", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					listener.callback(11, "continue");
				}
			}).show();
	}
}
