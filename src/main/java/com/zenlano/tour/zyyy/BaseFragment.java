package com.zenlano.tour.zyyy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

/**
 * Inflates the binding, then runs the hooks: event registration, data, views.
 */
public abstract class BaseFragment<T extends ViewDataBinding> extends Fragment {
    public T binding;
    public Context context;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        registerEvents();
        registerEventBus();
        initData();
        initView();
        initViews();
        setupAdapters();
        return binding.getRoot();
    }

    public abstract int getLayoutId();

    public void registerEvents() {
    }

    public void registerEventBus() {
    }

    public void initData() {
    }

    public void initView() {
    }

    public void initViews() {
    }

    public void setupAdapters() {
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
}
