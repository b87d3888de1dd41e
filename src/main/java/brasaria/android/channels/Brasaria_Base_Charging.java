/*
 * Declares what every payment channel must provide: SDK start, account actions, payment, exit, the
 * floating frame, charge-info parsing and the lifecycle calls the game forwards from its Activity.
 * Brasaria_Entry_Model keeps one instance in mCharging. Brasaria_Pay calls
 * Analysis_ChargrInfo(null) first and calls Pay only when that returns true; otherwise it reports
 * failure 102.
 */
package brasaria.android.channels;

import android.content.Intent;
import android.content.res.Configuration;

import org.json.JSONObject;

//渠道计费基类
public abstract class Brasaria_Base_Charging {

	public abstract void Init();

	public abstract boolean Login();

	public abstract void Goto_UserCenter();

	public abstract void logout();

	public abstract boolean Pay();

	public abstract void Destroyed();

	public abstract boolean Exit();

	public abstract void ShowFloatFrame();

	public abstract void CloseFloatFrame();

	public abstract void SwitchAccount();

	//解析计费信息，cdata为null时离线解析
	public abstract boolean Analysis_ChargrInfo(JSONObject cdata);

	public abstract String GetEnableInterface();

	public abstract void onStart();

	public abstract void onResume();

	public abstract void onPause();

	public abstract void onStop();

	public abstract void onRestart();

	public abstract void onConfigurationChanged(Configuration newConfig);

	public abstract void onNewIntent(Intent intent);
}
