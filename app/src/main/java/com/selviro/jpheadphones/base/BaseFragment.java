/*
 * Base fragment that inflates its layout once and reuses that view whenever the view is recreated.
 * The first onCreateView inflates setLayoutId(), binds ButterKnife fields, then calls init and
 * setStatusBar. Later calls only detach the cached view from its old parent and return it. The
 * attached activity is kept as a BaseActivity for the navigation helpers.
 */
package com.selviro.jpheadphones.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import java.io.Serializable;

public abstract class BaseFragment extends Fragment {
    protected View mView;
    protected BaseActivity mActivity;
    private myInterface myInterface;
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a BaseActivity; showActivity relies on this field.
        mActivity = (BaseActivity) activity;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState) {
        if(mView != null){
            // A view can have only one parent, so the cached view leaves its previous container
            // before it is returned again.
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
        }else{
            mView = inflater.inflate(setLayoutId(), container, false);
            ButterKnife.bind(this, mView);
            // init runs after binding, so @BindView fields are usable there, and it runs only once
            // per fragment instance.
            init();
            setStatusBar();
        }
        return mView;
    }

    // 初始化控件

    protected abstract void init();


    //布局id
    protected abstract int setLayoutId();

    public void showActivity(Class<?> cls) {
        mActivity.showActivity(cls);
    }

    public void showActivity(Class<?> cls, Serializable serializable) {
        mActivity.showActivity(cls, serializable);
    }

    public void showActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(new Intent(mActivity, cls), requestCode);
    }

    public void showActivitySetResult(Class<?> cls, int requestCode, Serializable serializable) {
        Intent intent = new Intent(mActivity, cls);
        if (serializable != null) {
            // The extra goes under the key "value"; a null serializable starts the activity with
            // no extra.
            intent.putExtra("value", serializable);
        }
        startActivityForResult(intent, requestCode);
    }

    protected void setStatusBar() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    public interface myInterface {
        void showFramentin();
    }
    public void getMyInterface() {
        // setMyInterface must have been called first.
        myInterface.showFramentin();
    }
    public void setMyInterface(myInterface myinterface) {
        this.myInterface = myinterface;
    }
}
