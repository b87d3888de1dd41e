// 桩：代替UC 4C游戏SDK的回调接口。
package cn.uc.gamesdk.sa.iface.open;

public interface UCCallbackListener<T> {
	void callback(int statuscode, T message);
}
