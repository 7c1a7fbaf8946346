/*
 * Confirms a registration by showing the phone number. Its button removes this fragment and
 * switches every MainFragment in the same manager to slot 4. The view is built once and detached
 * from any old parent before being returned.
 */
package com.dorranor.basket.ui.fragment.login;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorranor.basket.act.R;
import com.dorranor.basket.interfaces.enums.TitleType;
import com.dorranor.basket.ui.base.BaseTitleFragment;
import com.dorranor.basket.ui.fragment.main.MainFragment;

/**
 * 注册成功（参数 "phonenumber"）；"完成"回到主界面的"我的"标签
 */
public class RegisterSuccessFragment extends BaseTitleFragment {

    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = super.onCreateView(inflater, container, savedInstanceState);
            View view = inflater.inflate(R.layout.fragment_register_suc, null);
            setTitleContent(TitleType.TEXTVIEW)
                    .setTitleText("注册成功")
                    .hideImgLeft()
                    .hideImgRight()
                    .setContentLayout(view);
            // Null arguments give an empty string, but a bundle without the key gives null, which
            // the concatenation below renders as "null".
            String phonenumber = getArguments() == null ? "" : getArguments().getString("phonenumber");
            ((TextView) view.findViewById(R.id.register_suc_text)).setText(phonenumber + " 注册成功");
            view.findViewById(R.id.register_suc_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FragmentManager manager = getFragmentManager();
                    // The removal is committed asynchronously, so the loop below runs while this
                    // fragment is still registered.
                    manager.beginTransaction().remove(RegisterSuccessFragment.this).commit();
                    // Every MainFragment found is switched, not only the first one.
                    for (Fragment fragment : manager.getFragments()) {
                        if (fragment instanceof MainFragment) {
                            ((MainFragment) fragment).replaceFragment(4);
                        }
                    }
                }
            });
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }
}
