// 桩：代替UC支付SDK（计费服务，不在此重建）。它只回答未支付；只有测试代码可改为已支付（"00"）。
package cn.uc.paysdk;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import cn.uc.paysdk.face.commons.Response;
import cn.uc.paysdk.face.commons.SDKCallbackListener;
import cn.uc.paysdk.face.commons.SDKError;

import org.json.JSONObject;

public class SDKCore {

	//订单支付状态：00表示成功，桩默认未支付
	private static String ORDER_STATUS = "01";

	public static void pay(Activity activity, Intent intent, SDKCallbackListener listener)
	{
		String orderId = intent.getStringExtra("cp_order_id");
		if (orderId == null || intent.getStringExtra("order_amount") == null)
		{
			listener.onErrorResponse(new SDKError("缺少cp_order_id或order_amount"));
			return;
		}
		try {
			JSONObject data = new JSONObject().put("CP_ORDER_ID", orderId).put("PAY_TYPE", "101")
				.put("ORDER_STATUS", ORDER_STATUS).put("ATTACH_INFO", intent.getStringExtra("attach_info"));
			listener.onSuccessful(0, new Response(101, data.toString()));
		} catch (Exception e) {
			listener.onErrorResponse(new SDKError(e.toString()));
		}
	}

	public static void exitSDK(Activity activity)
	{
		Log.i("SDKCore", "exitSDK");
	}
}
