/*
 * Routes game purchases through the UC game and pay SDKs, using offline fee tables to pick codes.
 * Analysis_ChargrInfo runs first: with no server data, it looks up the current price in the
 * offline map, picks a carrier code by SIM type plus the pcuc charge unit id, and stores them in
 * fields. Pay derives the pay code from those fields and calls StartPay, which fetches charge info
 * from the server, rebuilds the shared ChargeInfo and hands it to pay_uc. pay_uc sends an Intent
 * to SDKCore.pay and posts every SDK outcome to the static handler, which reports the result
 * through Brasaria_Statics. Activity lifecycle events, exit and destroy are forwarded to the UC
 * game SDK.
 */
package brasaria.android.channels.m4c;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.uc.gamesdk.sa.UCGameSdk;
import cn.uc.gamesdk.sa.iface.open.ActivityLifeCycle;
import cn.uc.gamesdk.sa.iface.open.UCCallbackListener;
import cn.uc.paysdk.SDKCore;
import cn.uc.paysdk.face.commons.Response;
import cn.uc.paysdk.face.commons.SDKCallbackListener;
import cn.uc.paysdk.face.commons.SDKError;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import brasaria.android.channels.Info.Brasaria_GetChargeInfo;
import brasaria.android.channels.Brasaria_Base_Charging;
import brasaria.android.info.ChargeInfo;
import brasaria.android.pay.Brasaria_Entry_Model;
import brasaria.android.pay.Brasaria_GetResId;
import brasaria.android.pay.Brasaria_OfflineManager;
import brasaria.android.pay.Brasaria_Statics;
import brasaria.android.view.Brasaria_Loading;
import brasaria.android.view.Brasaria_Toast;
import brasaria.tools.android.logs.Logs;
import brasaria.tools.android.phoneinfo.DK_GetPhoneInfo;

public class Brasaria_4C_UC_Charging extends Brasaria_Base_Charging{
	
	/**
	 * Carrier-specific codes, filled by Analysis_ChargrInfo from the offline charge unit
	 * parameters "paycode", "consumecode", "customCode" and "prop_alias" in field order; Pay reads
	 * only the one that mPayType selects.
	 */
	private String mm_Pay_Code = "";//--移动计费编号
	private String mBillingIndex = "";
	private String mVacCustomCode = "";//--联通计费编号
	private String mEgame_Prop_Alias = "";
	

	/**
	 * Charge unit id from the "pcuc" offline entry, reset to null at the start of each analysis;
	 * Pay passes it to StartPay, which sends it to the server and stores it as "brasariaParam="
	 * plus the id.
	 */
	private String chargeunitId;
	/**
	 * Set by Pay from mPayType and read later in StartPay's callback when pay_uc is called, so it
	 * holds the value from the most recent Pay call.
	 */
	String mPayCode;
	
	/**
	 * Both are rebuilt on every Pay call and are only logged in this class.
	 */
	private String chargeTime;
	private String sdkOrderId;
	
	/**
	 * Values for mPayType, recording which carrier code field Pay should read.
	 */
	private static final int PayType_cmcc = 1;
	private static final int PayType_cum  = 2;
	private static final int PayType_ctm  = 3;
	private static final int PayType_jscmcc  = 4;

