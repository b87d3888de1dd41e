// 桩：代替UC支付SDK的应答。
package cn.uc.paysdk.face.commons;

public class Response {

	private final int mType;
	private final String mData;
	private String mMessage;

	public Response(int type, String data)
	{
		mType = type;
		mData = data;
	}

	public int getType() { return mType; }

	public String getData() { return mData; }

	public void setMessage(String message) { mMessage = message; }
}
