package com.renranex.roar.utils

/** The temporary image paths (LOCAL_AVATAR_IMAGE_PATH_FORMAT etc.) live in [ConstantUtils]. */
typealias TmpImagePaths = ConstantUtils
