/*
 * Treats the clicked view's grandparent as the card. A card missing from the owner's state map is
 * left unchanged.
 */
package unnamed

import android.view.View

// 点击按钮时将所在卡片的等待时间清零
internal class ReviveButtonListener(private val owner: InteractiveMenuNotifier) : View.OnClickListener {
    override fun onClick(view: View) {
        view.isEnabled = true
        val card = view.parent.parent
        owner.stateMap[card]?.waitTime = 0
    }
}
