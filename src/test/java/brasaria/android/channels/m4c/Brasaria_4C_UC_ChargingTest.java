/*
 * Robolectric tests that drive the UC channel through the public entry point. Each test
 * re-initialises the SDK with a chosen SIM, pays through Brasaria_Entry_Model and compares the
 * result text the game receives. A local stub charge server answers order requests, and the stub
 * pay SDK answers from its ORDER_STATUS field. Offline lookup, lost network, server errors, the
 * pay SDK's answer, exit and lifecycle are each checked against a specific code or log.
 */
package brasaria.android.channels.m4c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.telephony.TelephonyManager;

import brasaria.android.pay.Brasaria_Entry_Model;
import brasaria.android.pay.Brasaria_GetResId;
import brasaria.android.pay.Brasaria_Statics;
import brasaria.server.Brasaria_ChargeServer;
import cn.uc.paysdk.SDKCore;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Brasaria_4C_UC_ChargingTest {

	/**
	 * Static, so the server outlives single tests and binds its port once.
	 * payWithUnreadableChargeInfoFails106 nulls it, so the next setUp starts a fresh one.
	 */
	private static HttpServer mServer;
	private final List<String> mResults = new ArrayList<String>();
	private Activity mActivity;
	private Brasaria_4C_UC_Charging mCharging;

	@Before
	public void setUp() throws Exception
	{
		// ORDER_STATUS is static in the stub, so it is reset to unpaid before every test in case
		// an earlier test set "00" or null.
		setOrderStatus("01");
		mActivity = Robolectric.buildActivity(Activity.class).setup().get();
		if (mServer == null)
			mServer = Brasaria_ChargeServer.start(Brasaria_GetResId.GetString(mActivity, "brasaria_charge_server"));
		// The default SIM is 46000, which GetSimType maps to CMCC.
		start("46000");
	}

	private void start(String sim)
	{
		// The SIM must be set before Brasaria_Init, because Init reads the SIM type once.
		shadowOf(mActivity.getSystemService(TelephonyManager.class)).setSimOperator(sim);
		Brasaria_Entry_Model.getInstance().Brasaria_Init(mActivity, new Brasaria_Statics.Brasaria_CallBackListener() {
			@Override
			public void Brasaria_InitSuccess() {
				mResults.add("init");
			}
		});
		// The cast holds because Brasaria_Init always creates Brasaria_4C_UC_Charging.
		mCharging = (Brasaria_4C_UC_Charging) Brasaria_Entry_Model.getInstance().mCharging;
	}

	//支付并等待结果，返回游戏收到的结果
	private String pay(String propId, String price) throws InterruptedException
	{
		mResults.clear();
		Brasaria_Entry_Model.getInstance().Brasaria_Pay(propId, "金币", "一袋金币", "1", price, "RMB", new Brasaria_Statics.Brasaria_ChargingResult() {
			@Override
			public void Brasaria_PaymentSuccess(int code, String orderId, String propId) {
				mResults.add("success " + code + " " + orderId + " " + propId);
			}

			@Override
			public void Brasaria_PaymentFail(int code, String orderId, String propId) {
				mResults.add("fail " + code + " " + orderId + " " + propId);
			}
		});
		// Up to 500 rounds of 10 ms, about 5 s, idling the main looper so that results posted from
		// the request thread get delivered.
		for (int i = 0; i < 500 && mResults.isEmpty(); i++)
		{
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		// If no result arrived in time, get(0) throws and the test fails.
		return mResults.get(0);
	}

	private static void setOrderStatus(String status) throws Exception
	{
		// The stub's field is private, so reflection sets it; null works as the instance because
		// the field is static.
		Field field = SDKCore.class.getDeclaredField("ORDER_STATUS");
		field.setAccessible(true);
		field.set(null, status);
	}

	private void noNetwork()
	{
		shadowOf(mActivity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
	}

	private String tip(String name)
	{
		return Brasaria_GetResId.GetString(mActivity, name);
	}

	@Test
	public void startReachesGameInitSuccessThroughInit()
	{
		// The callback passed in start must have reported init success once.
		assertEquals(Arrays.asList("init"), mResults);
	}

	//离线计费表：各运营商的计费代码，以及pcuc计费点
	@Test
	public void offlineLookupPicksCodeOfSimOperator() throws Exception
	{
		// Without a network each payment fails with -5 and no order id. mPayCode still shows the
		// code chosen from the offline table for each operator.
		noNetwork();
		String[][] cases = { { "46000", "30000873106001" }, { "46001", "021" }, { "46003", "TOOL1" } };
		for (String[] c : cases)
		{
			start(c[0]);
			assertEquals("fail -5  gold", pay("gold", "600"));
			assertEquals(c[1], mCharging.mPayCode);
		}

		// Turning on brasaria_jscmcc_pay in the app meta-data switches the code chosen for 46000
		// to "011".
		Bundle meta = new Bundle();
		meta.putBoolean("brasaria_jscmcc_pay", true);
		shadowOf(mActivity.getPackageManager()).getInternalMutablePackageInfo(mActivity.getPackageName()).applicationInfo.metaData = meta;
		start("46000");
		pay("gold", "600");
		assertEquals("011", mCharging.mPayCode);
	}

	@Test
	public void offlineLookupPicksUnitOfItemProp() throws Exception
	{
		noNetwork();
		// Price 1000 with item gem selects that item's own entry, and offline parsing of it still
		// succeeds.
		pay("gem", "1000");
		assertEquals("30000873106003", mCharging.mPayCode);
		assertTrue(mCharging.Analysis_ChargrInfo(null));
	}

	@Test
	public void offlineLookupFailsForPriceNotInTable() throws Exception
	{
		// 700 is not a price key, so Brasaria_Pay reports 102 with an empty order id. Parsing
		// offline or from an empty object both return false.
		assertEquals("fail 102  gold", pay("gold", "700"));
		assertFalse(mCharging.Analysis_ChargrInfo(null));
		assertFalse(mCharging.Analysis_ChargrInfo(new org.json.JSONObject()));
	}

	//支付：计费服务器、UC支付、游戏的支付结果
	@Test
	public void payUnpaidEndsInFail102() throws Exception
	{
		// The stub pay SDK answers unpaid by default; the BR-plus-digits order id comes from the
		// stub charge server.
		assertTrue(pay("gold", "600").matches("fail 102 BR\\d+ gold"));
	}

	@Test
	public void payPaidEndsInSuccess101WithAmountInYuan() throws Exception
	{
		setOrderStatus("00");
		assertTrue(pay("gold", "600").matches("success 101 BR\\d+ gold"));
		// 600 fen must reach the pay SDK as order_amount=6, in yuan.
		assertTrue(ShadowLog.getLogsForTag("msg").toString().contains("order_amount=6,"));
	}

	@Test
	public void payWithoutNetworkToastsAndFailsWithoutAskingServer() throws Exception
	{
		noNetwork();
		assertEquals("fail -5  gold", pay("gold", "600"));
		// The network tip must be toasted and no dialog shown.
		assertEquals(tip("brasaria_tip_opennetwork"), ShadowToast.getTextOfLatestToast());
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void payWithServerErrorToastsAndFailsWithItsCode() throws Exception
	{
		// An empty propId makes the stub server answer 21001. The failure carries that code with
		// empty order and item ids, and the toast appends the code to the error tip.
		assertEquals("fail 21001  ", pay("", "600"));
		assertEquals(tip("brasaria_tip_getcharginfoerror") + 21001, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void payWithUnreadableChargeInfoFails106() throws Exception
	{
		mServer.stop(0);
		// Replaces the shared server, on the same port, with one that answers code 21000 and no
		// data.
		mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), new URL(tip("brasaria_charge_server")).getPort()), 0);
		mServer.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				// 14 is the byte length of the body written below.
				exchange.sendResponseHeaders(200, 14);
				exchange.getResponseBody().write("{\"code\":21000}".getBytes());
				exchange.close();
			}
		});
		mServer.start();
		try {
			assertEquals("fail 106  gold", pay("gold", "600"));
		} finally {
			mServer.stop(0);
			mServer = null;
		}
	}

	@Test
	public void payWithUnreadableUcAnswerFailsMinus4() throws Exception
	{
		// A null status leaves ORDER_STATUS out of the stub's answer, because org.json's put drops
		// a key whose value is null. The channel must then report -4.
		setOrderStatus(null);
		assertEquals("fail -4  gold", pay("gold", "600"));
	}

	//退出、生命周期、可选接口
	@Test
	public void exitEndsGameOnlyWhenExitPressed()
	{
		mCharging.Exit();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		// The continue button must not finish the Activity; the exit button on the second dialog
		// must.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(mActivity.isFinishing());

		mCharging.Exit();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(mActivity.isFinishing());
	}

	@Test
	public void lifeCycleReachesUcSdkAndDestroyedClosesPaySdk()
	{
		ShadowLog.clear();
		mCharging.onStart();
		mCharging.onResume();
		mCharging.onPause();
		mCharging.onStop();
		mCharging.onRestart();
		mCharging.onNewIntent(new Intent());
		mCharging.Destroyed();
		// Each forwarded call must reach UCGameSdk with the matching state and in order. Destroyed
		// must also call SDKCore.exitSDK once.
		assertEquals("[lifeCycle LIFE_ON_START, lifeCycle LIFE_ON_RESUME, lifeCycle LIFE_ON_PAUSE, lifeCycle LIFE_ON_STOP, "
				+ "lifeCycle LIFE_ON_RESTART, lifeCycle LIFE_ON_NEW_INTENT, lifeCycle LIFE_ON_DESTROY]",
				messages("UCGameSdk"));
		assertEquals("[exitSDK]", messages("SDKCore"));
	}

	private static String messages(String tag)
	{
		// Collects the messages logged under the tag, in order, as one list string.
		List<String> list = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
			list.add(item.msg);
		return list.toString();
	}

	@Test
	public void enableInterfaceReportsAllOff()
	{
		assertEquals("{\"login\":false,\"usercenter\":false,\"floatframe\":false}", mCharging.GetEnableInterface());
	}
}
