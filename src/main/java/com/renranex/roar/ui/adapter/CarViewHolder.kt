/*
 * Holds a car row's picture and name views, looked up once when the holder is created so binding
 * avoids repeated findViewById calls.
 */
package com.renranex.roar.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.draridex.hwpeiyuyin.R

class CarViewHolder(v: View) : RecyclerView.ViewHolder(v) {
    val carPic: ImageView = v.findViewById(R.id.carPic)
    val carName: TextView = v.findViewById(R.id.carName)
}
