/*
 * Shows the details of either a car item or a gift in one dialog, and can play a car's SVGA
 * animation. Callers call setData or setGifData before show(), because show() calls initView,
 * which reads dataType to pick which data to draw. For a car that has an svga_url, a tap on
 * roundLayout goes through CarSvgaClickListener back to playSvga, which decodes the animation from
 * its URL and hands the result to SvgaCompleteListener.
 */
package com.renranex.roar.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.entity.CarItem
import com.renranex.roar.result.GiftListResult
import com.renranex.roar.utils.ImageRequestUtils
import com.renranex.roar.utils.SvgaParserHolder
import com.draridex.hwpeiyuyin.R
import java.net.URL
import unnamed.BaseDialog
import unnamed.MyPageCarDlgBinding

class CarDetailDialog(context: Context) : BaseDialog(context, R.layout.my_page_car_dlg), View.OnClickListener, DataObserver {

    /**
     * Assigned in init, so it is set before any other member runs.
     */
    internal lateinit var binding: MyPageCarDlgBinding

    /**
     * Public so that CarSvgaClickListener can read svga_url when roundLayout is tapped.
     */
    var carData : CarItem? = null
    private var gifData : GiftListResult.Gift? = null
    /**
     * 1 means car and 0 means gift, and the last setter called wins. With the default of 1 and no
     * data set, initView draws nothing.
     */
    private var dataType = 1;

    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(this.context),
            R.layout.my_page_car_dlg,
            null,
            false
        )
        setContentView(binding.root)

        setCanceledOnTouchOutside(true)
        // Only the close button is wired here; the roundLayout listener depends on the data and is
        // set in initView.
        binding.closeBtn.setOnClickListener(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    @SuppressLint("SetTextI18n")
    private fun initView(){
        // The branch follows dataType, not just which field is non-null. For example, setData
        // followed by setGifData gives dataType 0, so the gift branch runs even though carData is
        // still set.
        if (carData != null && dataType == 1){
            ImageRequestUtils.requestImage(binding.ivFirst,carData?.pic_url ?:"",R.drawable.icon_gift_and_car_default_bg)
            binding.tvCarName.text = carData?.name
            binding.tvCarPrice.text = context?.getString(R.string.string_car_price,carData?.price)
            if (carData?.source != null && carData?.source!!.length > 0){
                binding.tvCarSource.text = context?.getString(R.string.string_source,carData?.source)
            }
            // Without an SVGA URL the listener is cleared, so a listener from an earlier show()
            // does not stay on roundLayout.
            if (carData?.svga_url != null && carData?.svga_url!!.length > 0){
                binding.ivSecond.visibility = View.VISIBLE
                binding.roundLayout.setOnClickListener(CarSvgaClickListener(this))
            }else{
                binding.ivSecond.visibility = View.GONE
                binding.roundLayout.setOnClickListener(null)
            }
        }else if (gifData != null && dataType == 0){
            ImageRequestUtils.requestImage(binding.ivFirst, gifData?.picUrl, R.drawable.icon_gift_and_car_default_bg)
            binding.tvCarName.text = gifData?.name
            // Unlike the car branch, the price text is built from inline literals around
            // originalPrice rather than from a string resource.
            binding.tvCarPrice.text = "价值：" + gifData?.originalPrice + " 分贝"
            binding.ivSecond.visibility = View.GONE
            binding.roundLayout.isEnabled = false
            // A null isLightUp counts as not lit, so the image is dimmed to 0.3.
            if (gifData?.isLightUp == true) {
                binding.ivFirst.alpha = 1f
            } else {
                binding.ivFirst.alpha = 0.3f
            }

            if (gifData?.source != null && gifData?.source!!.length > 0){
                binding.tvCarSource.text = context?.getString(R.string.string_source,gifData?.source)
            }
        }

    }

    override fun show() {
        super.show()
        // Runs after super.show() on every show, so the views reflect whichever setter was called
        // last.
        initView()
    }

    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        when(v?.id){
            R.id.closeBtn-> this.dismiss()
        }
    }

    fun setData(item : CarItem){
        this.carData = item
        this.dataType = 1
    }

    fun setGifData(gift : GiftListResult.Gift){
        this.gifData = gift
        this.dataType = 0

    }

    /**
     * The layout is disabled first, so further taps are ignored while the decode runs.
     */
    internal fun playSvga(url : String){
        binding.roundLayout.isEnabled = false
        val parser = SvgaParserHolder.parser

        val url = URL(url)
        parser.decodeFromURL(url, SvgaCompleteListener(this))
    }

    /**
     * Observer events are ignored.
     */
    override fun onDataChanged(key: IssueKey?, data: Any?) {
    }

    companion object
}
