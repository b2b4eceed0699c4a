/*
 * A RoarCallback typed to BaseResult that adds no behaviour of its own.
 */
package com.renranex.roar.ui.dialog

import com.renranex.roar.result.BaseResult
import unnamed.RoarCallback

class BaseResultCallback : RoarCallback<BaseResult>()
