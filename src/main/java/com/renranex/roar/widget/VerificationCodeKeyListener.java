/*
 * Turns a delete key press on the code input into a call to onKeyDelete on the owning
 * RoarVerificationCodeView.
 */
package com.renranex.roar.widget;

import android.view.KeyEvent;
import android.view.View;

class VerificationCodeKeyListener implements View.OnKeyListener {
	private final RoarVerificationCodeView verificationCodeView;
	VerificationCodeKeyListener(RoarVerificationCodeView verificationCodeView)
	{
		this.verificationCodeView = verificationCodeView;
	}

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event)
    {
        // 67 is KeyEvent.KEYCODE_DEL and action 0 is ACTION_DOWN, so each down event deletes once,
        // and other keys or key-ups return false for default handling.
        if(keyCode == 67 && event.getAction() == 0)
        {
        	verificationCodeView.onKeyDelete();
            return true;
        } else
        {
            return false;
        }
    }


}
