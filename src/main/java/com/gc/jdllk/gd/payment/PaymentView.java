/*
 * Bridges native game code and the Java payment flow. The constructor stores the activity, passes
 * native initJNI a weak reference to itself, picks a PaymentServer from detectServerID and creates
 * a Handler. That handler is created during GoGoLink.onCreate, so it is bound to that thread's
 * looper. The private native-prefixed methods only build messages and post them, so pay, onPayDone
 * and closePayment run later on the handler's thread. The handler, activity and server are static,
 * so building a second PaymentView replaces all three.
 */
package com.gc.jdllk.gd.payment;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import com.gc.jdllk.gd.GoGoLink;
import com.gc.jdllk.gd.payment.gd.PaymentGDPay;

import java.lang.ref.WeakReference;

import org.cocos2dx.lib.Cocos2dxActivity;

@SuppressLint("HandlerLeak")
public class PaymentView {
	private static Handler mHandler;
	private static GoGoLink mActivity = null;
	private static PaymentServer mPayServer = null;
	
	public static Handler getPayHander() {
		return mHandler;
	}
	
	public PaymentView(Cocos2dxActivity activity) {
		
		System.err.println("Payment 模块启动!!");
		
		// The cast throws ClassCastException if the activity is not a GoGoLink.
		mActivity = (GoGoLink) activity;
		// The weak reference lets native code point back at this view without keeping it
		// reachable.
		initJNI(new WeakReference<PaymentView>(this));
		
		// detectServerID returns the GD id, so the GD branch is taken. The default branch would
		// leave mPayServer null, and pay would then do nothing.
		int serverID = PaymentServer.detectServerID(activity);
		switch(serverID) {
		case PaymentServer.PAY_SERVER_ID_GD:
			mPayServer = new PaymentGDPay(activity);
			break;
		default:
			System.err.println("Payment 判断支付平台错误!" + serverID);
			break;
		}
		
		// nativePay or nativeDelete would throw NullPointerException before this assignment.
		mHandler = new Handler() {
			
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case PaymentMessage.PAYMENT_INIT_DONE:
					System.err.println("Payment 初始化：" + msg.obj);
					break;
				case PaymentMessage.PAYMENT_PAY:
				{
					// Whoever posts PAYMENT_PAY must put a PaymentMessage in obj, or this cast
					// fails.
					PaymentMessage msgBody = (PaymentMessage) msg.obj;
					pay(msgBody);
				}
					break;
				case PaymentMessage.PAYMENT_PAY_DONE:
				{
					PaymentMessage msgBody = (PaymentMessage) msg.obj;
					// The native side receives the message with isSucc already set by GoGoLink.
					onPayDone(msgBody);
				}
					break;
				case PaymentMessage.PAYMENT_DELETE:
					closePayment();
					break;
				}
				// Handler's own handleMessage does nothing, so every case ends the same way.
				super.handleMessage(msg);
			}
		};
	}
	
	public void pay(PaymentMessage payMsg) {
		// Without a chosen server, the request is silently dropped.
		if(mPayServer!=null)
			mPayServer.pay(payMsg);
	}
	
	public void closePayment() {
		System.err.println("Payment 关闭");
	}
	
	/**
	 * @return 返回开始时判断的支付服务器的ID。
	 */
	@SuppressWarnings("unused")
	private int nativeGetPayServerID() {
		// detectServerID is called twice here, and both calls give the same id.
		System.err.println("Payment nativeGetPayServerID " + PaymentServer.detectServerID(mActivity));
		return PaymentServer.detectServerID(mActivity);
	}
	
	@SuppressWarnings("unused")
	private void nativePay(final String payMethod, final String merchantPasswd, final String merchantID, 
			final String appID, final String payPointNum, final String version, final String price, 
			final String systemID, final String channelID, final String payType, final String gameType, 
			final String appName, final boolean isSucc, final int fromID) {
		
		// Every argument is copied unchanged into a fresh message, and the handler thread runs pay
		// with it.
		Message msg = new Message();
		msg.what = PaymentMessage.PAYMENT_PAY;
        PaymentMessage payMsg = new PaymentMessage();
        payMsg.setPayMethod(payMethod);
        payMsg.setMerchantPasswd(merchantPasswd);
        payMsg.setMerchantID(merchantID);
        payMsg.setAppID(appID);
        payMsg.setPayPointNum(payPointNum);
        payMsg.setVersion(version);
        payMsg.setPrice(price);
        payMsg.setSystemID(systemID);
        payMsg.setChannelID(channelID);
        payMsg.setPayType(payType);
        payMsg.setGameType(gameType);
        payMsg.setAppName(appName);
        payMsg.setIsSucc(isSucc);
        payMsg.setFromID(fromID);
        System.err.println("获得渠道ID:" + channelID);
        msg.obj = payMsg;
        
		
		// Posting is asynchronous, so this returns before payment starts.
		mHandler.sendMessage(msg);
		return;
	}
	
	@SuppressWarnings("unused")
	private static void nativeDelete() {
		Message msg = new Message();
		msg.what = PaymentMessage.PAYMENT_DELETE;
		mHandler.sendMessage(msg);
	}
	
	public native void initJNI(Object weak_this);
	private native void onPayDone(PaymentMessage payMsg);
}
