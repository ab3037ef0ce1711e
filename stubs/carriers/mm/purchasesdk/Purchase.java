// Stand-in for China Mobile MM's purchase SDK (mm.purchasesdk.Purchase): no billing service.
// init is ready (100) once the app id and key are set; an order answers 401 (failed) unless a
// test sets the one-shot switch testResult first (e.g. 102: paid).
package mm.purchasesdk;

import android.content.Context;

import java.util.HashMap;

public class Purchase {
	public static final int INIT_OK = 100;
	public static final int INIT_FAILED = 101;
	public static final int ORDER_FAILED = 401;

	/** Test switch: the code of the next order only. */
	public static int testResult = ORDER_FAILED;
	/** The pay code of the last order. */
	public static String lastPayCode;

	private static Purchase instance;
	private String appId;
	private String appKey;
	private boolean ready;

	public static Purchase getInstance() {
		if (instance == null) {
			instance = new Purchase();
		}
		return instance;
	}

	public void setAppInfo(String appId, String appKey) {
		this.appId = appId;
		this.appKey = appKey;
	}

	public void init(Context context, OnPurchaseListener listener) {
		ready = appId != null && appKey != null;
		listener.b(ready ? INIT_OK : INIT_FAILED);
	}

	public void order(Context context, String payCode, OnPurchaseListener listener) {
		lastPayCode = payCode;
		int code = ready ? testResult : ORDER_FAILED;
		testResult = ORDER_FAILED;
		HashMap<String, String> info = new HashMap<String, String>();
		info.put("Paycode", payCode);
		listener.a(code, info);
	}
}
