package com.renranex.roar.ui.form;

import android.app.Application;

import androidx.databinding.ObservableBoolean;

import com.renranex.roar.entity.FormEntity;
import com.renranex.roar.ui.base.viewmodel.ToolbarViewModel;

import java.util.Locale;

import unnamed.OptionItem;
import unnamed.SingleLiveEvent;
import unnamed.ValueCallback;
import unnamed.VoidCallback;

/**
 * The sample form: name, sex, birthday and marriage, edited through bindings; submitting posts
 * the form as JSON.
 */
public class FormViewModel extends ToolbarViewModel {
    FormEntity formEntity = new FormEntity();
    /** Posts the submitted form as JSON. */
    public final SingleLiveEvent<String> submitJsonEvent = new SingleLiveEvent<>();
    public final UIChangeObservable uiChange = new UIChangeObservable();

    public final ValueCallback<OptionItem> onSexSelected = new SexSelectAction(this);
    public final ValueCallback<Boolean> onMarryChecked = new MarrySelectAction(this);
    public final VoidCallback onBirClick = new FormToggleAction(this);
    public final VoidCallback onSubmitClick = new FormSubmitAction(this);

    /** Flips when the birthday picker should be shown. */
    public static class UIChangeObservable {
        public final ObservableBoolean datePickerSwitch = new ObservableBoolean(false);
    }

    public FormViewModel(Application application) {
        super(application);
    }

    public void setFormEntity(FormEntity entity) {
        if (entity != null) {
            formEntity = entity;
        }
    }

    public FormEntity getFormEntity() {
        return formEntity;
    }

    public void initToolbar() {
        setTitleText(formEntity.getId() == null ? "表单提交" : "表单编辑");
    }

    /** Stores the picked birthday as yyyy-MM-dd; {@code month} counts from 0. */
    public void setBir(int year, int month, int dayOfMonth) {
        formEntity.setBir(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, dayOfMonth));
    }
}
