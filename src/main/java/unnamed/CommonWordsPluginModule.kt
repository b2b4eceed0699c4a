/*
 * A chat-extension plugin for the RongCloud IM kit. It supplies an icon and the title 常用语, and on
 * click opens a CommonWordsDialog tied to the extension's current target.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable

import androidx.fragment.app.Fragment

import com.draridex.hwpeiyuyin.R

import com.renranex.roar.ui.dialog.CommonWordsDialog

import io.rong.imkit.RongExtension
import io.rong.imkit.manager.AudioPlayManager
import io.rong.imkit.plugin.IPluginModule

/*
 * @ClassName:      CommonWordsPluginModule
 * @Description:    常用语
 */
class CommonWordsPluginModule : IPluginModule {

    override fun obtainDrawable(context: Context): Drawable {
        // The !! throws if the selector drawable cannot be resolved.
        return  androidx.core.content.ContextCompat.getDrawable(context, R.drawable.rc_plugin_common_words_selector)!!
    }

    //常用语
    override fun obtainTitle(context: Context?): String {
        return "常用语"
    }

    override fun onClick(currentFragment: Fragment?, extension: RongExtension) {
        // Nothing happens when the fragment or its activity is null; otherwise any audio playback
        // is stopped before the dialog opens, and the dialog receives extension.targetId through
        // mTargetId.
        currentFragment?.activity?.let {
            AudioPlayManager.getInstance().stopPlay()
            val dialog= CommonWordsDialog(it)
            dialog.mTargetId=extension.targetId
            dialog.show()
        }
    }

    /**
     * Empty, since the dialog is shown directly rather than started for a result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

    }

}
