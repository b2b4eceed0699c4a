package com.renranex.roar.ui.activity

import android.net.Uri
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.renranex.roar.R
import com.renranex.roar.constant.UpdateUserInfoType
import com.renranex.roar.utils.TimeUtils
import com.renranex.roar.widget.RoundImageView
import unnamed.TimeSignature
import java.io.File

class ModifyUserInfoAvatarObserver<T>(private val modifyUserActivity: ModifyUserInfoActivity) :
	Observer<Boolean>
{
	override fun onChanged(isSuccess: Boolean?)
	{
		if (isSuccess == true)
		{
			// A signature taken from the current time makes Glide skip its cache, so a new file at
			// the same path is reloaded.
			Glide.with(modifyUserActivity).setDefaultRequestOptions(
				RequestOptions.circleCropTransform().signature(
					TimeSignature(
						TimeUtils.GetNowTime()))).load(
				Uri.fromFile(File(modifyUserActivity.mLocalAvatarImagePath)))
				.into(modifyUserActivity.findViewById<RoundImageView>(R.id.mIconAvatar))
			modifyUserActivity.hasAvatar = true
			modifyUserActivity.viewModel.updateUserInfo(UpdateUserInfoType.AVATAR, modifyUserActivity.viewModel.avatarUrl)
		}
	}
}