	/**
	 * 0 means no carrier code was found, which sends Pay to its default branch and leaves mPayCode
	 * null.
	 */
	private int mPayType = 0;
	/**
	 * Built with the no-argument constructor, so it runs on the looper of the thread that
	 * initialises this class; pay_uc's callbacks post messages here, so results reach
	 * Brasaria_Statics on that thread.
	 */
	private static Handler mHandler = new Handler()
	{
		@SuppressWarnings("unchecked")
		@Override
		public void handleMessage(Message msg) 
		{			
			// 1600 and 1700 carry a map with the SDK order id under ssid and the echoed prop id
			// under pbid; 1800 carries no data and is used by every error path in pay_uc.
			switch (msg.what) {
				case 1600:
				{
					HashMap<String, String> map_1600 = (HashMap<String, String>) msg.obj;
					
					if(Brasaria_Statics.mChargingResult != null)
					{
						String ssid = map_1600.get("ssid");
						String pbid = map_1600.get("pbid");
						Brasaria_Statics.mChargingResult.Brasaria_PaymentSuccess(101, ssid, pbid);
					}
				}
					break;	
				case 1700:
				{
					HashMap<String, String> map_1700 = (HashMap<String, String>) msg.obj;
					
					if(Brasaria_Statics.mChargingResult != null)
					{
						String ssid = map_1700.get("ssid");
						String pbid = map_1700.get("pbid");
						Brasaria_Statics.mChargingResult.Brasaria_PaymentFail(102, ssid, pbid);
					}
				}
					break;
	
				case 1800:	
					Brasaria_Statics.PaymentFail(-4);	
					break;	

				default:
					break;
			}
		}	
	};
	
	/**
	 * Sends the create event to the game SDK and reports init success only if that call returns
	 * normally; if it throws, the error is logged and no init callback is sent.
	 */
	@Override
	public void Init() 
	{

		try {

			//4c sdk
			UCGameSdk.defaultSdk().lifeCycle(Brasaria_Entry_Model.mActivity, ActivityLifeCycle.LIFE_ON_CREATE);
			
			Brasaria_Statics.mCallBackListener.Brasaria_InitSuccess();
			
		} catch (Exception e) 
		{
			e.printStackTrace();
			
			Logs.e("msg", "4c sdk init fail, e == " + e);
		}
	}

	/**
	 * This channel has no login flow; it returns false and does nothing.
	 */
	@Override
	public boolean Login() 
	{
		return false;
	}

	@Override
	public void Goto_UserCenter() 
	{

	}

	@Override
	public void logout() {

	}

