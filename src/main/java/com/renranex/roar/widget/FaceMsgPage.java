package com.renranex.roar.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

import com.renranex.roar.ui.adapter.FaceMsgAdapter;
import com.renranex.roar.ui.adapter.FaceMsgViewPager;
import com.renranex.roar.ui.dialog.FaceMsgDialog;

import java.util.List;

/**
 * One page of the room face (emoji) dialog: a grid of up to 12 faces, four per row; a tap sends
 * the face through the dialog.
 */
public class FaceMsgPage extends GridView {

    public FaceMsgPage(Context context) {
        this(context, null);
    }

    public FaceMsgPage(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNumColumns(4);
    }

    public void setData(List<FaceMsgViewPager.FaceMsgInfo> faces, FaceMsgDialog dialog) {
        FaceMsgAdapter adapter = new FaceMsgAdapter(dialog);
        adapter.setDataList(faces);
        setAdapter(adapter);
    }
}
