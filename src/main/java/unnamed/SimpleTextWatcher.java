/*
 * Reformats an EditText's text after every change: spaces are stripped, group regroups the
 * characters, and the text is replaced only if the result differs, with the cursor then moved to
 * the end. The formatting flag stops the replace call from reformatting again when it re-enters
 * afterTextChanged. content is refreshed on every call, including the re-entered one.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Watches a phone number field and keeps its text grouped as "138 0013 8000" while typing.
 * {@link #getContent()} is the number without the grouping spaces.
 */
public abstract class SimpleTextWatcher implements TextWatcher {
    protected final EditText editText;
    private String content = "";
    private boolean formatting;

    public SimpleTextWatcher(EditText editText) {
        this.editText = editText;
    }

    public String getContent() {
        return content;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (!formatting) {
            String grouped = group(s.toString().replace(" ", ""));
            if (!grouped.equals(s.toString())) {
                formatting = true;
                s.replace(0, s.length(), grouped);
                formatting = false;
                if (editText != null) {
                    // The cursor goes to the end even when the edit was made in the middle of the
                    // text.
                    editText.setSelection(s.length());
                }
            }
        }
        content = s.toString().replace(" ", "");
    }

    /** 3 digits, then groups of 4. */
    static String group(String digits) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            // A space goes before index 3, 7, 11 and so on, so "1234567" becomes "123 4567" and
            // "12345678" becomes "123 4567 8". The characters are not checked, so letters are
            // grouped the same way.
            if (i == 3 || (i > 3 && (i - 3) % 4 == 0)) {
                builder.append(' ');
            }
            builder.append(digits.charAt(i));
        }
        return builder.toString();
    }
}