	/**
	 * Always returns true; any failure is reported through PaymentFail or the charging result
	 * listener instead of the return value.
	 */
	@Override
	public boolean Pay() {
				
		// Removes dashes, spaces and colons from getTimeDate's text and appends two random
		// characters, turning a separated timestamp into one compact string.
		sdkOrderId = Brasaria_Statics.getTimeDate().replaceAll("-", "").replaceAll(" ", "").replaceAll(":", "") + Brasaria_Statics.CreateRandomString(2);
		Logs.i("msg", "sdkOrderId == " + sdkOrderId);
			
		chargeTime = Brasaria_Statics.getTimeDate();		
		Logs.i("msg", "chargeTime == " + chargeTime);
		
		
		try {
			switch (mPayType) {
			case PayType_cmcc:
				mPayCode = mm_Pay_Code;
				break;
			case PayType_cum:
				// Only the last three characters are kept, e.g. "ABC123" gives "123"; a code
				// shorter than three characters throws here and reaches the catch below, which
				// reports 102.
				mPayCode = mVacCustomCode.substring(mVacCustomCode.length() - 3, mVacCustomCode.length());
				break;
			case PayType_ctm:
				mPayCode = mEgame_Prop_Alias;
				break;
				
			case PayType_jscmcc:
				// Same three-character suffix rule for the consume code.
				mPayCode = mBillingIndex.substring(mBillingIndex.length() - 3, mBillingIndex.length());
				break;
				
			default:
				// A null mPayCode reaches pay_uc, which adds pay_code only when IsNull returns
				// false for it.
				mPayCode = null;
				break;
			}
			
			// Uses chargeunitId from the last Analysis_ChargrInfo call; StartPay's parameter
			// shadows the field.
			StartPay(chargeunitId);
				
		} catch (Exception e) 
		{
			e.printStackTrace();
			
			Logs.e("msg", "4C Pay is error, e == " + e);
			
			//支付错误回调
			Brasaria_Statics.PaymentFail(102);
			Brasaria_Toast.makeText(Brasaria_Entry_Model.mActivity, Brasaria_GetResId.GetString(Brasaria_Entry_Model.mActivity, "brasaria_pay_fail"), Toast.LENGTH_SHORT);
		}

		return true;
	}

	
	/**
	 * With no network it shows a tip and reports -5 at once; otherwise it requests server charge
	 * info and continues asynchronously in the listener.
	 */
	public void StartPay(String chargeunitId)
	{
		if (!DK_GetPhoneInfo.getInstance(Brasaria_Entry_Model.mActivity).NetworkIsAvailable()) 
		{	
			Brasaria_Toast.makeText_ex(Brasaria_GetResId.GetString(Brasaria_Entry_Model.mActivity, "brasaria_tip_opennetwork"), Toast.LENGTH_LONG);
			
			// 无网络
			Brasaria_Statics.PaymentFail(-5);
		} 
		else 
		{
			Brasaria_GetChargeInfo mGetChargeInfo = new Brasaria_GetChargeInfo(Brasaria_Entry_Model.mActivity);
			
			// Current ChargeInfo values are captured before the request because the callback
			// replaces mChargeInfo with parsed server data and then copies these values back onto
			// it.
			final String mPropId = Brasaria_Entry_Model.getInstance().mChargeInfo.getPropId();
			final String mPropName = Brasaria_Entry_Model.getInstance().mChargeInfo.getPropName();
			final String mPropDes = Brasaria_Entry_Model.getInstance().mChargeInfo.getPropDes();
			final String mPropCount = Brasaria_Entry_Model.getInstance().mChargeInfo.getPropCount();
			final String mCurrencyPrice = Brasaria_Entry_Model.getInstance().mChargeInfo.getCurrencyPrice();
			final String mCurrencyType = Brasaria_Entry_Model.getInstance().mChargeInfo.getCurrencyType();
			
			mGetChargeInfo.start_getChargeInfo_new(
					mPropId, 
					mPropName, 
					mPropCount, 
					mCurrencyPrice, 
					mCurrencyType, 
					"", 
					"", 
					chargeunitId, 
					"",
					new Brasaria_GetChargeInfo.GetChargeInfo_Listener() 
					{

						@Override
						public void start()
						{
							// The loading dialog opened here is closed first thing in
							// GetChargeInfo_Res.
							Brasaria_Loading.show_Loading(Brasaria_Entry_Model.mActivity, Brasaria_GetResId.GetString(Brasaria_Entry_Model.mActivity, "brasaria_tip_pay_prepareing"), false);
						}


						@Override
						public void GetChargeInfo_Res(int state, int errorcode,
								JSONObject getdata) 
						{
							Brasaria_Loading.stop_Loading();
							
							// Only errorcode 21000 together with state 0 counts as a valid
							// response; any other pair reports errorcode itself as the failure
							// code.
							if(errorcode == 21000 && state == 0)
							{
								//解析赋值
								Brasaria_Entry_Model.getInstance().mChargeInfo = ChargeInfo.praseToChargeInfo(mPropId, mCurrencyType, getdata);

								if(Brasaria_Entry_Model.getInstance().mChargeInfo == null)
								{
									// IsExecute is cleared here because the early return skips the
									// reset at the end of this callback.
									Brasaria_Statics.IsExecute = false;
									
									Brasaria_Toast.makeText(Brasaria_Entry_Model.mActivity, Brasaria_GetResId.GetString(Brasaria_Entry_Model.mActivity, "brasaria_tip_prasecharginfoerror"), Toast.LENGTH_SHORT);
									Brasaria_Statics.mChargingResult.Brasaria_PaymentFail(106, "", mPropId);
									
									return;
								}
								else
								{
									//重新赋值
									Brasaria_Entry_Model.getInstance().mChargeInfo.setPropName(mPropName);
									Brasaria_Entry_Model.getInstance().mChargeInfo.setPropCount(mPropCount);
									Brasaria_Entry_Model.getInstance().mChargeInfo.setPropDes(mPropDes);
									Brasaria_Entry_Model.getInstance().mChargeInfo.setVirtualCoinUnit("brasariaParam=" + chargeunitId);
									Brasaria_Entry_Model.getInstance().mChargeInfo.setVirtualCoin("");
									Brasaria_Entry_Model.getInstance().mChargeInfo.setCurrencyPrice(mCurrencyPrice);
									
									
									//解析计费方式
									final String chargetype = Brasaria_Entry_Model.getInstance().mChargeInfo.getChargeType();
									
									
									// Only charge type "1" goes on to pay_uc; any other type just
									// clears IsExecute, and this method sends no result callback.
									if(chargetype.equals("1"))//1：4C计费方式
									{
										try 
										{
											pay_uc(mPayCode, 										
													Brasaria_Entry_Model.getInstance().mChargeInfo.getChannelData());
													
										} catch (Exception e)
										{
											e.printStackTrace();
											
											Logs.e("msg", "Analysis_ChargrInfo, e == " + e);
											
											Brasaria_Toast.makeText(Brasaria_Entry_Model.mActivity, Brasaria_GetResId.GetString(Brasaria_Entry_Model.mActivity, "brasaria_tip_getcharginfoerror") + errorcode, Toast.LENGTH_SHORT);
											// On this path errorcode is always 21000, since only
											// the success branch leads here.
											Brasaria_Statics.mChargingResult.Brasaria_PaymentFail(errorcode, "", mPropId);
										}
									}
								}	
							}	
							else
							{
								//计费信息获取失败
								Brasaria_Toast.makeText(Brasaria_Entry_Model.mActivity, Brasaria_GetResId.GetString(Brasaria_Entry_Model.mActivity, "brasaria_tip_getcharginfoerror") + errorcode, Toast.LENGTH_SHORT);
								Brasaria_Statics.mChargingResult.Brasaria_PaymentFail(errorcode, "", mPropId);
							}
							
							// Reached on every path except the null-parse return, so the busy flag
							// is released once the request completes.
							Brasaria_Statics.IsExecute = false;
						}
		        	
						
					});	
			
		}

		
	}
	
	
	
