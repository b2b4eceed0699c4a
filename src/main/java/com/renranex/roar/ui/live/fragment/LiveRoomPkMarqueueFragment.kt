/*
 * Routes PK invite and interactive menu notifications from ObserverCenter into two helper objects
 * that render into the layout's containers. initView builds PkInviteManager over pkContainer and
 * InteractiveMenuNotifier over interactiveMenuContainer, and initData registers for five keys.
 * Incoming invites are added to the PkInviteManager, and failure and close notices remove the
 * matching message. Menu notices are added to the InteractiveMenuNotifier. The observer is removed
 * in onDestroy, and onSkipRoom removes every view in the menu container.
 */
package com.renranex.roar.ui.live.fragment

import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.Message
import com.renranex.roar.ui.base.fragment.BaseViewModelFragment
import com.renranex.roar.ui.viewmodule.GiftViewModule
import com.renranex.roar.utils.ToastUtils
import com.draridex.hwpeiyuyin.R
import kotlinx.android.synthetic.main.live_room_pk_marqueue.*
import unnamed.InteractiveMenuNotifier
import unnamed.PkInviteManager

class LiveRoomPkMarqueueFragment : BaseViewModelFragment<GiftViewModule>(), DataObserver {

    override fun initView() {
        context?.let {
            // If there is no context at this point, both helpers stay null, and every later ?.
            // call on them is skipped.
            pkInviteManager = PkInviteManager(it, pkContainer)
            interactiveMenuNotifier = InteractiveMenuNotifier(it, interactiveMenuContainer)
        }
    }

    override fun initData() {
        ObserverCenter.getInstance().addObserver(IssueKey.MESSAGE_TEMPLATE,this)
        ObserverCenter.getInstance().addObserver(IssueKey.MESSAGE_RELATION_PK_INVITE,this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_PK_FAIL_NOTIFY,this)
        ObserverCenter.getInstance().addObserver(IssueKey.MESSAGE_CLOSE_PK_FAIL,this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_INTERACTIVE_MENU_NOTIFY,this)
    }

    override fun onDataChanged(key: IssueKey?, `data`: Any?) {
        // Each branch checks the payload type first, so a null or mismatched payload is ignored
        // instead of throwing.
        when (key) {
            IssueKey.MESSAGE_RELATION_PK_INVITE -> {
                if(data is Message.PkInvited)
                    pkInviteManager?.addPkMessage(data)
            }
            IssueKey.ISSUE_KEY_PK_FAIL_NOTIFY -> {
                // A failure notice drops the pending invite and also shows the message text from
                // its data as a toast.
                if(data is Message.PkInvited) {
                    pkInviteManager?.removeMessage(data)
                    ToastUtils.showToast(data.getmData().message)
                }
            }
            IssueKey.MESSAGE_CLOSE_PK_FAIL ->{
                if(data is Message.PkInvited)
                    pkInviteManager?.removeMessage(data)
            }
            IssueKey.ISSUE_KEY_INTERACTIVE_MENU_NOTIFY ->{
                (data as? Message.InteractiveMenuNotify)?.let {
                    interactiveMenuNotifier?.addPkMessage(it)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        ObserverCenter.getInstance().removeObserver(this)
    }

    /**
     * Assigned only in initView. Each is null before that call or when no context was available.
     */
    private var pkInviteManager: PkInviteManager? = null
    private var interactiveMenuNotifier: InteractiveMenuNotifier? = null

    fun onSkipRoom() {
        // Clears only the interactive menu container. pkContainer and both helpers are left as
        // they are.
        interactiveMenuContainer?.removeAllViews()
    }
    override fun getLayoutId():Int = R.layout.live_room_pk_marqueue

    override fun providerVMClass(): Class<GiftViewModule>? {
        return GiftViewModule::class.java
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
