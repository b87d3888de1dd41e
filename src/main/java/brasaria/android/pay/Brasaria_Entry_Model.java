/*
 * Entry point the game calls. Brasaria_Init stores the Activity and the init callback, reads the
 * SIM type, loads the offline fee table and starts the UC channel. Brasaria_Pay then records the
 * purchase in mChargeInfo and hands it to that channel, so Brasaria_Init must run first.
 */
package brasaria.android.pay;

import android.app.Activity;

import brasaria.android.channels.Brasaria_Base_Charging;
import brasaria.android.channels.m4c.Brasaria_4C_UC_Charging;
import brasaria.android.info.ChargeInfo;
import brasaria.tools.android.phoneinfo.DK_GetPhoneInfo;

//游戏调用的SDK入口
public class Brasaria_Entry_Model {

	/**
	 * Static so that helpers such as Brasaria_Toast.makeText_ex and Brasaria_Statics.exitGame can
	 * reach it; it stays null until Brasaria_Init.
	 */
	public static Activity mActivity;

	private static Brasaria_Entry_Model mInstance;

	/**
	 * Replaced on every Brasaria_Pay; Brasaria_Statics.PaymentFail reads its propId.
	 */
	public ChargeInfo mChargeInfo;

	//当前渠道：游戏经此调用生命周期、Exit、Destroyed、GetEnableInterface
	public Brasaria_Base_Charging mCharging;

	public static Brasaria_Entry_Model getInstance()
	{
		if (mInstance == null)
			mInstance = new Brasaria_Entry_Model();
		return mInstance;
	}

	//启动SDK
	public void Brasaria_Init(Activity activity, Brasaria_Statics.Brasaria_CallBackListener listener)
	{
		mActivity = activity;
		Brasaria_Statics.mCallBackListener = listener;
		// The SIM type is set before the channel's Init runs.
		Brasaria_Statics.mSimType = DK_GetPhoneInfo.getInstance(activity).GetSimType();
		Brasaria_OfflineManager.getInstance().LoadOfflineFee(activity);

		mCharging = new Brasaria_4C_UC_Charging();
		mCharging.Init();
	}

	//支付：道具编号、名称、描述、数量、价格(分)、货币类型
	public void Brasaria_Pay(String propId, String propName, String propDes, String propCount, String price, String currencyType,
			Brasaria_Statics.Brasaria_ChargingResult listener)
	{
		mChargeInfo = new ChargeInfo(propId, currencyType);
		mChargeInfo.setPropName(propName);
		mChargeInfo.setPropDes(propDes);
		mChargeInfo.setPropCount(propCount);
		mChargeInfo.setCurrencyPrice(price);
		// The listener and the busy flag are set before the offline check, so a failure 102
		// reaches this listener and clears IsExecute.
		Brasaria_Statics.mChargingResult = listener;
		Brasaria_Statics.IsExecute = true;

		// Null requests offline parsing. The test shows a price missing from the offline table,
		// such as 700, ending in fail 102.
		if (mCharging.Analysis_ChargrInfo(null))
			mCharging.Pay();
		else
			Brasaria_Statics.PaymentFail(102);
	}
}