	/**
	 * 4C计费
	 * @throws Exception */
	final void pay_uc(String paycode, JSONObject cdata) throws Exception
	{	
		// Builds the extras the pay SDK reads: the server order id, the application label as
		// app_name, product_name, the amount in yuan, an optional pay_code, and the prop id as
		// attach_info, which the result handler reads back as ATTACH_INFO.
		Intent payIntent = new Intent();
		
        payIntent.putExtra("cp_order_id", Brasaria_Entry_Model.getInstance().mChargeInfo.getOrderId());//CP订单号  
        
        String mGameName = Brasaria_Entry_Model.mActivity.getApplicationInfo().loadLabel(Brasaria_Entry_Model.mActivity.getPackageManager()).toString();
      
        payIntent.putExtra("app_name", mGameName);//游戏名称 
        
        String unit = Brasaria_Entry_Model.getInstance().mChargeInfo.getPropName();//道具名称
        String count = Brasaria_Entry_Model.getInstance().mChargeInfo.getPropCount();
        // A count of "1" shows only the prop name; otherwise count and name are joined with no
        // space, e.g. count "5" and name "Gems" give "5Gems".
        String product_name = "1".equals(count) ? unit : count + unit;
        payIntent.putExtra("product_name",  product_name);//游戏道具名称   
        
        String price = Brasaria_Entry_Model.getInstance().mChargeInfo.getCombinePrice();//道具总价格,单位为人民币分    
		// The cast applies to the parsed float before dividing, so this is integer division: "600"
		// gives "6", while "150" gives "1" because the remainder is dropped; a non-numeric price
		// throws out of pay_uc into StartPay's catch.
		String total_price = "" + (int)Float.parseFloat(price)/100;//人民币元  
		payIntent.putExtra("order_amount",  total_price);//充值金额 
		
	    if(!Brasaria_Statics.IsNull(paycode))
	    	payIntent.putExtra("pay_code",  paycode);//PAY_CODE 
	    
	    payIntent.putExtra("attach_info", Brasaria_Entry_Model.getInstance().mChargeInfo.getPropId());//透传信息
       
		Logs.i("msg", "payIntent == " + payIntent.getExtras().toString());   
		
     
		// Each SDK outcome becomes one handler message: 1600 when ORDER_STATUS is "00", 1700 for
		// any other status, and 1800 for parse errors, unexpected response types and SDK errors.
		SDKCore.pay(Brasaria_Entry_Model.mActivity, payIntent, new SDKCallbackListener() {
			@Override
			public void onSuccessful(int state, Response response) {
				int responseType = response.getType();		
				
				// Type 100 is only logged as the init notification and sends no result.
				if (responseType == 100) {
					Logs.i("msg", "pay_uc, LISTENER_TYPE_INIT");
					
				}else if (responseType == 101) {
					
					response.setMessage("00");
					
					try {
						
						JSONObject json = new JSONObject(response.getData());// 解析传回值
						
						Logs.i("msg", "uc pay respones == " + json.toString());
						
						// getString throws JSONException when its key is missing, which leads to
						// the 1800 message; ATTACH_INFO uses optString, so when it is absent pbid
						// is just an empty string.
						String orderId = json.getString("CP_ORDER_ID");// 商户订单号,同提交到SDK的CP_ORDER_ID
						String payType = json.getString("PAY_TYPE");// 支付方式
						String orderStatus = json.getString("ORDER_STATUS");// 订单支付状态:00表示成功
						String attachInfo = json.optString("ATTACH_INFO");// 透传参数:同提交到SDK的ATTACH_INFO
						
						HashMap<String, String> map = new HashMap<String, String>();
						map.put("ssid", orderId);
						map.put("pbid", attachInfo);
						map.put("paytype", payType);
						
						if("00".equals(orderStatus))
						{
							Message msg =new Message();
							msg.what = 1600;
							msg.obj =map;
							mHandler.sendMessage(msg);
						}
						else {
							Message msg =new Message();
							msg.what = 1700;
							msg.obj =map;
							mHandler.sendMessage(msg);
						}
						
						
					} catch (JSONException ex) {
						ex.printStackTrace();
						
						Logs.e("msg", "pay is fail, ex == " + ex);
						
						
						 Message msg =new Message();
						 msg.what = 1800;
						 mHandler.sendMessage(msg);
					}
				}else {
					Logs.i("msg", "pay_uc, OTHER");
					
					Message msg =new Message();
					msg.what = 1800;
					mHandler.sendMessage(msg);

				}
				
			}

			@Override
			public void onErrorResponse(SDKError error) {
				String errorMsg = error.getMessage();
				
				Logs.i("msg", "pay_uc, onErrorResponse, errorMsg == " + errorMsg);
				
				 Message msg =new Message();
				 msg.what = 1800;
				 mHandler.sendMessage(msg);
			}
		});
		
	}
	
	

