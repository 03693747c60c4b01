/*
 * Starts the payment screen for one purchase. pay stores the message, joins its fields into an
 * ampersand-separated key=value order string, and launches PayActivity for a result under
 * GD_REQUEST_TYPE. The result therefore arrives in the launching activity's onActivityResult. pay
 * returns true once the launch is accepted and false when no activity can handle the intent.
 */
package com.gc.jdllk.gd.payment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;

import billing.PayActivity;

public class PaymentListener {
	
	public static final String STRING_PAY_STATUS =  "pay_status";
	public static final String STRING_CHARGE_STATUS =  "3rdpay_status";
	public static final String STRING_PAY_PRICE =  "pay_price";
	public static final String STRING_ERROR_CODE = "error_code";
	public static final String STRING_MSG_CODE = "msg_code";
	
	public static PaymentMessage mPaymentMsg;
	private static String mOrderInfo = null;
	private static Handler mHandler = null;
	private static PackageManager packageManager = null;
	private static PackageInfo packInfo = null;
	
	// //////////////////////////////
	// order attributes key constants
	// //////////////////////////////
	private static final String ORDER_INFO_PAY_POINT_NUM = "payPointNum";
	private static final String ORDER_INFO_PRODUCT_NAME = "productName";
	private static final String ORDER_INFO_ORDER_DESC = "orderDesc";
	private static final String ORDER_INFO_CHANNEL_ID = "channelId";
	private static final String ORDER_INFO_PAY_METHOD = "payMethod";
	private static final String ORDER_INFO_GAME_TYPE = "gameType";
	private static final String ORDER_INFO_SYSTEM_ID = "systemId";
	private static final String ORDER_INFO_USEAPPUI = "useAppUI";
	
	public static boolean pay(Activity activity, PaymentMessage payMsg) {
		// These static fields keep only the latest call's message and order string.
		mPaymentMsg = payMsg;
		// Values are inserted unescaped. productName and orderDesc both take the app name, and
		// useAppUI is always false. With pay point "3" and app name "A", the string starts
		// payPointNum=3&productName=A&orderDesc=A&channelId=...
		mOrderInfo = ORDER_INFO_PAY_POINT_NUM + "=" + payMsg.getPayPointNum()
				+ "&" + ORDER_INFO_PRODUCT_NAME + "=" + payMsg.getAppName()
				+ "&" + ORDER_INFO_ORDER_DESC + "=" + payMsg.getAppName()
				+ "&" + ORDER_INFO_CHANNEL_ID + "=" + payMsg.getChannelID()
				+ "&" + ORDER_INFO_PAY_METHOD + "=" + payMsg.getPayMethod()
				+ "&" + ORDER_INFO_GAME_TYPE + "=" + payMsg.getGameType()
				+ "&" + ORDER_INFO_SYSTEM_ID + "=" + payMsg.getSystemID()
				+ "&" + ORDER_INFO_USEAPPUI + "=false";
		Intent intent = new Intent(activity, PayActivity.class);
		intent.putExtra(PayActivity.ORDER_INFO, mOrderInfo);
		// The price travels as the message's string in its own extra, apart from the order string.
		intent.putExtra(PayActivity.ORDER_PRICE, payMsg.getPrice());
		try {
			activity.startActivityForResult(intent, PaymentMessage.GD_REQUEST_TYPE);
			return true;
		} catch (ActivityNotFoundException e) {
			return false;
		}
	}
}
