/*
 * Receives Picasso load callbacks for one ImageView and passes each loaded bitmap, with that view,
 * to the owning LiveRoomVerticalScrollableViewGroup through setBitmapForImage. The failure and
 * prepare callbacks do nothing, so the image stays as it was.
 */
package com.renranex.roar.widget;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

class BlurImageTarget implements Target {	    
    	final LiveRoomVerticalScrollableViewGroup roomGroup;
    	final ImageView imageView;
    	BlurImageTarget(LiveRoomVerticalScrollableViewGroup roomVerticalScrollableViewGroup, ImageView imageview)
    	{
    	    roomGroup = roomVerticalScrollableViewGroup;
    	    imageView = imageview;
   	    
    	}

    	@Override
    	public void onBitmapFailed(Drawable errorDrawable) {
   	    
    	}

    	@Override
    	public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
    	    // A recycled bitmap can no longer be drawn, so it is dropped instead of forwarded.
    	    if(!bitmap.isRecycled())
   	        roomGroup.setBitmapForImage(imageView, bitmap);
   	    
    	}

    	@Override
    	public void onPrepareLoad(Drawable drawable) {
   	    
    	} }
