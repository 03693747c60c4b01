/*
 * Pays through the GD server: the constructor casts the activity to GoGoLink and sets
 * PAY_SERVER_ID_GD; pay() runs the base step, stores the order on the activity and hands it to
 * PaymentListener.
 */
package com.gc.jdllk.gd.payment.gd;

import com.gc.jdllk.gd.GoGoLink;
import com.gc.jdllk.gd.payment.PaymentListener;
import com.gc.jdllk.gd.payment.PaymentMessage;
import com.gc.jdllk.gd.payment.PaymentServer;

import org.cocos2dx.lib.Cocos2dxActivity;

public class PaymentGDPay extends PaymentServer {

	private GoGoLink mActivity;

	public PaymentGDPay(Cocos2dxActivity activity) {
		super(activity);
		mActivity = (GoGoLink) activity;
		setServerID(PAY_SERVER_ID_GD);
	}

	@Override
	public void pay(PaymentMessage payMsg) {
		super.pay(payMsg);
		mActivity.setPayMsg(payMsg);
		PaymentListener.pay(mActivity, payMsg);
	}
}
