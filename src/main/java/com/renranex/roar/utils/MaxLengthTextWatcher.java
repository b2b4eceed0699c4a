/*
 * Cuts an EditText back when its text grows past maxLength and shows a toast. Only onTextChanged
 * does any work.
 */
package com.renranex.roar.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

final class MaxLengthTextWatcher implements TextWatcher {
	final int maxLength;
	final String toastMessage;
	final EditText editText;

	MaxLengthTextWatcher(int maxLength, String toastMessage, EditText editText) {
		this.maxLength = maxLength;
		this.toastMessage = toastMessage;
		this.editText = editText;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (s.length() > maxLength) {
			// selected is the number of characters to cut from the end. For example, with
			// maxLength 5, inserting 3 characters at start 4 into 4 gives length 7; since start >
			// 0, selected is 3 and the text is cut to 4. If selected reaches the whole length, it
			// falls back to the overflow instead.
			int selected = 0;
			if (start == 0 && count > before) {
				selected = count - before;
			}
			if (start > 0) {
				selected = count;
			}
			if (selected >= s.length()) {
				selected = s.length() - maxLength;
			}
			if (selected > 0) {
				if (s.length() > selected) {
					ToastUtils.showToast(toastMessage);

					CharSequence truncated = s.subSequence(0, s.length() - selected);
					// setText moves the cursor, so it is placed again at the end of the trimmed
					// text.
					editText.setText(truncated);
					int truncatedLength = truncated.length();
					editText.setSelection(truncatedLength);
				}
			}
		}
	}

	@Override
	public void afterTextChanged(Editable s) {

	}
}
