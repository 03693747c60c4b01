/*
 * Hosts the cocos2d-x game screen and receives the result of the payment screen. onCreate
 * publishes the instance through a static reference and builds a PaymentView, which creates the
 * handler that payment results are posted to. onActivityResult reads mPaymentMsg, which only
 * setPayMsg assigns, so a message must be set before a result with GD_REQUEST_TYPE arrives. It
 * records success on that message and posts PAYMENT_PAY_DONE to PaymentView's handler, while other
 * request codes go to the superclass.
 */
package com.gc.jdllk.gd;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.widget.Toast;

import com.gc.jdllk.gd.payment.PaymentMessage;
import com.gc.jdllk.gd.payment.PaymentView;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class GoGoLink extends Cocos2dxActivity{

	private PaymentView mPaymentView;
	public static Context STATIC_REF = null;
	private PaymentMessage mPaymentMsg;																			
	
	
	static {
		// The static block runs when the class loads, so the native library is present before
		// initJNI or nativeOnCreate can be called.
		System.loadLibrary("cocos2dcpp");
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getContext returns null until this assignment has run.
		STATIC_REF = this;
        // Building PaymentView here creates the handler that onActivityResult later fetches
        // through getPayHander.
        mPaymentView = new PaymentView(this);
	}
	
	public void setPayMsg(PaymentMessage payMsg) {
		mPaymentMsg = payMsg;
	}
    
    
    public static Context getContext() {
        return STATIC_REF;
    }

	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		final Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// GoGoLink should create stencil buffer
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

		return glSurfaceView;
	}
	
    /** When native code crashes, print a Java stack trace as well */
    public void onNativeCrashed()
    {
       new RuntimeException("crashed here (native trace should follow after the Java trace)").printStackTrace();
    }

	public native void initJNI(Object weak_this);
	private native int nativeOnCreate();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode == PaymentMessage.GD_REQUEST_TYPE) {
        	// A null intent or null extras ends handling here, and no PAYMENT_PAY_DONE message is
        	// posted.
        	Bundle bundle = data != null ? data.getExtras() : null;
        	if(null!=bundle){
        		// Only result code 100 counts as success; it becomes the string "true" or "false",
        		// which is tested with contains below.
        		String is_success = "" + (resultCode == 100);
        		// A missing int reads as 0, and a missing string becomes the text "null" through
        		// concatenation.
        		String real_price = "" + bundle.getInt("order_price");
        		String user_order_id = "" + bundle.getString("order_id");
        		String error_code = "" + bundle.getString("pay_result_id");
        		String error_msg = "" + bundle.getString("pay_result_msg");
        		
        		
        		String ret = " id=" + mPaymentMsg.getPayPointNum() + " name=" 
        		+ mPaymentMsg.getAppName() + " price=" + real_price + " orderId=" 
        		+ user_order_id + " code=" + error_code + " msg=" + error_msg;
        		
        		String toastMsg = "";
        		if (is_success.contains("true")) {
        			mPaymentMsg.setIsSucc(true);
        			ret = "Payment 支付成功!" + ret;
        			toastMsg = "支付成功";
        		} else {
        			mPaymentMsg.setIsSucc(false);
        			ret = "Payment 支付失败!" + ret;
        			toastMsg = "支付失败";
        		}
        		
        		System.out.println(ret);
        		Toast.makeText(GoGoLink.this, toastMsg, Toast.LENGTH_SHORT).show();
        		
        		// The handler calls the native onPayDone with the updated message.
        		Message viewMsg = new Message();
        		viewMsg.what = PaymentMessage.PAYMENT_PAY_DONE;
        		viewMsg.obj = mPaymentMsg;
        		PaymentView.getPayHander().sendMessage(viewMsg);
        	}
        } else {
            // Results for any other request code go to the superclass.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
	
	@Override
	public void onPause() {
		super.onPause();
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}
}