	/**
	 * Sends the destroy event to the game SDK, then shuts down the pay SDK through exitSDK.
	 */
	@Override
	public void Destroyed()
	{
		//4c sdk
		UCGameSdk.defaultSdk().lifeCycle(Brasaria_Entry_Model.mActivity, ActivityLifeCycle.LIFE_ON_DESTROY);
		SDKCore.exitSDK(Brasaria_Entry_Model.mActivity);
	}
	/**
	 * Returns true at once; the game exits only later, if the SDK callback reports status 10, and
	 * any other status leaves it running.
	 */
	@Override
	public boolean Exit()
	{
		UCGameSdk.defaultSdk().exit(Brasaria_Entry_Model.mActivity, new UCCallbackListener<String>() 
        {
            @Override
            public void callback(int statuscode, String message) 
            {
                final int success = 10;//退出码、10：退出游戏；

                if (success == statuscode)
                {
                	//游戏自己的退出界面，或者直接结束进程
                	Brasaria_Statics.exitGame();
                }
            }
        });
		
		return true;
	}
	
	
	
	@Override
	public void ShowFloatFrame() 
	{

	}
	
	@Override
	public void CloseFloatFrame() 
	{

	}
	

	@Override
	public void SwitchAccount()
	{
		
	}
	

	
	
