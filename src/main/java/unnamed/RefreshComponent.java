/*
 * Contract for one part of a pull-to-refresh layout. It supplies its view and spinner style and
 * says whether it supports horizontal drag. It is called when initialized, while moving, on
 * release, when the animator starts and on finish, and it receives horizontal drag updates and
 * theme colors. Refresh state changes arrive through RefreshStateListener.
 */
package unnamed;

import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public interface RefreshComponent extends RefreshStateListener {

    View getView();


    /**
     * Spinner显示样式
     */
    SpinnerStyle getSpinnerStyle();

    /**
     * 是否支持水平拖动
     */
    boolean isSupportHorizontalDrag();

    void onInitialized(RefreshKernel refreshKernel, int height, int maxDragHeight);

    void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight);

    void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight);

    void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight);

    int onFinish(RefreshLayout refreshLayout, boolean isSuccess);

    /**
     * 水平拖动
     */
    void onHorizontalDrag(float percentX, int offsetX, int offsetMax);

    /**
     * 主题色回调
     */
    void setPrimaryColors(int ... colors);
}
