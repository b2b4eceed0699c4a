/*
 * Passes a tap on a section's "more" button to RecommAdapter.onClickMoreBtn, using the section
 * held in a shared reference box.
 */
package com.renranex.roar.ui.adapter

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.entity.SectionTitleData
import kotlin.jvm.internal.Ref

internal class MoreButtonClickListener(private val adapter: RecommAdapter, private val sectionRef: Ref.ObjectRef<*>) : View.OnClickListener {
    @Instrumented
    override fun onClick(view: View?) {
        VdsAgent.onClick(this, view)
        // The element is read at click time, so it uses whatever the box holds then; anything
        // other than SectionTitleData throws ClassCastException.
        adapter.onClickMoreBtn(sectionRef.element as SectionTitleData)
    }
}
