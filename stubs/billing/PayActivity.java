/*
 * Stand-in for the billing SDK's pay screen, which can't be had here. It reads the order it was given and finishes at
 * once, always unpaid: it has no way to answer paid. Nothing is charged and no server is called.
 */
package billing;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public class PayActivity extends Activity {

	/** The order info, "key=value" pairs joined by '&', and the order's price. */
	public static final String ORDER_INFO = "order_info";
	public static final String ORDER_PRICE = "order_price";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent order = getIntent();
		String payPointNum = Uri.parse("?" + order.getStringExtra(ORDER_INFO)).getQueryParameter("payPointNum");

		Intent result = new Intent();
		result.putExtra("order_id", payPointNum + "-" + System.nanoTime());
		result.putExtra(ORDER_PRICE, Integer.parseInt(order.getStringExtra(ORDER_PRICE)));
		result.putExtra("pay_result_id", "unpaid");
		result.putExtra("pay_result_msg", "not paid");
		setResult(RESULT_CANCELED, result);
		finish();
	}
}
