/*
 * Runnable example of a game using the SDK. GameActivity plays the game side: it starts the SDK
 * and pays in onCreate, then forwards its lifecycle to the channel. run plays the host side, with
 * a stub charge server, a SIM operator from a system property, and an exit at the end. The prop,
 * price and sim values come from the -D options in the command above.
 */
package brasaria.android.channels.m4c;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.telephony.TelephonyManager;

import brasaria.android.channels.Brasaria_Base_Charging;
import brasaria.android.pay.Brasaria_Entry_Model;
import brasaria.android.pay.Brasaria_GetResId;
import brasaria.android.pay.Brasaria_Statics;
import brasaria.server.Brasaria_ChargeServer;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

//示例游戏：mvn -q -B test -Dtest=ExampleGame -Dsim=46000 -Dprop=gold -Dprice=600
@RunWith(RobolectricTestRunner.class)
public class ExampleGame {

	/**
	 * Set by either payment callback and polled by run. It is never reset, so it stays true after
	 * the first result.
	 */
	static boolean mPayDone;

	//游戏一方：启动SDK、支付、转交生命周期
	public static class GameActivity extends Activity implements Brasaria_Statics.Brasaria_CallBackListener, Brasaria_Statics.Brasaria_ChargingResult {

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			Brasaria_Entry_Model.getInstance().Brasaria_Init(this, this);
			// Pays right after Init; a missing -Dprop or -Dprice makes System.getProperty pass
			// null.
			Brasaria_Entry_Model.getInstance().Brasaria_Pay(System.getProperty("prop"), "金币", "一袋金币", "1", System.getProperty("price"), "RMB", this);
		}

		public void Brasaria_InitSuccess() { System.out.println("初始化成功"); }

		public void Brasaria_PaymentSuccess(int code, String orderId, String propId) { result("支付成功", code, orderId, propId); }

		public void Brasaria_PaymentFail(int code, String orderId, String propId) { result("支付失败", code, orderId, propId); }

		private void result(String what, int code, String orderId, String propId)
		{
			System.out.println(what + " " + code + " 订单号=" + orderId + " 道具=" + propId);
			mPayDone = true;
		}

		/**
		 * Non-null only after Brasaria_Init in onCreate, which Android runs before onStart and the
		 * other forwarded callbacks.
		 */
		private Brasaria_Base_Charging channel() { return Brasaria_Entry_Model.getInstance().mCharging; }

		@Override protected void onStart() { super.onStart(); channel().onStart(); }

		@Override protected void onResume() { super.onResume(); channel().onResume(); }

		@Override protected void onPause() { super.onPause(); channel().onPause(); }

		@Override protected void onStop() { super.onStop(); channel().onStop(); }

		@Override protected void onRestart() { super.onRestart(); channel().onRestart(); }

		@Override protected void onNewIntent(Intent intent) { super.onNewIntent(intent); channel().onNewIntent(intent); }

		/**
		 * The channel is told before super.onDestroy, the reverse of the order used in the other
		 * callbacks.
		 */
		@Override protected void onDestroy() { channel().Destroyed(); super.onDestroy(); }
	}

	//宿主一方：计费服务器桩、SIM卡、运行游戏直到支付结果，然后退出
	@Test
	public void run() throws Exception
	{
		HttpServer server = Brasaria_ChargeServer.start(Brasaria_GetResId.GetString(RuntimeEnvironment.getApplication(), "brasaria_charge_server"));
		// The SIM must be set before the Activity is built, because onCreate reads it through
		// Brasaria_Init.
		shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class)).setSimOperator(System.getProperty("sim"));
		GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
		// Waits up to about 5 s for a payment result, idling the main looper so that posted
		// callbacks run.
		for (int i = 0; i < 500 && !mPayDone; i++)
		{
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		// Opens the exit dialog and presses its exit button, then prints whether the Activity is
		// finishing.
		game.channel().Exit();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("游戏已结束：" + game.isFinishing());
		server.stop(0);
	}
}
