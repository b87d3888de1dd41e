/*
 * Loads the offline fee table from assets into nested HashMaps: price, then business key, then
 * item id, ending in a chargeUnit of string parameters. parse recurses once per level, counting
 * the depth down from 2.
 */
package brasaria.android.pay;

import android.content.Context;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Scanner;

import org.json.JSONException;
import org.json.JSONObject;

import brasaria.tools.android.logs.Logs;

//离线计费表 offline_fee.cfg：价格(分) -> 业务标识 -> 道具编号（只有一个计费点时为gamepropId） -> chargeUnit
public class Brasaria_OfflineManager {

	/**
	 * The leaf of the table. chargeunitId is copied from the params entry of that name and is null
	 * when that entry is missing.
	 */
	public static class chargeUnit {
		public String chargeunitId;
		public HashMap<String, String> mMap_params = new HashMap<String, String>();//--paycode、consumecode、customCode、prop_alias
	}

	private static Brasaria_OfflineManager mInstance;

	public HashMap<String, Object> mMap = new HashMap<String, Object>();

	public static Brasaria_OfflineManager getInstance()
	{
		if (mInstance == null)
			mInstance = new Brasaria_OfflineManager();
		return mInstance;
	}

	//从assets读取离线计费表
	public void LoadOfflineFee(Context context)
	{
		// Cleared first and replaced only after the whole file parses, so any failure leaves the
		// table empty rather than half filled.
		mMap.clear();
		try {
			JSONObject json = new JSONObject(new Scanner(context.getAssets().open("offline_fee.cfg"), "UTF-8").useDelimiter("\\A").next());
			mMap = (HashMap<String, Object>) parse(json, 2);
		} catch (Exception e) {
			Logs.e("msg", "offline_fee.cfg load fail, e == " + e);
		}
	}

	//depth层嵌套的表，最内层为计费点
	private Object parse(JSONObject json, int depth) throws JSONException
	{
		// Example: {"600":{"b":{"gold":{"chargeunitId":"u1"}}}} recurses at depths 2, 1, 0 and -1.
		// The path "600", "b", "gold" then ends in a chargeUnit whose chargeunitId is "u1".
		HashMap<String, Object> map = new HashMap<String, Object>();
		chargeUnit unit = new chargeUnit();
		for (Iterator<String> keys = json.keys(); keys.hasNext();)
		{
			String key = keys.next();
			// At depth -1 each value is read as a string. Above that, each value must be an
			// object, or getJSONObject throws and the load fails.
			if (depth < 0)
				unit.mMap_params.put(key, json.getString(key));
			else
				map.put(key, parse(json.getJSONObject(key), depth - 1));
		}
		unit.chargeunitId = unit.mMap_params.get("chargeunitId");
		return depth < 0 ? unit : map;
	}
}
