/*
 * Declares an empty view model that adds nothing to KotlinBaseViewModel.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.ui.base.viewmodel.KotlinBaseViewModel

class MeetVM : KotlinBaseViewModel()
