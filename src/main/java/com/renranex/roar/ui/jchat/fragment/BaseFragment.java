package com.renranex.roar.ui.jchat.fragment;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

/**
 * Base of the chat-side fragments: keeps the hosting activity and the screen density at hand.
 */
public class BaseFragment extends Fragment {
    protected Activity mContext;
    protected float mDensity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            mContext = (Activity) context;
        }
        mDensity = context.getResources().getDisplayMetrics().density;
    }
}
