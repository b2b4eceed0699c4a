/*
 * Checks the team setup and then starts a group battle through the view model. The checks run in
 * order: both sides are non-empty, neither side has more than four members, the selected count is
 * not below the number of OCCUPIED seats, and checkTime is a valid index into timeList. Each of
 * the first three failures shows a toast; the last fails silently. A null adapter makes the click
 * do nothing.
 */
package com.renranex.roar.ui.activity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.utils.ToastUtils

internal class StartGroupBattleClickListener(private val activity: StartGroupBattleActivity) :
    View.OnClickListener {

    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        val adapter = activity.peopleAdapter
        if (adapter != null) {
            // An empty side gets "每队队员必须大于零" ("each team needs more than zero members"), even when
            // the other side is over four.
            if (adapter.redSideList.size > 0 && adapter.blueSideList.size > 0) {
                // Five on either side is refused with "每队队员不能超过四人" ("no team may exceed four
                // members").
                if (adapter.redSideList.size > 4 || adapter.blueSideList.size > 4) {
                    ToastUtils.showToast("每队队员不能超过四人")
                } else {
                    val seatBanTemp = adapter.redSideList.size + adapter.blueSideList.size
                    // number of seats currently taken on the mic
                    val seatLock = activity.viewModel.groupBattleInfo.value?.seatLst?.filter {
                        it.status == "OCCUPIED"
                    }?.size ?: 0
                    // For example, 2 red plus 2 blue is 4, so with 5 occupied seats the start is
                    // refused with "有未被勾选的麦上人员" ("some people on the mic are not selected").
                    if (seatBanTemp < seatLock) {
                        ToastUtils.showToast("有未被勾选的麦上人员")
                    } else {
                        val groupInfo = activity.viewModel.groupBattleInfo.value
                        // A null info, a null or empty timeList, or an out-of-range checkTime
                        // skips the start with no message.
                        if (groupInfo != null &&
                            groupInfo.timeList?.isNotEmpty() == true &&
                            activity.viewModel.checkTime in 0 until groupInfo.timeList?.size!!
                        ) {
                            // Only user_id values go to the view model, together with the timeList
                            // entry at checkTime.
                            val blueList = arrayListOf<Int>()
                            adapter.blueSideList.forEach {
                                blueList.add(it.user_id)
                            }
                            val redList = arrayListOf<Int>()
                            adapter.redSideList.forEach {
                                redList.add(it.user_id)
                            }
                            activity.viewModel.startGroupBattle(
                                groupInfo.timeList?.get(activity.viewModel.checkTime) ?: 0,
                                blueList, redList
                            )
                        }
                    }
                }
            } else {
                ToastUtils.showToast("每队队员必须大于零")
            }
        }
    }
}
