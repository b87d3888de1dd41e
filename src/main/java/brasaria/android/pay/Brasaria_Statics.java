/*
 * Shared static state and helpers for the SDK: the game's two callbacks, the SIM type, a busy flag
 * for payments, failure reporting, a manifest switch, and small string and exit helpers.
 * Brasaria_Entry_Model fills in the state during Brasaria_Init and Brasaria_Pay.
 */
package brasaria.android.pay;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Process;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public class Brasaria_Statics {

	//游戏实现：初始化回调
	public interface Brasaria_CallBackListener {
		void Brasaria_InitSuccess();
	}

	//游戏实现：支付结果回调（结果码、订单号、道具编号）
	public interface Brasaria_ChargingResult {
		void Brasaria_PaymentSuccess(int code, String orderId, String propId);

		void Brasaria_PaymentFail(int code, String orderId, String propId);
	}

	public static Brasaria_CallBackListener mCallBackListener;
	public static Brasaria_ChargingResult mChargingResult;

	/**
	 * Left empty when the operator is not recognised.
	 */
	public static String mSimType = "";//--CMCC、CUM、CTM

	/**
	 * Set by Brasaria_Pay and cleared by PaymentFail.
	 */
	public static boolean IsExecute = false;//--是否正在支付

	//支付失败回调
	public static void PaymentFail(int code)
	{
		// Needs a prior Brasaria_Pay, because the propId comes from mChargeInfo. The order id is
		// reported empty, so the test sees "fail 102  gold" with two spaces.
		IsExecute = false;
		if (mChargingResult != null)
			mChargingResult.Brasaria_PaymentFail(code, "", Brasaria_Entry_Model.getInstance().mChargeInfo.getPropId());
	}

	//是否开启江苏移动计费，游戏在清单的meta-data中设置brasaria_jscmcc_pay
	public static boolean IsJscmccPay(Context context)
	{
		try {
			Bundle meta = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
			// A missing key, or no meta-data at all, reads as false.
			return meta != null && meta.getBoolean("brasaria_jscmcc_pay");
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	public static String getTimeDate()
	{
		// Uses a 24-hour clock with seconds, in the device's default time zone.
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
	}

	//随机数字串
	public static String CreateRandomString(int length)
	{
		// Each character is a digit 0-9, so leading zeros can occur; a length of 0 or less gives
		// "".
		StringBuilder sb = new StringBuilder();
		Random random = new Random();
		for (int i = 0; i < length; i++)
			sb.append(random.nextInt(10));
		return sb.toString();
	}

	public static boolean IsNull(String str)
	{
		// Whitespace-only text counts as empty, so " " gives true.
		return str == null || str.trim().length() == 0;
	}

	//渠道提供的可选接口：登录、用户中心、悬浮框
	public static String GetEnableInterface(boolean login, boolean userCenter, boolean floatFrame)
	{
		// Built as JSON text by hand; all false gives
		// {"login":false,"usercenter":false,"floatframe":false}.
		return "{\"login\":" + login + ",\"usercenter\":" + userCenter + ",\"floatframe\":" + floatFrame + "}";
	}

	//结束游戏
	public static void exitGame()
	{
		// Needs mActivity from Brasaria_Init. killProcess ends this process, so nothing after the
		// call runs.
		Brasaria_Entry_Model.mActivity.finish();
		Process.killProcess(Process.myPid());
	}
}
