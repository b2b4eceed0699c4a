package com.renranex.roar.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import unnamed.ResourceTarget;
import unnamed.ResourceTransition;

final class BackgroundBitmapTarget extends ResourceTarget<Bitmap> {
    final View view;
    final Context context;

    BackgroundBitmapTarget(View view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void onLoadCleared(Drawable drawable) {
    }

    @Override
    public void onResourceReady(Bitmap resource, ResourceTransition<? super Bitmap> transition) {
        this.view.setBackground(new BitmapDrawable(this.context.getResources(), resource));
    }
}
