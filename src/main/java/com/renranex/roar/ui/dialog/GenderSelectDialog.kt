/*
 * Gender picker built on BaseDialog with the modify_gender_dialog layout, and it cannot be closed
 * by touching outside it. The init block wires the two gender images and the OK button to listener
 * classes. setGenger is the one place that redraws both images and labels and records the choice.
 * getGender then returns that choice as 1 or 2.
 */
package com.renranex.roar.ui.dialog

import android.content.Context
import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView

import com.renranex.roar.R

import unnamed.BaseDialog

class GenderSelectDialog(private val context: Context) : BaseDialog(context, R.layout.modify_gender_dialog) {
    /**
     * Starts at 1 and changes only through setGenger.
     */
    private var mGender = 1

    init {
        //基本dialog信息
        setCanceledOnTouchOutside(false)
        setOnShowListener(SetGengerShowListener(this))
        findViewById<ImageView>(R.id.maleImgIv).setOnClickListener(GenderClickListener(this))
        findViewById<ImageView>(R.id.femaleImgIv).setOnClickListener(SetGenderClickListener(this))

        findViewById<TextView>(R.id.okBtn).setOnClickListener(DismissDialogClickListener(this))
    }

    fun getGender(): Int {
        return mGender
    }

    /**
     * A value of 1 highlights the male image and label, and any other value highlights the female
     * ones. For example, setGenger(0) and setGenger(2) both set mGender to 2.
     */
    fun setGenger(gender: Int) {
        if (gender == 1) {
            findViewById<ImageView>(R.id.maleImgIv).setImageResource(R.drawable.gender_male_selected)
            findViewById<ImageView>(R.id.femaleImgIv).setImageResource(R.drawable.gender_female_unselected)
            findViewById<TextView>(R.id.maleTv).setTextColor(Color.parseColor("#666A71"))
            findViewById<TextView>(R.id.femaleTv).setTextColor(Color.parseColor("#BFC3CA"))
            this.mGender = 1;
        } else {
            findViewById<ImageView>(R.id.maleImgIv).setImageResource(R.drawable.gender_male_unselected)
            findViewById<ImageView>(R.id.femaleImgIv).setImageResource(R.drawable.gender_female_selected)
            findViewById<TextView>(R.id.femaleTv).setTextColor(Color.parseColor("#666A71"))
            findViewById<TextView>(R.id.maleTv).setTextColor(Color.parseColor("#BFC3CA"))
            this.mGender = 2;
        }

    }
}
