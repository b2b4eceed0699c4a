package com.renranex.roar.widget;

import android.view.KeyEvent;
import android.view.View;

class VerificationCodeKeyListener implements View.OnKeyListener {
	private final RoarVerificationCodeView verificationCodeView;
	VerificationCodeKeyListener(RoarVerificationCodeView roarVerificationCodeView)
	{
		this.verificationCodeView = roarVerificationCodeView;
	}

    @Override
    public boolean onKey(View view, int i, KeyEvent keyevent)
    {
        // 67 is KEYCODE_DEL and 0 is ACTION_DOWN, so only the press of a delete key is consumed.
        if(i == 67 && keyevent.getAction() == 0)
        {
        	verificationCodeView.onKeyDelete();
            return true;
        } else
        {
            return false;
        }
    }


}
