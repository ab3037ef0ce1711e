// Stand-in for China Mobile MM's purchase SDK listener (mm.purchasesdk.OnPurchaseListener), with
// its obfuscated method names. Purchase calls b(code) when init ends (100: ready) and
// a(code, info) when an order ends (102, 104, 1001: paid).
package mm.purchasesdk;

import java.util.HashMap;

public interface OnPurchaseListener {
	void a();

	void b();

	void c();

	void a(int code, HashMap info);

	void b(int code, HashMap info);

	void a(int code);

	void b(int code);
}
