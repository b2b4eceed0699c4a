/*
 * DiffUtil callback over two Spot lists. Items match by userid, and a matched pair counts as
 * unchanged only when Spot's equals holds.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil
import com.renranex.roar.entity.Spot

class SpotDiffCallback(private val oldData: List<Spot>, private val newData: List<Spot>) : DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        return oldData.size
    }

    override fun getNewListSize(): Int {
        return newData.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldData[oldItemPosition]
        val newItem = newData[newItemPosition]
        // The same userid means the same row, so DiffUtil can move or update it instead of
        // removing and inserting it.
        return oldItem.userid == newItem.userid
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldData[oldItemPosition]
        val newItem = newData[newItemPosition]
        return oldItem == newItem
    }
}
