package com.gc.jdllk.gd.payment.gd;

import com.gc.jdllk.gd.payment.PaymentServer;

import org.cocos2dx.lib.Cocos2dxActivity;

public class PaymentGDPay extends PaymentServer {

	public PaymentGDPay(Cocos2dxActivity activity) {
		super(activity);
		setServerID(PAY_SERVER_ID_GD);
	}
}
