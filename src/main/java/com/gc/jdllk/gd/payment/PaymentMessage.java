/*
 * A mutable holder for one purchase's fields, plus shared int constants. GD_REQUEST_TYPE is the
 * request code used both to launch the payment screen and to recognize its result. The four
 * PAYMENT_ codes are Message.what values that PaymentView's handler switches on. Every string
 * field starts as "" rather than null, isSucc starts as false and fromID starts as 0, but the
 * setters store whatever they are given, null included.
 */
package com.gc.jdllk.gd.payment;

public class PaymentMessage {
	
	/**
	 * PaymentListener.pay and GoGoLink.onActivityResult must use the same value. If they differ,
	 * the result falls through to the superclass and PAYMENT_PAY_DONE is never posted.
	 */
	public static final int GD_REQUEST_TYPE = 11990;
	
	/**
	 * PaymentView's handler dispatches these codes. PAYMENT_PAY_DONE is also posted from GoGoLink
	 * after the payment screen returns.
	 */
	public static final int PAYMENT_INIT_DONE = 1;
	public static final int PAYMENT_PAY = 2;
	public static final int PAYMENT_PAY_DONE = 3;
	public static final int PAYMENT_DELETE = 4;
	
	/**
	 * The empty defaults make an unset field appear as an empty value in PaymentListener's order
	 * string, not as "null".
	 */
	private String m_payMethod = "";
	private String m_merchantPasswd = "";
	private String m_merchantID = "";
	private String m_appID = ""; 
	private String m_payPointNum = "";
	private String m_version = "";
	/**
	 * The price is kept as text and passed on unchanged to the payment screen.
	 */
	private String m_price = "";
	private String m_systemID = "";
	private String m_channelID = "";
	private String m_payType = "";
	private String m_gameType = "";
	private String m_appName = "";
	/**
	 * The native pay call sets this first, and GoGoLink overwrites it from the activity result
	 * code.
	 */
	private boolean m_isSucc = false;
	private int m_fromID = 0;
	
	public void setPayMethod(String payMethod) {
		m_payMethod = payMethod;
	}
	public String getPayMethod() {
		return m_payMethod;
	}
	
	public void setMerchantPasswd(String merchantPasswd) {
		m_merchantPasswd = merchantPasswd;
	}
	public String getMerchantPasswd() {
		return m_merchantPasswd;
	}
	
	public void setMerchantID(String merchantID) {
		m_merchantID = merchantID;
	}
	public String getMerchantID() {
		return m_merchantID;
	}
	
	public void setAppID(String appID) {
		m_appID = appID;
	}
	public String getAppID() {
		return m_appID;
	}
	
	public void setPayPointNum(String payPointNum) {
		m_payPointNum = payPointNum;
	}
	public String getPayPointNum() {
		return m_payPointNum;
	}
	
	public void setVersion(String version) {
		m_version = version;
	}
	public String getVersion() {
		return m_version;
	}
	
	public void setPrice(String price) {
		m_price = price;
	}
	public String getPrice() {
		return m_price;
	}
	
	public void setSystemID(String systemID) {
		m_systemID = systemID;
	}
	public String getSystemID() {
		return m_systemID;
	}
	
	public void setChannelID(String channelID) {
		m_channelID = channelID;
	}
	public String getChannelID() {
		return m_channelID;
	}
	
	public void setPayType(String payType) {
		m_payType = payType;
	}
	public String getPayType() {
		return m_payType;
	}
	
	public void setGameType(String gameType) {
		m_gameType = gameType;
	}
	public String getGameType() {
		return m_gameType;
	}
	
	public void setAppName(String appName) {
		m_appName = appName;
	}
	public String getAppName() {
		return m_appName;
	}
	
	public void setIsSucc(boolean isSucc) {
		m_isSucc = isSucc;
	}
	public boolean getIsSucc() {
		return m_isSucc;
	}
	
	public void setFromID(int fromID) {
		m_fromID = fromID;
	}
	public int getFromID() {
		return m_fromID;
	}
}
