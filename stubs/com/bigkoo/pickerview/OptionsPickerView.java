// Stand-in for Android-PickerView 3.x's option picker (com.bigkoo.pickerview.OptionsPickerView): a plain list dialog.
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the options as plain list dialogs, one column after another: linked columns (setPicker)
 * list the entries under the chosen parent, independent ones (setNPicker) list their own entries.
 * The chosen indexes go to the listener; a column that is absent or empty reports 0.
 */
public class OptionsPickerView {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private String title;
        private String cancelText = "Cancel";
        private String submitText = "OK";
        /**
         * dividerColor, submitColor and cancelColor are stored but never read in this stub, and
         * neither is submitText, because tapping a row picks it with no OK button; the library's
         * wheel picker applies all four.
         */
        private int dividerColor;
        private int textColorCenter;
        private int submitColor;
        private int cancelColor;
        private int contentTextSize = 18;
        private float lineSpacingMultiplier = 1.6f;
        private Typeface typeface;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setTitleText(String title) {
            this.title = title;
            return this;
        }

        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Builder setSubmitText(String submitText) {
            this.submitText = submitText;
            return this;
        }

        public Builder setSubmitColor(int submitColor) {
            this.submitColor = submitColor;
            return this;
        }

        public Builder setCancelColor(int cancelColor) {
            this.cancelColor = cancelColor;
            return this;
        }

        public Builder setDividerColor(int dividerColor) {
            this.dividerColor = dividerColor;
            return this;
        }

        public Builder setTextColorCenter(int textColorCenter) {
            this.textColorCenter = textColorCenter;
            return this;
        }

        public Builder setContentTextSize(int contentTextSize) {
            this.contentTextSize = contentTextSize;
            return this;
        }

        public Builder setLineSpacingMultiplier(float lineSpacingMultiplier) {
            this.lineSpacingMultiplier = lineSpacingMultiplier;
            return this;
        }

        public Builder setTypeface(Typeface typeface) {
            this.typeface = typeface;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }

    private final Builder builder;
    private List<?> options1;
    private List<? extends List<?>> options2;
    private List<? extends List<? extends List<?>>> options3;
    private List<?> nOptions2;
    private List<?> nOptions3;
    private boolean linked;
    private AlertDialog dialog;

    protected OptionsPickerView(Builder builder) {
        this.builder = builder;
    }

    public void setPicker(List<?> options1) {
        setPicker(options1, null, null);
    }

    public void setPicker(List<?> options1, List<? extends List<?>> options2, List<? extends List<? extends List<?>>> options3) {
        this.linked = true;
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
    }

    public void setNPicker(List<?> options1, List<?> options2, List<?> options3) {
        this.linked = false;
        this.options1 = options1;
        this.nOptions2 = options2;
        this.nOptions3 = options3;
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void show() {
        pick(0, options1, new int[3]);
    }

    private void pick(final int column, final List<?> items, final int[] chosen) {
        if (items == null || items.isEmpty()) {
            if (column == 0) {
                return;
            }
            finish(chosen);
            return;
        }
        CharSequence[] labels = new CharSequence[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        AlertDialog.Builder b = new AlertDialog.Builder(builder.context);
        // Only the first column's dialog shows the title, while the library shows every column
        // together under it.
        if (builder.title != null && column == 0) {
            b.setTitle(builder.title);
        }
        b.setAdapter(new ArrayAdapter<CharSequence>(builder.context, android.R.layout.simple_list_item_1, labels) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                if (view instanceof TextView) {
                    TextView text = (TextView) view;
                    text.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.contentTextSize);
                    text.setLineSpacing(0f, builder.lineSpacingMultiplier);
                    // Colors every row, where the library colors only the item at the wheel's
                    // center.
                    if (builder.textColorCenter != 0) {
                        text.setTextColor(builder.textColorCenter);
                    }
                    if (builder.typeface != null) {
                        text.setTypeface(builder.typeface);
                    }
                }
                return view;
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                chosen[column] = which;
                List<?> next = nextColumn(column + 1, chosen);
                if (column < 2 && next != null && !next.isEmpty()) {
                    pick(column + 1, next, chosen);
                } else {
                    finish(chosen);
                }
            }
        });
        b.setNegativeButton(builder.cancelText, null);
        dialog = b.create();
        dialog.show();
    }

    private List<?> nextColumn(int column, int[] chosen) {
        if (!linked) {
            return column == 1 ? nOptions2 : column == 2 ? nOptions3 : null;
        }
        if (column == 1 && options2 != null && chosen[0] < options2.size()) {
            return options2.get(chosen[0]);
        }
        if (column == 2 && options3 != null && chosen[0] < options3.size()) {
            List<? extends List<?>> level = options3.get(chosen[0]);
            if (level != null && chosen[1] < level.size()) {
                return level.get(chosen[1]);
            }
        }
        return null;
    }

    private void finish(int[] chosen) {
        if (builder.listener != null) {
            builder.listener.onOptionsSelect(chosen[0], chosen[1], chosen[2], null);
        }
    }
}
