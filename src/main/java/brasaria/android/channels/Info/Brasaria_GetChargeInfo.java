/*
 * Asks the charge server for the charge info of one order. The item fields go into a JSON body,
 * which is sent on a background thread to the address in the string resource
 * brasaria_charge_server. The reply's code and data are handed to the listener on the main thread.
 * The listener hears start() on the calling thread first, then GetChargeInfo_Res once the request
 * ends.
 */
package brasaria.android.channels.Info;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import org.json.JSONObject;

import brasaria.android.pay.Brasaria_GetResId;
import brasaria.tools.android.logs.Logs;

//向计费服务器获取订单的计费信息
public class Brasaria_GetChargeInfo {

	public interface GetChargeInfo_Listener {
		void start();

		//state为0时errorcode为服务器返回码（21000成功）
		void GetChargeInfo_Res(int state, int errorcode, JSONObject getdata);
	}

	private final Context mContext;

	public Brasaria_GetChargeInfo(Context context)
	{
		mContext = context;
	}

	public void start_getChargeInfo_new(final String propId, final String propName, final String propCount, final String price, final String currencyType,
			final String virtualCoin, final String virtualCoinUnit, final String chargeunitId, final String extend, final GetChargeInfo_Listener listener)
	{
		// This runs synchronously, before the resource lookup and before the thread starts.
		listener.start();

		// A missing resource throws here on the caller's thread after start() was already called,
		// and then no result is posted.
		final String address = Brasaria_GetResId.GetString(mContext, "brasaria_charge_server");
		// Bound to the main looper, so the result reaches the listener on the UI thread whichever
		// thread called this method.
		final Handler handler = new Handler(Looper.getMainLooper());
		new Thread() {
			@Override
			public void run() {
				// A failed request leaves errorcode 0 and data null and sets state to -1. State 0
				// only means that a body with an integer code was read.
				int state = 0;
				int errorcode = 0;
				JSONObject data = null;
				try {
					JSONObject req = new JSONObject().put("propId", propId).put("propName", propName).put("propCount", propCount)
						.put("price", price).put("currencyType", currencyType).put("virtualCoin", virtualCoin)
						.put("virtualCoinUnit", virtualCoinUnit).put("chargeunitId", chargeunitId).put("extend", extend);
					HttpURLConnection conn = (HttpURLConnection) new URL(address).openConnection();
					conn.setConnectTimeout(10000);
					conn.setReadTimeout(10000);
					// Enabling output makes HttpURLConnection send the body as a POST.
					conn.setDoOutput(true);
					OutputStream out = conn.getOutputStream();
					out.write(req.toString().getBytes("UTF-8"));
					out.close();
					// The "\\A" delimiter makes Scanner return the whole body as one token. An
					// empty body, a non-2xx status (getInputStream throws) or non-JSON text all
					// land in the catch.
					JSONObject res = new JSONObject(new Scanner(conn.getInputStream(), "UTF-8").useDelimiter("\\A").next());
					// A missing or non-integer code throws and counts as a failed request. Data is
					// optional and stays null when absent or not an object.
					errorcode = res.getInt("code");
					data = res.optJSONObject("data");
				} catch (Exception e) {
					Logs.e("msg", "GetChargeInfo, e == " + e);
					state = -1;
				}
				// Copied into final locals because the anonymous Runnable cannot capture the
				// reassigned variables.
				final int mState = state, mErrorcode = errorcode;
				final JSONObject mData = data;
				handler.post(new Runnable() {
					@Override
					public void run() {
						listener.GetChargeInfo_Res(mState, mErrorcode, mData);
					}
				});
			}
		}.start();
	}
}
