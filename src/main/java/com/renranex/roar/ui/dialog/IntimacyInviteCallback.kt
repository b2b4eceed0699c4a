/*
 * Fills an IntimacyGiftDialog from a RelationshipResult once the request succeeds. For a SEND gift
 * it picks one of two layouts: gift type 4 shows the dissolve-relationship view, and any other
 * type shows the send-gift view with the receiver's info and a check on the friendliness score.
 * Every SEND result is then tracked with GrowingIO, and any other dialog type shows the refusal
 * view. Each visibility change is paired with VdsAgent.onSetViewVisibility, and every findViewById
 * is null-safe, so a missing view is simply skipped.
 */
package com.renranex.roar.ui.dialog

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.renranex.roar.R
import com.renranex.roar.entity.IntimacyGift
import com.renranex.roar.result.RelationshipResult
import com.renranex.roar.utils.AnalyticsEvents
import com.renranex.roar.utils.ScreenUtil

import org.json.JSONObject

import unnamed.RoarCallback

class IntimacyInviteCallback(val gift: IntimacyGift, val dialog: IntimacyGiftDialog): RoarCallback<RelationshipResult>() {
    override fun onSuccess(result: RelationshipResult) {
        super.onSuccess(result)
        if (gift.type == IntimacyGift.DialogType.SEND) {
            if (gift.gift.type == 4) {
                //解除亲密关系
                dialog.findViewById<TextView>(R.id.tvTitle)?.run {
                    text = "赠送分手书"
                }
                dialog.findViewById<LinearLayout>(R.id.layoutUserInfo)?.run {
                    visibility = View.GONE
                    VdsAgent.onSetViewVisibility(this, View.GONE)
                }

                if (result.relationType == null) {
                    dialog.findViewById<TextView>(R.id.tvDesc)?.run {
                        text = "你没有跟${result.user?.nickname}建立亲密关系"
                    }
                    dialog.findViewById<LinearLayout>(R.id.layoutOneBtn)?.run {
                        visibility = View.VISIBLE
                        VdsAgent.onSetViewVisibility(this, View.VISIBLE)
                    }
                    dialog.findViewById<LinearLayout>(R.id.layout2Btn)?.run {
                        visibility = View.GONE
                        VdsAgent.onSetViewVisibility(this, View.GONE)
                    }
                    // Pushes the single-button row 32 dp below the description, converted to
                    // pixels by ScreenUtil.dp2px.
                    dialog.findViewById<LinearLayout>(R.id.layoutOneBtn)?.run {
                        var params: LinearLayout.LayoutParams? = this.layoutParams as? LinearLayout.LayoutParams?
                        params?.topMargin = ScreenUtil.dp2px(32)
                        this.layoutParams = params
                    }
                    dialog.findViewById<TextView>(R.id.btnIntimacyTip)?.run {
                        visibility = View.GONE
                        VdsAgent.onSetViewVisibility(this, View.GONE)
                    }
                    dialog.findViewById<Button>(R.id.btnSend)?.run {
                        text = "我知道了"
                    }
                } else {
                    var relationStr = ""
                    // Only the exact value CP is worded as CP. Every other non-null type,
                    // including MIYOU, is worded as 密友.
                    if (result.relationType == "CP") {
                        relationStr = "CP"
                    } else {
                        relationStr = "密友"
                    }
                    val fullStr = "解除与 ${result.user?.nickname} 的${relationStr}关系"
                    val spannableString = SpannableString(fullStr)
                    val floatingStyle = ForegroundColorSpan(ContextCompat.getColor(dialog.context, R.color.color_EC265F))
                    // The prefix 解除与 plus its trailing space is four characters, so the nickname
                    // starts at index 4 and the span colors exactly the nickname. For example, a
                    // nickname of length 3 gives the range 4 to 7, and with a null user the end is
                    // also 4, so the span is empty.
                    spannableString.setSpan(floatingStyle, 4, 4 + (result.user?.nickname?.length ?: 0), Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                    dialog.findViewById<TextView>(R.id.tvDesc)?.run {
                        text = spannableString
                    }
                    // Here the two-button row replaces the single one and also gets a 32 dp top
                    // margin. btnIntimacyTip keeps whatever visibility it already had.
                    dialog.findViewById<LinearLayout>(R.id.layoutOneBtn)?.run {
                        visibility = View.GONE
                        VdsAgent.onSetViewVisibility(this, View.GONE)
                    }
                    dialog.findViewById<LinearLayout>(R.id.layout2Btn)?.run {
                        visibility = View.VISIBLE
                        VdsAgent.onSetViewVisibility(this, View.VISIBLE)
                    }
                    dialog.findViewById<LinearLayout>(R.id.layout2Btn)?.run {
                        var params: LinearLayout.LayoutParams? = this.layoutParams as? LinearLayout.LayoutParams?
                        params?.topMargin = ScreenUtil.dp2px(32)
                        this.layoutParams = params
                    }
                }
            } else {
                //送出礼物
                dialog.findViewById<TextView>(R.id.tvTitle)?.run {
                    text = "送出礼物${gift.gift.name}"
                }
                dialog.findViewById<LinearLayout>(R.id.layoutUserInfo)?.run {
                    visibility = View.VISIBLE
                    VdsAgent.onSetViewVisibility(this, View.VISIBLE)
                }
                // Fills the user row before the score decides the rest of the layout.
                dialog.setUserInfo(result)
                // A null or empty score skips every check below, so the description and buttons
                // keep their previous state.
                if (result.friendlinessScore?.isNotEmpty() == true) {
                    try {
                        // Below 100 the gift cannot be sent. For example, "99.5" shows this hint
                        // with one 我知道了 button, while "100" reaches the send branch.
                        if ((result.friendlinessScore?.toDouble() ?: 0.0) < 100) {
                            //亲密度不够
                            dialog.findViewById<TextView>(R.id.tvDesc)?.run {
                                text = "需与对方亲密度达到100"
                            }
                            dialog.findViewById<LinearLayout>(R.id.layoutOneBtn)?.run {
                                visibility = View.VISIBLE
                                VdsAgent.onSetViewVisibility(this, View.VISIBLE)
                            }
                            dialog.findViewById<LinearLayout>(R.id.layout2Btn)?.run {
                                visibility = View.GONE
                                VdsAgent.onSetViewVisibility(this, View.GONE)
                            }
                            dialog.findViewById<Button>(R.id.btnSend)?.run {
                                text = "我知道了"
                            }
                        } else {
                            if (result.relationType == null) {
                                //直接送
                                dialog.findViewById<TextView>(R.id.tvDesc)?.run {
                                    // Gift type 2 offers CP and type 3 offers 密友; any other type
                                    // leaves the relation word empty.
                                    text = "对方接收将与你结为${if (gift.gift.type == 2) "CP" else if (gift.gift.type == 3) "密友" else ""}"
                                }
                            } else if (result.relationType == "CP") {
                                // Sending the type that matches the current relation reports that
                                // the relation already exists. Otherwise getRelationDesc supplies
                                // the relation the gift would switch to.
                                if (gift.gift.type == 2) {
                                    dialog.findViewById<TextView>(R.id.tvDesc)?.run {
                                        text = "对方与你已是CP关系"
                                    }
                                } else {
                                    dialog.findViewById<TextView>(R.id.tvDesc)?.run {
                                        text = "与对方已是CP,对方接受将变为${dialog.getRelationDesc(gift.gift.type)}"
                                    }
                                }
                            } else if (result.relationType == "MIYOU") {
                                if (gift.gift.type == 3) {
                                    dialog.findViewById<TextView>(R.id.tvDesc)?.run {
                                        text = "对方与你已是密友关系"
                                    }
                                } else {
                                    dialog.findViewById<TextView>(R.id.tvDesc)?.run {
                                        text = "与对方已是密友,对方接受将变为${dialog.getRelationDesc(gift.gift.type)}"
                                    }
                                }
                            }
                            // Whatever the relation text, this branch ends with one 确认送出 (confirm)
                            // button and no tip. A relationType outside null, CP and MIYOU leaves
                            // the old description in place.
                            dialog.findViewById<LinearLayout>(R.id.layoutOneBtn)?.run {
                                visibility = View.VISIBLE
                                VdsAgent.onSetViewVisibility(this, View.VISIBLE)
                            }
                            dialog.findViewById<LinearLayout>(R.id.layout2Btn)?.run {
                                visibility = View.GONE
                                VdsAgent.onSetViewVisibility(this, View.GONE)
                            }
                            dialog.findViewById<Button>(R.id.btnSend)?.run {
                                text = "确认送出"
                            }

                            dialog.findViewById<TextView>(R.id.btnIntimacyTip)?.run {
                                visibility = View.GONE
                                VdsAgent.onSetViewVisibility(this, View.GONE)
                            }
                        }
                    } catch (e: Exception) {
                    }
                }
            }
            //亲密关系日志_邀请亲密关系弹窗
            val jsonObj = JSONObject()
            // Tracked for every SEND result, including type 4 and a score too low to send. Types
            // other than 2, 3 and 4 are logged with an empty IntimacyType.
            jsonObj?.put("IntimacyType", when (gift.gift.type) {
                2 -> "CP"
                3 -> "密友"
                4 -> "解除"
                else -> ""
            })
            AbstractGrowingIO.getInstance().track(AnalyticsEvents.getD_InviteIntimacyPop(), jsonObj)
        } else {
            //对方拒绝
            dialog.findViewById<TextView>(R.id.tvTitle)?.run {
                // Any non-SEND dialog type is treated as a refusal. The title reads 对方拒绝了你, the
                // description is cleared, and one 我知道了 button remains with the tip hidden.
                text = "对方拒绝了你"
            }
            dialog.findViewById<TextView>(R.id.tvDesc)?.run {
                text = ""
            }
            dialog.findViewById<LinearLayout>(R.id.layoutUserInfo)?.run {
                visibility = View.VISIBLE
                VdsAgent.onSetViewVisibility(this, View.VISIBLE)
            }
            dialog.setUserInfo(result)
            dialog.findViewById<LinearLayout>(R.id.layoutOneBtn)?.run {
                visibility = View.VISIBLE
                VdsAgent.onSetViewVisibility(this, View.VISIBLE)
            }
            dialog.findViewById<LinearLayout>(R.id.layout2Btn)?.run {
                visibility = View.GONE
                VdsAgent.onSetViewVisibility(this, View.GONE)
            }
            dialog.findViewById<Button>(R.id.btnSend)?.run {
                text = "我知道了"
            }
            dialog.findViewById<TextView>(R.id.btnIntimacyTip)?.run {
                visibility = View.GONE
                VdsAgent.onSetViewVisibility(this, View.GONE)
            }
        }
    }
}
