/*
 * Reports each click to VdsAgent, then applies the tool selected in MyToolsFragment: a speech
 * bubble for ROOM_SPEECH_BUBBLE or a floating screen for HOME_FLOAT, passing the fragment's count.
 */
package com.renranex.roar.fragment

import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

public class ToolChangeClickListener : View.OnClickListener {
    private val fragment: MyToolsFragment

    constructor(fragment: MyToolsFragment) {
        this.fragment = fragment
    }

    @Instrumented
    public override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        if (this.fragment.fragmentType == "ROOM_SPEECH_BUBBLE") {
            this.fragment.viewModel.changeBubble(this.fragment.count)
        } else if (this.fragment.fragmentType == "HOME_FLOAT") {
            this.fragment.viewModel.changeFloatingScreen(this.fragment.count)
        }
    }
}
