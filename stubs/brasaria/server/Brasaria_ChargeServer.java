// 桩：代替游戏的计费服务器（不在此重建），本机回环地址上的HTTP服务，按请求计算计费信息。
package brasaria.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.Scanner;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public class Brasaria_ChargeServer {

	private static final AtomicInteger mOrderNo = new AtomicInteger();

	//在计费服务器地址的端口上启动
	public static HttpServer start(String address) throws IOException
	{
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), new URL(address).getPort()), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				String res;
				try {
					JSONObject req = new JSONObject(new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A").next());
					String propId = req.getString("propId"), unitId = req.getString("chargeunitId");
					int price = Integer.parseInt(req.getString("price"));
					if (propId.isEmpty() || unitId.isEmpty())
						throw new IllegalArgumentException();
					JSONObject data = new JSONObject().put("orderId", "BR" + System.currentTimeMillis() + mOrderNo.incrementAndGet())
						.put("chargeType", "1").put("combinePrice", String.valueOf(price))
						.put("channelData", new JSONObject().put("chargeunitId", unitId));
					res = new JSONObject().put("code", 21000).put("data", data).toString();
				} catch (Exception e) {
					//参数缺失或价格不是数字
					res = "{\"code\":21001}";
				}
				byte[] body = res.getBytes("UTF-8");
				exchange.sendResponseHeaders(200, body.length);
				exchange.getResponseBody().write(body);
				exchange.close();
			}
		});
		server.start();
		return server;
	}
}
