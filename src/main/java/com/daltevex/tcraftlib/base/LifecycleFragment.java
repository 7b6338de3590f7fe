package com.daltevex.tcraftlib.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

/**
 * 在Support的基础上，支持生命周期管理
 */
public class LifecycleFragment extends Fragment {
    /**
     * Every lifecycle event below is pushed here, and bindLifecycle is built from this subject.
     */
    private final a.a.i.a_2<com.f.a.a.b_2> lifecycleSubject = a.a.i.a_2.h();

    @Override
    public void A() {
        // Teardown events (PAUSE, STOP, DESTROY_VIEW, DESTROY, DETACH) are emitted before calling
        // super. Setup events are emitted after super returns.
        lifecycleSubject.onNext(com.f.a.a.b_2.PAUSE);
        super.A();
    }

    @Override
    public void B() {
        lifecycleSubject.onNext(com.f.a.a.b_2.DESTROY);
        super.B();
    }

    @Override
    public void a(Activity activity) {
        super.a(activity);
        lifecycleSubject.onNext(com.f.a.a.b_2.ATTACH);
    }

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        lifecycleSubject.onNext(com.f.a.a.b_2.CREATE);
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        super.a(view, savedInstanceState);
        lifecycleSubject.onNext(com.f.a.a.b_2.CREATE_VIEW);
    }

    public final <T> com.f.a.b_2<T> bindLifecycle() {
        return com.f.a.a.c_2.b(lifecycleSubject);
    }

    @Override
    public void c() {
        lifecycleSubject.onNext(com.f.a.a.b_2.DETACH);
        super.c();
    }

    @Override
    public void d() {
        super.d();
        lifecycleSubject.onNext(com.f.a.a.b_2.START);
    }

    @Override
    public void e() {
        lifecycleSubject.onNext(com.f.a.a.b_2.STOP);
        super.e();
    }

    @Override
    public void f() {
        lifecycleSubject.onNext(com.f.a.a.b_2.DESTROY_VIEW);
        super.f();
    }

    @Override
    public void z() {
        super.z();
        lifecycleSubject.onNext(com.f.a.a.b_2.RESUME);
    }
}
