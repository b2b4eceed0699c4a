package com.renranex.roar.ui.viewmodule

import com.renranex.roar.ui.base.viewmodel.KotlinBaseViewModel

/**
 * 匹配成功界面
 */
class CPMatchSuccessVM : KotlinBaseViewModel() {

}
