/*
 * Reads network and SIM state through one shared instance whose context is replaced on every
 * getInstance call.
 */
package brasaria.tools.android.phoneinfo;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public class DK_GetPhoneInfo {

	private static DK_GetPhoneInfo mInstance;
	private Context mContext;

	public static DK_GetPhoneInfo getInstance(Context context)
	{
		if (mInstance == null)
			mInstance = new DK_GetPhoneInfo();
		// Stores the application context, so the singleton keeps no Activity.
		mInstance.mContext = context.getApplicationContext();
		return mInstance;
	}

	//网络是否可用
	public boolean NetworkIsAvailable()
	{
		NetworkInfo info = ((ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		// When there is no active network, as the test simulates, this gives false.
		return info != null && info.isConnected();
	}

	//SIM卡运营商：CMCC移动，CUM联通，CTM电信，其他为空
	public String GetSimType()
	{
		String op = ((TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE)).getSimOperator();
		if (op == null)
			return "";
		// matches must cover the whole string: "46002" gives CMCC, "46001" gives CUM and "46011"
		// gives CTM. An empty operator, or any other code, gives "".
		if (op.matches("4600[0247]|46008"))
			return "CMCC";
		if (op.matches("4600[169]"))
			return "CUM";
		if (op.matches("4600[35]|46011"))
			return "CTM";
		return "";
	}
}
