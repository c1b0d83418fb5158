package com.jalrotia.uollq.splash.vm;

import com.jalrotia.uollq.splash.model.HotSearchResponse;

import kotlin.jvm.functions.Function1;

import NavigationModel.Platform;

public final class HotSearchCallback implements Function1 {
    public final Platform navItem;
    public final MainViewModel viewModel;
    public final int kind;

    public HotSearchCallback(MainViewModel mainViewModel, Platform navItem, int kind) {
        this.kind = kind;
        this.viewModel = mainViewModel;
        this.navItem = navItem;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Object result;
        switch (this.kind) {
            case 0:
                result = MainViewModel.onHotSearchResult(this.viewModel, this.navItem, (HotSearchResponse) obj);
                return result;
            default:
                result = MainViewModel.onHotSearchMessage(this.viewModel, this.navItem, (String) obj);
                return result;
        }
    }
}