	/**
	 * Clears chargeunitId and mPayType, then fills them only for offline analysis, when cdata is
	 * null; any non-null cdata returns false with nothing found.
	 */
	@Override
	public boolean Analysis_ChargrInfo(JSONObject cdata) 
	{
		boolean isok = false;

		chargeunitId = null;
		mPayType = 0;

		//离线单机充值
		if(cdata == null)
		{		
			Logs.i("msg", "offine analysis");
			
			//离线计费参数
			if (Brasaria_OfflineManager.getInstance().mMap.size() > 0) 
			{
				HashMap<String, Object> maps_chargeCode = (HashMap<String, Object>) Brasaria_OfflineManager.getInstance().mMap.get(Brasaria_Entry_Model.getInstance().mChargeInfo.getCurrencyPrice());//计费代码
				
				if(maps_chargeCode == null)
				{
					Logs.i("msg", "price is not found in offline_fee.cfg");
					
					return false;
				}
				
				//是否是移动sim卡
				if("CMCC".equals(Brasaria_Statics.mSimType))	
				{
					//移动
					HashMap<String, Object> maps_services = (HashMap<String, Object>) maps_chargeCode.get("YIDONGMMSDK");//业务标识,移动
					// The "YIDONGMMSDK" entry is used unless it is missing or IsJscmccPay is true,
					// in which case the "YOUXIJIDIDANJISDK" entry is tried instead.
					if(maps_services != null && !Brasaria_Statics.IsJscmccPay(Brasaria_Entry_Model.mActivity))
					{
						Brasaria_OfflineManager.chargeUnit mchargeUnit = null;
						// A service map with one entry is read under the fixed key "gamepropId";
						// with several entries the current prop id selects the unit, and a missing
						// unit stores nothing.
						if(maps_services.size() == 1)
						{
							mchargeUnit = (Brasaria_OfflineManager.chargeUnit) maps_services.get("gamepropId");
						}
						else
						{
							mchargeUnit = (Brasaria_OfflineManager.chargeUnit) maps_services.get(Brasaria_Entry_Model.getInstance().mChargeInfo.getPropId());
						}
						
						if(mchargeUnit != null)
						{
							try 
							{
								// YIDONGMMSDK 移动
								mm_Pay_Code = mchargeUnit.mMap_params.get("paycode").trim();
								
								mPayType = PayType_cmcc;
							}
							catch (Exception e)
							{
								e.printStackTrace();
							}
						}
					}
					else
					{
						//移动的单机计费
						maps_services = (HashMap<String, Object>) maps_chargeCode.get("YOUXIJIDIDANJISDK");//业务标识,江苏移动
						if (maps_services != null)
						{
							Brasaria_OfflineManager.chargeUnit mchargeUnit = null;
							if(maps_services.size() == 1)
							{
								mchargeUnit = (Brasaria_OfflineManager.chargeUnit) maps_services.get("gamepropId");
							}
							else
							{
								mchargeUnit = (Brasaria_OfflineManager.chargeUnit) maps_services.get(Brasaria_Entry_Model.getInstance().mChargeInfo.getPropId());
							}

							if(mchargeUnit != null)
							{
								try 
								{
									// YOUXIJIDIDANJISDK 
									mBillingIndex = mchargeUnit.mMap_params.get("consumecode").trim();
									mPayType = PayType_jscmcc;
								}
								catch (Exception e)
								{
									e.printStackTrace();
								}
							}
						}
					}	
				}
				else if("CUM".equals(Brasaria_Statics.mSimType))
				{
					//联通
					HashMap<String, Object> maps_services = (HashMap<String, Object>) maps_chargeCode.get("UNIPAYSDK");//业务标识，联通
					if(maps_services != null)
					{
						Brasaria_OfflineManager.chargeUnit mchargeUnit = null;
						if(maps_services.size() == 1)
						{
							mchargeUnit = (Brasaria_OfflineManager.chargeUnit) maps_services.get("gamepropId");
						}
						else
						{
							mchargeUnit = (Brasaria_OfflineManager.chargeUnit) maps_services.get(Brasaria_Entry_Model.getInstance().mChargeInfo.getPropId());
						}
						
						if(mchargeUnit != null)
						{
							try 
							{
								// UNIPAYSDK 联通
								mVacCustomCode = mchargeUnit.mMap_params.get("customCode").trim();
								
								mPayType = PayType_cum;
							}
							catch (Exception e)
							{
								e.printStackTrace();
							}
						}

					}
				}
				else if("CTM".equals(Brasaria_Statics.mSimType))
				{
					//电信
					HashMap<String, Object> maps_services = (HashMap<String, Object>) maps_chargeCode.get("DIANXINAIYOUXIDANJISDK");//业务标识，电信
					if(maps_services != null)
					{
						Brasaria_OfflineManager.chargeUnit mchargeUnit = null;
						if(maps_services.size() == 1)
						{
							mchargeUnit = (Brasaria_OfflineManager.chargeUnit) maps_services.get("gamepropId");
						}
						else
						{
							mchargeUnit = (Brasaria_OfflineManager.chargeUnit) maps_services.get(Brasaria_Entry_Model.getInstance().mChargeInfo.getPropId());
						}
						
						if(mchargeUnit != null)
						{
							try 
							{
								// DIANXINAIYOUXIDANJISDK 电信
								mEgame_Prop_Alias = mchargeUnit.mMap_params.get("prop_alias").trim();
								
								mPayType = PayType_ctm;
							}
							catch (Exception e)
							{
								e.printStackTrace();
							}
						}	
					}	
				}
				
			
				//pcuc
				HashMap<String, Object> maps_services_pcuc = (HashMap<String, Object>) maps_chargeCode.get("pcuc");
				if(maps_services_pcuc != null)
				{
					Brasaria_OfflineManager.chargeUnit mchargeUnit = null;
					if(maps_services_pcuc.size() == 1)
					{
						mchargeUnit = (Brasaria_OfflineManager.chargeUnit) maps_services_pcuc.get("gamepropId");
					}
					else
					{
						mchargeUnit = (Brasaria_OfflineManager.chargeUnit) maps_services_pcuc.get(Brasaria_Entry_Model.getInstance().mChargeInfo.getPropId());
					}
					if(mchargeUnit != null)
					{
						try 
						{
							chargeunitId = mchargeUnit.chargeunitId.trim();
							Logs.i("msg", "chargeunitId == " + chargeunitId);
							isok = true;
						}
						catch (Exception e)
						{
							e.printStackTrace();
						}
					}
				}

			}
		}
		
		Logs.i("msg", "4C, mPayType == " + mPayType);
		
		return isok;
	}
	
	
	
