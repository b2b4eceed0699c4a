/*
 * Shows a preview card of the signed-in user built from UserHelper.getUserInfo(): main photo,
 * avatar, nickname, province-city location, age, sex styling and an optional voice clip. initViews
 * fills these views and runs again from onNewIntent, so a reused instance shows the profile as it
 * is at that moment. When the profile has a voice URL, initAudioView installs a player listener
 * and a click listener on audioLayout; a non-empty URL triggers that click at once. onPause clicks
 * audioLayout again only while its tag holds a given marker. The activity subscribes to CP request
 * notifications in initData and unsubscribes in onDestroy.
 */
package com.renranex.roar.ui.activity

import kotlin.jvm.internal.Ref

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.Message
import com.renranex.roar.ui.base.activity.KotlinBaseViewModelActivity
import com.renranex.roar.ui.viewmodule.FinishUserInfoViewModule
import com.renranex.roar.utils.VoicePlayerManager
import com.renranex.roar.utils.CpHelper
import com.renranex.roar.utils.ImageRequestUtils
import com.renranex.roar.utils.ScreenUtil
import com.renranex.roar.utils.UserHelper
import com.draridex.hwpeiyuyin.R
import kotlinx.android.synthetic.main.my_photo_card_preview_layout.*
import unnamed.ActivityFlag

@ActivityFlag(false)
class MyPhotoCardActivity  : KotlinBaseViewModelActivity<FinishUserInfoViewModule>(), DataObserver{

    override fun getLayoutId(): Int = R.layout.my_photo_card_preview_layout

    /**
     * Left empty, so permission readiness starts no work here.
     */
    override fun onPermissionsReady() {
    }

    override fun initView() {
        mBackBtn.setOnClickListener(MyPhotoCardCloseListener(this))
        modifyPersonBtn.setOnClickListener(OpenUserInfoClickListener(this))
        initViews()
    }

    override fun initData() {
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_CP_REQUEST_NOTIFY, this)

    }

    fun initViews() {
        val nickName = findViewById<TextView>(R.id.nickName)
        val photoImg = findViewById<ImageView>(R.id.photoImg)
        val headIcon = findViewById<ImageView>(R.id.pic)
        val years = findViewById<TextView>(R.id.years)
        val location = findViewById<TextView>(R.id.location)
        val yearsLayout = findViewById<LinearLayout>(R.id.yearsLayout)
        val sexType = findViewById<TextView>(R.id.sexType)
        val userInfo = UserHelper.getUserInfo()
        // With no user info, the text and images keep what they already show, but the two click
        // listeners below are still attached.
        if (userInfo != null) {
            val picUrls = userInfo.official_pic_urls
            // Only the first official picture is loaded; a null or empty list leaves photoImg
            // unchanged, which matters when this runs again from onNewIntent.
            if (picUrls != null && picUrls.size > 0)
                ImageRequestUtils.requestImage(photoImg, picUrls[0], ScreenUtil.dp2px(360), ScreenUtil.dp2px(473), R.drawable.default_room_cover)
            nickName.text = userInfo.nickname
            // A null address, province or city is shown as an empty part here.
            location.text = "${userInfo.address?.province.orEmpty()}-${userInfo.address?.city.orEmpty()}"
            years.text = userInfo.age.toString()
            ImageRequestUtils.requestImage(headIcon, userInfo.avatar, ScreenUtil.dp2px(40), ScreenUtil.dp2px(40), R.drawable.default_user_bg)
            // Only sex 1 gets the male drawables; every other value, 0 included, gets the female
            // ones.
            if (userInfo.sex == 1) {
                sexType.setBackgroundResource(R.drawable.male_icon)
                yearsLayout.setBackgroundResource(R.drawable.shape_sex_male_bg)


            } else {
                sexType.setBackgroundResource(R.drawable.female_icon)
                yearsLayout.setBackgroundResource(R.drawable.shape_sex_female_bg)
            }

            // Runs only for a non-null voice_url; each call from onNewIntent sets up the audio
            // listeners again.
            userInfo.voice_url?.let { initAudioView(it) }


        }
        // headIcon is passed in a Ref.ObjectRef box, with its element set before the listener is
        // built.
        headIcon.setOnClickListener(UserCardClickListener(Ref.ObjectRef<Any?>().also { it.element = headIcon }))
        // this.photoImg is the layout's synthetic view property, not the local val of the same
        // name.
        this.photoImg.setOnClickListener(MyPhotoCardClickListener(this))

    }

    /**
     * Shows the stop icon while isPlaying is true and the play icon otherwise.
     */
    fun playState(view: View, isPlaying: Boolean) {
        if (isPlaying) {
            view.setBackgroundResource(R.drawable.audio_stop_icon)
        } else {
            view.setBackgroundResource(R.drawable.audio_play_icon)
        }

    }

    override fun providerVMClass(): Class<FinishUserInfoViewModule> = FinishUserInfoViewModule::class.java

    fun setupAudioListener(play: View, durations: View) {
        // Resets the synthetic second label, then sets a listener on the shared VoicePlayerManager
        // instance bound to this activity and the given play and duration views.
        second.setText("0'")
        VoicePlayerManager.getInstance().setOnPlayerListener(MyPhotoCardAudioListener(this, play, durations))

    }

    fun initAudioView(audioUrl: String) {
        val playIcon = findViewById<TextView>(R.id.audioPlay)
        val second = findViewById<TextView>(R.id.second)
        val audioLayout = findViewById<LinearLayout>(R.id.audioLayout)
        // Both views must exist, or nothing is wired, and audioLayout keeps its current listener
        // and visibility.
        playIcon?.let { pIcon ->
            second?.let { sec ->
                setupAudioListener(pIcon, sec)
                audioLayout?.tag = ""
                audioLayout?.setOnClickListener(AudioPlayClickListener(this,Ref.ObjectRef<TextView>().also { it.element = pIcon }, Ref.ObjectRef<LinearLayout>().also { it.element = audioLayout }, audioUrl))
                // performClick runs AudioPlayClickListener at once, as a tap would; an empty URL
                // instead hides the whole audio row.
                if (!TextUtils.isEmpty(audioUrl)) {
                    audioLayout?.performClick()
                } else {
                    audioLayout?.visibility = View.GONE
                }
            }

        }

    }

    fun stopAudioPlay() {
        audioLayout?.let {
            // The click goes through only when the tag equals "播放"; initAudioView sets the tag to
            // an empty string, so something else must change it first.
            if (it.getTag() == "播放") {
                it.performClick()
            }
        }




    }

    override fun onPause() {
        super.onPause()
        // Runs after the base class pause handling, whenever the activity leaves the foreground.
        stopAudioPlay()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        initViews()
    }

    override fun onDataChanged(key: IssueKey?, data: Any?) {
        if (key == IssueKey.ISSUE_KEY_CP_REQUEST_NOTIFY) {
            // as? gives null when data is not a UserCPRequest, and that null is passed on to
            // CpHelper.
            CpHelper.showCPRequestTop(data as? Message.UserCPRequest, this )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        ObserverCenter.getInstance().removeObserver(this)
    }


}
