package com.jalrotia.uollq.splash.vm;

import kotlin.jvm.functions.Function1;

public final class StringCallback implements Function1 {
    public final MainViewModel viewModel;
    public final int kind;

    public StringCallback(MainViewModel mainViewModel, int kind) {
        this.kind = kind;
        this.viewModel = mainViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Object result;
        switch (this.kind) {
            case 0:
                result = MainViewModel.handleStringResult(this.viewModel, (String) obj);
                return result;
            case 1:
                result = MainViewModel.handleStringUpdate(this.viewModel, (String) obj);
                return result;
            case 2:
                result = MainViewModel.handleStringEvent(this.viewModel, (String) obj);
                return result;
            default:
                result = MainViewModel.handleStringValue(this.viewModel, (String) obj);
                return result;
        }
    }
}