	@Override
	public String GetEnableInterface()
	{
		return Brasaria_Statics.GetEnableInterface(false, false, false);
	}


	/**
	 * Each lifecycle callback from here on forwards the matching event to the game SDK, except
	 * onConfigurationChanged, which forwards nothing.
	 */
	@Override
	public void onStart() {
		UCGameSdk.defaultSdk().lifeCycle(Brasaria_Entry_Model.mActivity, ActivityLifeCycle.LIFE_ON_START);
	}

	
	@Override
	public void onResume() {
		UCGameSdk.defaultSdk().lifeCycle(Brasaria_Entry_Model.mActivity, ActivityLifeCycle.LIFE_ON_RESUME);
	}

	@Override
	public void onPause() {
		UCGameSdk.defaultSdk().lifeCycle(Brasaria_Entry_Model.mActivity, ActivityLifeCycle.LIFE_ON_PAUSE);
	}

	@Override
	public void onStop() {
		UCGameSdk.defaultSdk().lifeCycle(Brasaria_Entry_Model.mActivity, ActivityLifeCycle.LIFE_ON_STOP);
		
	}

	@Override
	public void onRestart() {
		UCGameSdk.defaultSdk().lifeCycle(Brasaria_Entry_Model.mActivity, ActivityLifeCycle.LIFE_ON_RESTART);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {

	}

	@Override
	public void onNewIntent(Intent intent) {
		UCGameSdk.defaultSdk().lifeCycle(Brasaria_Entry_Model.mActivity, ActivityLifeCycle.LIFE_ON_NEW_INTENT);
	}
	
}
