// 桩：代替UC支付SDK的错误应答。
package cn.uc.paysdk.face.commons;

public class SDKError {

	private final String mMessage;

	public SDKError(String message) { mMessage = message; }

	public String getMessage() { return mMessage; }
}
