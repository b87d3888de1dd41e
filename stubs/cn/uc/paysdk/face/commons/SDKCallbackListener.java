// 桩：代替UC支付SDK的回调接口。
package cn.uc.paysdk.face.commons;

public interface SDKCallbackListener {
	void onSuccessful(int state, Response response);

	void onErrorResponse(SDKError error);
}
