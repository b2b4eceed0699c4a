/*
 * Loading dialog that starts decoding the loading SVGA animation from assets in its constructor,
 * handing the result to LoadingDlgSvgaLoadCallback.
 */
package com.renranex.roar.ui.dialog;

import android.content.Context;
import android.widget.TextView;

import com.opensource.svgaplayer.SVGAImageView;
import com.renranex.roar.utils.StringUtils2;
import com.renranex.roar.utils.SvgaParserHolder;
import com.draridex.hwpeiyuyin.R;

import unnamed.BaseDialog;

public class LoadingDlg extends BaseDialog {

    /**
     * Initialized after the super constructor sets the layout and before the decode starts.
     */
    SVGAImageView svgaView = findViewById(R.id.svgaView);

    public LoadingDlg(Context context) {
        super(context, R.layout.loading_dialog_view);

        SvgaParserHolder.getParser().decodeFromAssets("svga/loading.svga", new LoadingDlgSvgaLoadCallback(this));
    }

    public void setLoadingText(String text) {
        // Empty text, or a call made while the window is null, leaves the previous caption.
        if(StringUtils2.isEmpty(text) || getWindow() == null) return ;

        TextView tv = findViewById(R.id.id_content_text);
        if(tv != null) {
            tv.setText(text);
        }
    }
}
