/*
 * The payment backend that PaymentView picks. detectServerID returns PAY_SERVER_ID_GD whatever
 * activity it gets, the constructor ignores its activity, and pay here only prints a line.
 * PaymentView constructs the subclass PaymentGDPay instead.
 */
package com.gc.jdllk.gd.payment;

import org.cocos2dx.lib.Cocos2dxActivity;

public class PaymentServer {

	public static final int PAY_SERVER_ID_INVALID = 0;
	public static final int PAY_SERVER_ID_LETU = 1;
	public static final int PAY_SERVER_ID_GD = 2;
	
	/**
	 * This stays PAY_SERVER_ID_INVALID until setServerID is called.
	 */
	private int mServerID = PAY_SERVER_ID_INVALID;
	
	public PaymentServer(Cocos2dxActivity activity) {
		
	}
	
	public int getServerID() {
		return mServerID;
	}
	
	public void setServerID(int serverID) {
		mServerID = serverID;
	}
	
	public static int detectServerID(Cocos2dxActivity activity) {
		return PAY_SERVER_ID_GD;
	}
	
	public void pay(PaymentMessage payMsg) {
		System.out.println("PaymentServer 开始支付!");
	}
}
