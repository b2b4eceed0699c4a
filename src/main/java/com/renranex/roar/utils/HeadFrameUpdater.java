/*
 * Shows a user's head frame, a decoration drawn over an avatar, from the frame id. Each method
 * looks the id up in the frame list from CacheManager and hides the view when either lookup fails.
 * Otherwise RoomStateHolder's effect switch picks the output. When the switch is off, the static
 * pic_url goes through ImageLoadHelper with a transparent placeholder. When it is on, the svga_url
 * is decoded by the shared SvgaParserHolder parser into a callback that starts the animation. The
 * VAP variant tries an MP4 on an AnimView through VideoPlayer before SVGA, and the ImageView
 * variant always loads the static picture.
 */
package com.renranex.roar.utils;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.tencent.qgame.animplayer.AnimView;
import com.renranex.roar.entity.MyToolItem;
import com.renranex.roar.storage.cache.CacheManager;
import com.draridex.hwpeiyuyin.R;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

/**
 * 用于更新头像框的工具类：头像框显示的也可能是个Svga动画
 */
public class HeadFrameUpdater {

    /**
     * 更新头像框逻辑，根据头像框Id图片以图片的url显示到头像框中
     *
     */
    public static void updateHeadFrame(SVGAImageView myHeadFrame, int headFrameId) {

        // 设置头像框显示
        if (myHeadFrame == null){
            // A null view is left alone and its visibility is not touched.
            return;
        }

        // With no cached list no id can match, so the frame is hidden rather than left showing.
        List<MyToolItem> headFrameList = CacheManager.getHeadFrameList();
        if (headFrameList == null){
            myHeadFrame.setVisibility(View.INVISIBLE);
            return;
        }

        // A null result means the id is not in the list, and the frame is hidden as well.
        MyToolItem headFrame = CacheManager.findToolItemById(headFrameId, headFrameList);
        if (headFrame == null){
            myHeadFrame.setVisibility(View.INVISIBLE);
            return;
        }

        try {
            // With the effect switch off only the static picture is used, even if an SVGA exists.
            if (!RoomStateHolder.INSTANCE.isShowHeadFrameEffectSwitch()){
                // 加载静态图
                if (!TextUtils.isEmpty(headFrame.getPic_url())){
                    myHeadFrame.setVisibility(View.VISIBLE);
                    ImageLoadHelper.INSTANCE.imageUrlImageViewDefaultId(headFrame.getPic_url(), myHeadFrame, R.drawable.transparent);
                }
                else {
                    myHeadFrame.setVisibility(View.INVISIBLE);
                }
            }
            else{
                // With the switch on but no svga_url, the static picture is the fallback; pic_url
                // is not checked for emptiness here.
                if (TextUtils.isEmpty(headFrame.getSvga_url())){
                    myHeadFrame.setVisibility(View.VISIBLE);
                    ImageLoadHelper.INSTANCE.imageUrlImageViewDefaultId(headFrame.getPic_url(), myHeadFrame, R.drawable.transparent);
                    return;
                }

                // A malformed svga_url throws MalformedURLException and is caught below, leaving
                // visibility as it was and starting no animation.
                URL url = new URL(headFrame.getSvga_url());

                SVGAParser parser = SvgaParserHolder.getParser();
                // The decode result arrives later in SvgaLoadCallback, which makes the view
                // visible and starts the animation.
                parser.decodeFromURL(url, new SvgaLoadCallback(myHeadFrame));
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Plain ImageView variant: it ignores the effect switch and always loads pic_url, passing
     * width and height to the loader; any exception is caught and printed.
     */
    public static void updateHeadFrameImageView(ImageView myHeadFrame, int headFrameId, int width, int height) {

        // 设置头像框显示
        if (myHeadFrame == null){
            return;
        }

        List<MyToolItem> headFrameList = CacheManager.getHeadFrameList();
        if (headFrameList == null){
            myHeadFrame.setVisibility(View.INVISIBLE);
            return;
        }

        MyToolItem headFrame = CacheManager.findToolItemById(headFrameId, headFrameList);
        if (headFrame == null){
            myHeadFrame.setVisibility(View.INVISIBLE);
            return;
        }

        try {
            // 加载静态图
            myHeadFrame.setVisibility(View.VISIBLE);
            ImageLoadHelper.INSTANCE.imageUrlImageView(headFrame.getPic_url(), myHeadFrame, R.drawable.transparent,width,height);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新麦位上的用户头像时的头像框信息
     *
     * @param myHeadFrame    用于承载头像框的视图
     * @param headFrameId    头像框的mtool iid
     */
    public static void updateMicSeatHeadFrame(SVGAImageView myHeadFrame, int headFrameId){

        // 设置头像框显示
        if (myHeadFrame == null){
            // Same flow as updateHeadFrame, except that a decoded SVGA goes to
            // SvgaCompleteListener instead of SvgaLoadCallback.
            return;
        }

        List<MyToolItem> headFrameList = CacheManager.getHeadFrameList();
        if (headFrameList == null){
            myHeadFrame.setVisibility(View.INVISIBLE);
            return;
        }

        MyToolItem headFrame = CacheManager.findToolItemById(headFrameId, headFrameList);
        if (headFrame == null){
            myHeadFrame.setVisibility(View.INVISIBLE);
            return;
        }

        try {
            if (!RoomStateHolder.INSTANCE.isShowHeadFrameEffectSwitch()){
                // 加载静态图
                if (!TextUtils.isEmpty(headFrame.getPic_url())){
                    myHeadFrame.setVisibility(View.VISIBLE);
                    ImageLoadHelper.INSTANCE.imageUrlImageViewDefaultId(headFrame.getPic_url(), myHeadFrame, R.drawable.transparent);
                }
                else {
                    myHeadFrame.setVisibility(View.INVISIBLE);
                }
            }
            else{
                if (TextUtils.isEmpty(headFrame.getSvga_url())){
                    myHeadFrame.setVisibility(View.VISIBLE);
                    ImageLoadHelper.INSTANCE.imageUrlImageViewDefaultId(headFrame.getPic_url(), myHeadFrame, R.drawable.transparent);
                    return;
                }

                URL url = new URL(headFrame.getSvga_url());

                SVGAParser parser = SvgaParserHolder.getParser();
                parser.decodeFromURL(url, new SvgaCompleteListener(myHeadFrame));
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新头像框逻辑，根据头像框Id图片以图片的url显示到头像框中
     *
     */
    public static void updateVapHeadFrameImageView(SVGAImageView myHeadFrame, AnimView animView, int headFrameId) {

        // 设置头像框显示
        if (animView == null && myHeadFrame == null) {
            // Returns only when both views are null; either one alone may be null, so each later
            // use of a view is null-checked.
            return;
        }

        List<MyToolItem> headFrameList = CacheManager.getHeadFrameList();
        if (headFrameList == null) {
            // Both layers are reset: the AnimView is stopped, its tag cleared, hidden and reported
            // to the GrowingIO agent, and the SVGA view is stopped and hidden.
            if (animView != null) {
                animView.stopPlay();
                animView.setTag(null);
                animView.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(animView, View.INVISIBLE);
            }
            if (myHeadFrame != null){
                myHeadFrame.stopAnimation();
                myHeadFrame.setVisibility(View.INVISIBLE);
            }
            return;
        }

        MyToolItem headFrame = CacheManager.findToolItemById(headFrameId, headFrameList);
        if (headFrame == null) {
            if (animView != null) {
                animView.stopPlay();
                animView.setTag(null);
                animView.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(animView, View.INVISIBLE);
            }
            if (myHeadFrame != null){
                myHeadFrame.stopAnimation();
                myHeadFrame.setVisibility(View.INVISIBLE);
            }
            return;
        }
        try {
            if (!RoomStateHolder.INSTANCE.isShowHeadFrameEffectSwitch()) {
                // 加载静态图
                if (!TextUtils.isEmpty(headFrame.getPic_url()) && myHeadFrame != null) {
                    if (animView != null){
                        animView.stopPlay();
                        animView.setTag(null);
                        animView.setVisibility(View.INVISIBLE);
                        VdsAgent.onSetViewVisibility(animView, View.INVISIBLE);
                    }
                    myHeadFrame.setVisibility(View.VISIBLE);
                    ImageLoadHelper.INSTANCE.imageUrlImageViewDefaultId(headFrame.getPic_url(), myHeadFrame, R.drawable.transparent);
                } else {

                    if (animView != null){
                        animView.stopPlay();
                        animView.setTag(null);
                        animView.setVisibility(View.INVISIBLE);
                        VdsAgent.onSetViewVisibility(animView, View.INVISIBLE);
                    }

                    if (myHeadFrame != null) {
                        myHeadFrame.stopAnimation();
                        myHeadFrame.setVisibility(View.INVISIBLE);
                    }
                }
            } else {
                // MP4 is preferred whenever an mp4_url exists and an AnimView is present; the SVGA
                // layer is stopped and hidden first so that only one layer shows.
                if (headFrame.getMp4_url() != null && !TextUtils.isEmpty(headFrame.getMp4_url()) && animView != null) {
                    if (myHeadFrame != null) {
                        myHeadFrame.stopAnimation();
                        myHeadFrame.setVisibility(View.INVISIBLE);
                    }
                    // AnimFileCallback receives the view, the id and the item so that it can
                    // handle the played file.
                    VideoPlayer.INSTANCE.play(animView.getContext(), headFrame.getMp4_url(), new AnimFileCallback(animView, headFrameId, headFrame));
                } else {
                    // The SVGA path runs when there is no MP4 or no AnimView, and the AnimView is
                    // cleared first.
                    if (animView != null) {
                        animView.stopPlay();
                        animView.setTag(null);
                        animView.setVisibility(View.INVISIBLE);
                        VdsAgent.onSetViewVisibility(animView, View.INVISIBLE);
                    }
                    // With an empty svga_url but a null SVGA view, execution reaches the URL
                    // parse, and its failure lands in the catch below.
                    if (TextUtils.isEmpty(headFrame.getSvga_url()) && myHeadFrame != null) {
                        myHeadFrame.setVisibility(View.VISIBLE);
                        ImageLoadHelper.INSTANCE.imageUrlImageViewDefaultId(headFrame.getPic_url(), myHeadFrame, R.drawable.transparent);
                        return;
                    }
                    URL url = new URL(headFrame.getSvga_url());
                    SVGAParser parser = SvgaParserHolder.getParser();
                    parser.decodeFromURL(url, new SvgaLoadCallback(myHeadFrame));
                }
            }
        } catch (Exception e) {
            // Catches every exception, not only MalformedURLException as the other SVGA methods
            // do.
            e.printStackTrace();
        }
    }

}
