/*
 * Holds one item purchase: the item fields the game passes to Brasaria_Pay, plus the order fields
 * the charge server returns. praseToChargeInfo builds a fresh instance with only the id, the
 * currency type and the order fields filled. Its item name, description, count and price therefore
 * stay null unless set afterwards.
 */
package brasaria.android.info;

import org.json.JSONObject;

import brasaria.tools.android.logs.Logs;

//道具及其计费信息
public class ChargeInfo {

	/**
	 * Only these two fields are fixed at construction; the rest are filled by setters or by
	 * praseToChargeInfo.
	 */
	private final String mPropId;
	private final String mCurrencyType;
	private String mPropName;
	private String mPropDes;
	private String mPropCount;
	/**
	 * Kept as text in fen: "600" means 6 yuan.
	 */
	private String mCurrencyPrice;//--道具价格，单位为分
	private String mVirtualCoin;
	private String mVirtualCoinUnit;

	private String mOrderId;
	private String mChargeType;
	/**
	 * The order total in fen, copied from the server's combinePrice.
	 */
	private String mCombinePrice;//--道具总价格，单位为分
	private JSONObject mChannelData;

	public ChargeInfo(String propId, String currencyType)
	{
		mPropId = propId;
		mCurrencyType = currencyType;
	}

	//解析计费服务器返回的计费信息，无法解析时返回null
	public static ChargeInfo praseToChargeInfo(String propId, String currencyType, JSONObject data)
	{
		// A null data, or a missing orderId, chargeType or combinePrice, throws and becomes a null
		// return. Only channelData may be absent, and it then stays null.
		try {
			ChargeInfo info = new ChargeInfo(propId, currencyType);
			info.mOrderId = data.getString("orderId");
			info.mChargeType = data.getString("chargeType");
			info.mCombinePrice = data.getString("combinePrice");
			info.mChannelData = data.optJSONObject("channelData");
			return info;
		} catch (Exception e) {
			Logs.e("msg", "praseToChargeInfo, e == " + e);
			return null;
		}
	}

	public String getPropId() { return mPropId; }

	public String getCurrencyType() { return mCurrencyType; }

	public String getPropName() { return mPropName; }

	public void setPropName(String propName) { mPropName = propName; }

	public String getPropDes() { return mPropDes; }

	public void setPropDes(String propDes) { mPropDes = propDes; }

	public String getPropCount() { return mPropCount; }

	public void setPropCount(String propCount) { mPropCount = propCount; }

	public String getCurrencyPrice() { return mCurrencyPrice; }

	public void setCurrencyPrice(String currencyPrice) { mCurrencyPrice = currencyPrice; }

	public void setVirtualCoin(String virtualCoin) { mVirtualCoin = virtualCoin; }

	public void setVirtualCoinUnit(String virtualCoinUnit) { mVirtualCoinUnit = virtualCoinUnit; }

	public String getOrderId() { return mOrderId; }

	public String getChargeType() { return mChargeType; }

	public String getCombinePrice() { return mCombinePrice; }

	public JSONObject getChannelData() { return mChannelData; }
}
