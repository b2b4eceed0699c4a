/*
 * Routes a click on its view to go3cpPage of the CategoryView7CP.
 */
package com.renranex.roar.widget

internal class CategoryView7GoClickListener(private val categoryView: CategoryView7CP): android.view.View.OnClickListener {

    override fun onClick(v: android.view.View?) {
        categoryView.go3cpPage()
    }
}
