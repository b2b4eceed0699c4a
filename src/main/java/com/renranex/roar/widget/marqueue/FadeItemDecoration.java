/*
 * Fades the owning list by drawing its items into an offscreen layer and then masking that layer
 * with a gradient, using the xfermode passed in by the owner. onDraw opens the layer before the
 * items draw, and onDrawOver masks and closes it afterwards, so the two calls pair up within each
 * frame. The layer id, the paint and the cached shader are stored on the owner view.
 */
package com.renranex.roar.widget.marqueue;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Xfermode;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class FadeItemDecoration extends RecyclerView.ItemDecoration {
    final int fadeLength;
    final Xfermode xfermode;
    final AutoPollRecyclerViewOld owner;
    private int lastHeight;

    FadeItemDecoration(AutoPollRecyclerViewOld owner, int fadeLength, Xfermode xfermode) {
        this.owner = owner;
        this.fadeLength = fadeLength;
        this.xfermode = xfermode;
    }
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
    }
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // onDraw runs before the children draw, so the items render into this layer; its restore
        // count is kept on the owner for onDrawOver.
        owner.layerId= c.saveLayer(0, 0, parent.getWidth(), parent.getHeight(), null, Canvas.ALL_SAVE_FLAG);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        // Rebuilt only when missing or the width or height changes.
        if(owner.fadeShader==null||owner.lastWidth!=parent.getWidth()||lastHeight!=parent.getHeight()) {
            owner.fadeShader = new LinearGradient(parent.getWidth()-fadeLength/2,
                    0, parent.getWidth() , 0, new int[]
                    { Color.BLACK, Color.TRANSPARENT }, null, Shader.TileMode.CLAMP);
            // The stored shader is opaque black at half the height fading to transparent at the
            // top, clamped beyond; for a 200 px tall list it runs from black at y=100 to
            // transparent at y=0.
            owner.fadeShader = new LinearGradient(0, parent.getHeight()/2, 0,0, new int[]
                    { Color.BLACK, Color.TRANSPARENT }, null, Shader.TileMode.CLAMP);
            owner.lastWidth =parent.getWidth();
            // lastHeight lives on this decoration, while lastWidth lives on the owner.
            lastHeight =parent.getHeight();
        }
        // The xfermode is set only for the mask draw and cleared right after, so the shared paint
        // carries no blend mode elsewhere.
        owner.fadePaint.setXfermode(xfermode);
        owner.fadePaint.setShader(owner.fadeShader);
        c.drawRect(0, 0, parent.getRight(), parent.getBottom(), owner.fadePaint);
        owner.fadePaint.setXfermode(null);
        // Restoring to layerId composites the masked layer back onto the canvas and balances the
        // save made in onDraw.
        c.restoreToCount(owner.layerId);
    }
}
