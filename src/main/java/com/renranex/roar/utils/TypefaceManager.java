/*
 * Loads three font files from assets into static Typeface fields and hands them out. init stores
 * the context and creates the singleton, whose constructor loads only the icon font; the black and
 * din fonts load on the first getter call through the application context. If loading fails a
 * getter logs, asks for garbage collection and returns null, and the next call tries again.
 * getIcFtNumber reads the context stored by init, so init must run first.
 */
package com.renranex.roar.utils;

import android.content.Context;
import android.graphics.Typeface;

import com.renranex.roar.R;
import com.renranex.roar.ui.base.application.RoarBaseApplication;

/**
 * 1.创建字体文件
 * 2.根据call类直接调用静态变量
 */
public class TypefaceManager {
    protected static Typeface iconFont;
    protected static Typeface dinFont;
    protected static Typeface blackFont;

    /**
     * The instance only ensures the icon font is loaded once by init.
     */
    private static TypefaceManager instance;

    private static String logTag="TypefaceUtils";
    private static Context appContext;

    private TypefaceManager(Context ctx) {
        creatIconFont(ctx);
    }

    /**
     * 创建黑体
     */
    private static void creatBlackFont(Context ctx) {
        blackFont = Typeface.createFromAsset(ctx.getAssets(), "font/blackfont.ttf");
    }
    /**
     * 创建dinConcensed字体
     */
    private static void creatDinFont(Context ctx) {
        dinFont = Typeface.createFromAsset(ctx.getAssets(), "font/dincondensed.ttf");
    }
    /**
     * 创建icon字体
     */
    private static void creatIconFont(Context ctx) {
        iconFont = Typeface.createFromAsset(ctx.getAssets(), "font/iconfont.ttf");
    }


    /**
     * Synchronized so concurrent init calls create one instance; the lazy getters are not
     * synchronized and two threads may both load a font.
     */
    private synchronized static TypefaceManager createInstance(Context ctx) {
        if (instance == null) {
            instance = new TypefaceManager(ctx);
        }
        return instance;
    }

    public static Typeface getBlackfont() {
        if (blackFont == null) {
            try {
                creatBlackFont(RoarBaseApplication.getApplication().getApplicationContext());
            } catch (Exception e) {
                LogUtils.e(logTag, "reCreat mDinfont error!!!");
                System.gc();
                return null;
            }
        }
        return blackFont;
    }

    public static Typeface getDinfont() {
        if (dinFont == null) {
            try {
                creatDinFont(RoarBaseApplication.getApplication().getApplicationContext());
            } catch (Exception e) {
                LogUtils.e(logTag, "reCreat mDinfont error!!!");
                System.gc();
                return null;
            }
        }
        return dinFont;
    }

    /**
     * 获取应用内的icon字体的数字字符串
     */
    public static String getIcFtNumber(int text) {
        StringBuffer sb = new StringBuffer();
        String s = String.valueOf(text);
        // Values with more than one character, including negatives such as -5, come back as plain
        // decimal text; 12 gives "12".
        if (s.length() > 1)
            return s;
        int num = getNumber(s.charAt(0));
        // A single digit picks a string resource by offset from R.string.ic_font_0, so 7 reads
        // ic_font_0 + 7; this relies on the ten digit ids being consecutive.
        return sb.append(appContext.getResources().getString(R.string.ic_font_0 + num)).toString();
    }

    public static Typeface getIconfont() {
        if (iconFont == null) {
            try {
                creatIconFont(RoarBaseApplication.getApplication().getApplicationContext());
            } catch (Exception e) {
                LogUtils.e(logTag, "reCreat iconfont error!!!");
                System.gc();
                return null;
            }
        }
        return iconFont;
    }
    private static int getNumber(char digit) {
        return Integer.parseInt(String.valueOf(digit));
    }

    public static void init(Context ctx) {
        appContext=ctx;
        createInstance(ctx);
    }
}
