/*
 * Runs a three-step guide on the view model: each message carrying messageWhat advances step,
 * turns on just one of guide1 to guide3, and posts itself again.
 */
package com.renranex.roar.ui.viewmodule

import android.os.Handler
import android.os.Message

// 依次切换引导步骤，每步间隔2.5秒
class GuideStepHandler(private val viewModel: CpViewModule): Handler(){
    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        // Messages with any other what value are ignored.
        if (msg.what == viewModel.messageWhat){
            // The sequence runs only if step starts at 1. Started at time 0, guide1 shows at 0 s,
            // guide2 at 2.5 s and guide3 at 5 s.
            if (viewModel.step == 1) {
                viewModel.step++
                viewModel.guide1.value  = true
                viewModel.guide2.value  = false
                viewModel.guide3.value = false
                this.sendEmptyMessageDelayed(viewModel.messageWhat, 2500)
            } else if (viewModel.step == 2) {
                viewModel.step++
                viewModel.guide1.value  = false
                viewModel.guide2.value  = true
                viewModel.guide3.value  = false
                this.sendEmptyMessageDelayed(viewModel.messageWhat, 2500)
            } else if (viewModel.step == 3) {
                viewModel.step++
                viewModel.guide1.value  = false
                viewModel.guide2.value  = false
                viewModel.guide3.value  = true
                // This last message arrives with step at 4, matches no branch and posts nothing,
                // so the chain stops with guide3 still shown.
                this.sendEmptyMessageDelayed(viewModel.messageWhat, 2500)
            }
        }
    }
}
