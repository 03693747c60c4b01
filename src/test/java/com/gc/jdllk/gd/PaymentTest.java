/*
 * Drives GoGoLink's payment view through its private JNI entry points by reflection, then checks
 * toasts, PaymentListener's last message and the log lines captured from stdout and stderr.
 * order() places an order and returns the intent for the pay screen, which the test either runs
 * and feeds back or answers itself with a paid result.
 */
package com.gc.jdllk.gd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.gc.jdllk.gd.payment.PaymentListener;
import com.gc.jdllk.gd.payment.PaymentMessage;
import com.gc.jdllk.gd.payment.PaymentServer;
import com.gc.jdllk.gd.payment.PaymentView;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import billing.PayActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The game drives the payment module through the methods it calls over JNI. */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

	/**
	 * Receives both stdout and stderr, since the payment log lines are asserted from here.
	 */
	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	private PrintStream out;
	private PrintStream err;
	private GoGoLink game;
	private PaymentView view;

	@Before
	public void startGame() throws Exception {
		game = (GoGoLink) GoGoLinkStartTest.launch().get();
		Field field = GoGoLink.class.getDeclaredField("mPaymentView");
		field.setAccessible(true);
		view = (PaymentView) field.get(game);
		out = System.out;
		err = System.err;
		// Autoflush makes each println land in the buffer before the next assertion reads it.
		PrintStream both = new PrintStream(printed, true, "UTF-8");
		System.setOut(both);
		System.setErr(both);
	}

	@After
	public void restoreStreams() {
		System.setOut(out);
		System.setErr(err);
	}

	private String printed() throws Exception {
		return printed.toString("UTF-8");
	}

	/** The game's order, as it calls nativePay through JNI; returns the pay screen's request. */
	private Intent order(String payPointNum, String appName, String price) throws Exception {
		// nativePay is private and takes twelve strings, a boolean and an int, so it is called by
		// reflection as native code would call it.
		Method nativePay = PaymentView.class.getDeclaredMethod("nativePay", String.class, String.class, String.class,
				String.class, String.class, String.class, String.class, String.class, String.class, String.class,
				String.class, String.class, boolean.class, int.class);
		nativePay.setAccessible(true);
		// Arguments are positional: the fifth is the pay point number, the seventh the price and
		// the twelfth the item name, so order("001", "Hint", "2") later logs id=001 name=Hint
		// price=2.
		nativePay.invoke(view, "sms", "pw", "m1", "a1", payPointNum, "1.0", price, "s1", "c1", "t1", "g1", appName,
				false, 0);
		// Runs the messages queued on the main looper, where the pay screen is started for result.
		shadowOf(Looper.getMainLooper()).idle();
		ShadowActivity.IntentForResult started = shadowOf(game).getNextStartedActivityForResult();
		assertEquals(PaymentMessage.GD_REQUEST_TYPE, started.requestCode);
		return started.intent;
	}

	@Test
	public void buysItemsThroughTheBillingScreen() throws Exception {
		for (String[] item : new String[][] { { "001", "Hint", "2" }, { "002", "Time", "6" } }) {
			Intent request = order(item[0], item[1], item[2]);
			assertEquals(PayActivity.class.getName(), request.getComponent().getClassName());
			Activity screen = Robolectric.buildActivity(PayActivity.class, request).setup().get();
			assertTrue(screen.isFinishing());
			shadowOf(game).receiveResult(request, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
			shadowOf(Looper.getMainLooper()).idle();

			assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
			assertFalse(PaymentListener.mPaymentMsg.getIsSucc());
			// Only the order-id prefix is checked, because the pay screen appends
			// System.nanoTime() after the dash.
			assertTrue(printed(), printed().contains("Payment 支付失败! id=" + item[0] + " name=" + item[1]
					+ " price=" + item[2] + " orderId=" + item[0] + "-"));
		}

		Intent request = order("003", "Life", "4");
		// A result code of 100 with these extras counts as paid, and the order id from the extras
		// is what gets logged.
		Intent paid = new Intent().putExtra("order_price", 4).putExtra("order_id", "003-1");
		shadowOf(game).receiveResult(request, 100, paid);
		assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
		assertTrue(PaymentListener.mPaymentMsg.getIsSucc());
		assertTrue(printed().contains("Payment 支付成功! id=003 name=Life price=4 orderId=003-1"));

		ShadowToast.reset();
		// With no result intent, no toast is shown.
		game.onActivityResult(PaymentMessage.GD_REQUEST_TYPE, 100, null);
		assertNull(ShadowToast.getLatestToast());
	}

	@Test
	public void answersTheGameAndReportsItsEvents() throws Exception {
		Method serverId = PaymentView.class.getDeclaredMethod("nativeGetPayServerID");
		serverId.setAccessible(true);
		assertEquals(PaymentServer.PAY_SERVER_ID_GD, serverId.invoke(view));

		Method delete = PaymentView.class.getDeclaredMethod("nativeDelete");
		delete.setAccessible(true);
		// nativeDelete is static, hence the null receiver; its close is logged as checked below.
		delete.invoke(null);
		// The handler logs the init-done message together with its object, here "done".
		PaymentView.getPayHander().obtainMessage(PaymentMessage.PAYMENT_INIT_DONE, "done").sendToTarget();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(printed().contains("Payment 关闭"));
		assertTrue(printed().contains("Payment 初始化：done"));

		game.onNativeCrashed();
		assertTrue(printed().contains("java.lang.RuntimeException: crashed here"));
	}
}
