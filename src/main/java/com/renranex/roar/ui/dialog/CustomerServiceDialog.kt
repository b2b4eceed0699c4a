/*
 * Shows a bottom dialog for reaching customer service, filled from cached remote config, with
 * close, contact and save-QR buttons. Each show() lets the base dialog show and then runs
 * initView, which tracks an analytics event, binds the three click listeners to this dialog, and
 * fills the title, account name, message and QR image. saveImageToSysAlbum writes whatever bitmap
 * the QR view holds at that moment into the system gallery.
 */
package com.renranex.roar.ui.dialog

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.provider.MediaStore
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.renranex.roar.R
import com.renranex.roar.storage.cache.CacheManager
import com.renranex.roar.utils.ChannelUtil
import com.renranex.roar.utils.DialogAttributeHelper
import com.renranex.roar.utils.ImageRequestUtils
import com.renranex.roar.utils.ScreenUtil
import com.renranex.roar.utils.ToastUtils
import com.draridex.hwpeiyuyin.R as AppR
import unnamed.BaseDialog

/**
 * Passes full width, wrap-content height and bottom gravity to BaseDialog, so the layout sits as a
 * sheet along the bottom edge of the screen.
 */
class CustomerServiceDialog(private val context: Context) :
    BaseDialog(context, AppR.layout.my_kefu_dlg, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM) {

    init {
        // Runs once at construction, so these window attributes are set before the first show.
        DialogAttributeHelper.setBottomDialogAttribute(this)
        setOnDismissListener(DrawerDismissListener)
    }

    public override fun dismiss() {
        super.dismiss()
    }



    /**
     * 初始化基础视图
     */
    fun initView() {
        // 我的客服弹窗卡点
        AbstractGrowingIO.getInstance().track("G_CustomerService")
        ChannelUtil.isEmulatorChannel()

        val closeBtn = findViewById<TextView>(R.id.closeBtn)
        closeBtn?.setOnClickListener(CustomerServiceCloseClickListener(this))
        val kefuBtn = findViewById<TextView>(R.id.kefuBtn)
        kefuBtn?.setOnClickListener(CustomerServiceClickListener(this))
        val saveQRCode = findViewById<TextView>(R.id.saveQRCode)
        saveQRCode?.setOnClickListener(SaveQrClickListener(this))

        // The config may be null or lack keFuConfig; the safe calls then pass null, and each
        // TextView shows empty text.
        val flintConfigResult = CacheManager.getFlintConfigResult()
        findViewById<TextView>(R.id.title).text = flintConfigResult?.keFuConfig?.kefu_title
        findViewById<TextView>(R.id.weixinInfo).text = flintConfigResult?.keFuConfig?.kefu_name
        findViewById<TextView>(R.id.messsage).text = flintConfigResult?.keFuConfig?.kefu_message
        // Loads the QR URL into a 124 dp by 124 dp target and also passes default_user_bg; saving
        // works only after this load has put a bitmap in the view.
        ImageRequestUtils.requestImage(findViewById<ImageView>(R.id.qrCodeImg),flintConfigResult?.keFuConfig?.kefu_qr_url,ScreenUtil.dp2px(124),ScreenUtil.dp2px(124),AppR.drawable.default_user_bg)

    }

    /**
     * Saves only when qrCodeImg holds a BitmapDrawable; any other drawable,
     * for example while the image is still loading, shows the failure toast.
     */
    fun saveImageToSysAlbum() {
        // 获取要保存的Bitmap图片
        val others = findViewById<View>(R.id.qrCodeImg) as ImageView
        val bitmapDrawable: BitmapDrawable? = others.getDrawable() as? BitmapDrawable
        val bitmap: Bitmap? = bitmapDrawable?.bitmap   // drawable 转换成 bitmap
        if (bitmap != null) {
            try {
                val cr = context.getContentResolver()
                // The title is the current time in milliseconds and the description is empty.
                // insertImage returns null when the gallery insert fails, which gives the failure
                // toast; a thrown exception is only printed, so no toast appears.
                val saved = MediaStore.Images.Media.insertImage(cr, bitmap, System.currentTimeMillis().toString() + "", "")
                if (saved != null) {
                    ToastUtils.showToast("保存成功")
                } else {
                    ToastUtils.showToast("保存失败")
                }
            }catch (e:Exception){
                e.printStackTrace()
            }

        }else{
            ToastUtils.showToast("保存失败")
        }
    }

    /**
     * initView runs on every show, so values are re-read from the cache and the analytics event
     * fires each time.
     */
    override fun show() {
        super.show()
        initView()
    }

}
