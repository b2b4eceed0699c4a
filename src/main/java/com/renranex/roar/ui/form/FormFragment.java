/*
 * Hosts the form screen. It takes an optional form entity from its arguments and hands it to the
 * view model along with toolbar setup. It then reacts to two view model signals: one opens a
 * birthday picker, the other shows the submitted JSON in a dialog.
 */
package com.renranex.roar.ui.form;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.renranex.mvvmlibrary.base.BaseFragment;
import com.renranex.roar.entity.FormEntity;
import com.draridex.hwpeiyuyin.R;

import unnamed.FragmentFormBinding;

public class FormFragment extends BaseFragment<FragmentFormBinding, FormViewModel> {
    /**
     * Default entity used when the fragment has no arguments. initParam may replace it.
     */
    private FormEntity entity = new FormEntity();

    @Override // com.renranex.mvvmlibrary.base.BaseFragment
    public void initData() {
        ((AppCompatActivity) getActivity()).setSupportActionBar(((FragmentFormBinding) this.binding).toolbarLayout.toolbar);
        ((FormViewModel) this.viewModel).setFormEntity(this.entity);
        ((FormViewModel) this.viewModel).initToolbar();
    }

    @Override // com.renranex.mvvmlibrary.base.BaseFragment
    public int initContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return R.layout.fragment_form;
    }

    @Override // com.renranex.mvvmlibrary.base.BaseFragment
    public int initVariableId() {
        return 3;
    }

    @Override // com.renranex.mvvmlibrary.base.BaseFragment
    public void initParam() {
        // A bundle-supplied entity reaches the view model only if this runs before initData. A
        // bundle without the "entity" key replaces the default with null.
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.entity = (FormEntity) arguments.getParcelable("entity");
        }
    }

    /**
     * Changes to datePickerSwitch open the picker. Values posted on submitJsonEvent are observed
     * for as long as this fragment's lifecycle is active.
     */
    @Override // com.renranex.mvvmlibrary.base.BaseFragment
    public void initViewObservable() {
        ((FormViewModel) this.viewModel).uiChange.datePickerSwitch.addOnPropertyChangedCallback(new BirthdayPickerCallback(this));
        ((FormViewModel) this.viewModel).submitJsonEvent.observe(this, new FormResultObserver(this));
    }
}
