/*
 * Hosts six bottom tabs as child fragments. It switches between them by hiding the current tab and
 * showing the target, creating the target the first time, so each tab keeps its state once
 * created. mFragmentList, lastFragmentPosition and the child manager's tags together record which
 * tabs exist and which one is visible. onCreate rebuilds that record from any restored children,
 * reads the starting tab from the to argument and shows it; onCreateView then checks the matching
 * radio button, whose listener maps button ids to slots. The state button shows the login slot
 * instead when there is no user or no stored uuid.
 */
package com.dorranor.basket.ui.fragment.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.umeng.socialize.utils.Log;
import com.dorranor.basket.act.R;
import com.dorranor.basket.model.user.User;
import com.dorranor.basket.ui.base.BaseFragment;
import com.dorranor.basket.ui.base.BaseLifeCycleFragment;
import com.dorranor.basket.ui.fragment.browser.ProductBrowerFrgment;
import com.dorranor.basket.ui.fragment.login.LoginFragment;
import com.dorranor.basket.utils.DoubleClicker;
import com.dorranor.basket.utils.GlobalParams;
import com.dorranor.basket.utils.SharedPreferencesUtils;
import com.dorranor.basket.utils.VegetableApplication;
import com.dorranor.basket.view.widget.FlowRadioGroup;

public class MainFragment extends BaseFragment {
    private static final String TAG = "MainFragment";
    private View view;
    /**
     * 阴影
     */
    private FrameLayout mFameLayout;

    /**
     * The child fragment manager, so the tabs are saved and restored together with this fragment.
     */
    private FragmentManager fManager;
    /**
     * Slots 0 to 5 match createFragment and the radio handler, and each tab is added under its slot
     * number as its tag. A slot stays null until its tab is first shown.
     */
    private BaseLifeCycleFragment[] mFragmentList = new BaseLifeCycleFragment[6];

    /**
     * 导航
     */
    private FlowRadioGroup mRadioGroup;

    /**
     * Reset on every tab change by the radio listener.
     */
    private DoubleClicker doubleClicker;


    /**
     * 前一个Fragment Index
     */
    private int lastFragmentPosition = 2;

    /**
     * 将从(2) Fragment Index
     */
    private int to = 2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        fManager = getChildFragmentManager();
        // A restored child manager already holds the tabs, under their slot numbers as tags.
        for (int i = 0; i < mFragmentList.length; i++) {
            mFragmentList[i] = (BaseLifeCycleFragment) fManager.findFragmentByTag("" + i);
            // A restored child that was left visible becomes the from slot, so replaceFragment
            // hides it. With no restored children, the default of 2 stays.
            if (mFragmentList[i] != null && !mFragmentList[i].isHidden()) lastFragmentPosition = i;
        }
        if (bundle != null) {
            // getInt returns 0 when to is missing, so arguments without a to key open slot 0,
            // while no arguments at all keep slot 2.
            to = bundle.getInt("to");
        }
        // Shows the starting tab here in onCreate, before the radio group exists.
        replaceFragment(to);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_maintab, container, false);
            mFameLayout = (FrameLayout) view.findViewById(R.id.main_tab_bg);
            doubleClicker = new DoubleClicker();
            mRadioGroup = (FlowRadioGroup) view.findViewById(R.id.main_tab_radiogroup);
            // The listener is set before the button is checked. If checking changes the state,
            // replaceFragment(to) runs again, which hides and reshows the same slot and calls its
            // onShow.
            mRadioGroup.setOnCheckedChangeListener(radioCheckedChangeListener);
            // 选择导航; a returned view keeps the tab the user chose
            mRadioGroup.getRadioButton(to).setChecked(true);
        }
        // Detaches the cached view from any earlier parent so it can be attached again.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Hides from and shows to in one transaction, and -1 skips either side. Example: going from 2
     * to 3 with slot 3 empty hides the home tab, calls its onHide, creates CartFragment, adds it
     * with tag "3" and shows it without calling onShow; a later visit to slot 3 calls onShow
     * instead.
     */
    public void replaceFragment(int to) {
        Log.e(TAG, "replaceFragment-------->" + to);
        int from = lastFragmentPosition;
        FragmentTransaction transaction = fManager.beginTransaction();

        // 隐藏 当前的Fragment
        if (from != -1) {
            BaseLifeCycleFragment cycleFragment = mFragmentList[from];
            if (cycleFragment != null) {
                transaction.hide(cycleFragment);
                cycleFragment.onHide();
            }
        }

        if (to != -1) {
            lastFragmentPosition = to;
            boolean isCreate = false;
            // 显示 fragment
            BaseLifeCycleFragment cycleFragment = mFragmentList[to];
            if (cycleFragment == null) {
                isCreate = true;
                cycleFragment = createFragment(to);
                mFragmentList[to] = cycleFragment;
                transaction.add(R.id.main_tab_content, cycleFragment, "" + to);
            }

            // When from equals to, the same fragment is hidden and then shown within this
            // transaction, so it stays visible.
            transaction.show(cycleFragment);
            // 未被销毁, 走一个OnShow()
            if (!isCreate) {
                cycleFragment.onShow();
            }
        }
        // commit schedules the transaction, which runs later on the main thread.
        transaction.commit();
    }

    /**
     * 创建fragment
     *
     * @param index
     */
    private BaseLifeCycleFragment createFragment(int index) {
        // The index is the slot number; any index outside 0 to 5 gets a HomeFragment.
        BaseLifeCycleFragment fragment;
        switch (index) {
            case 0:// 品牌区
                fragment = new ProductBrowerFrgment();
                break;
            case 1:// 优惠区
                fragment = new SaleFragment();
                break;
            case 2:// 首页
                fragment = new HomeFragment();
                break;
            case 3:// 购物车
                fragment = new CartFragment();
                break;
            case 4:// 状态
                fragment = new StateFragment();
                break;
            case 5:// 登陆
                fragment = new LoginFragment();
                break;
            default:
                fragment = new HomeFragment();
                break;
        }
        return fragment;
    }

    /**
     * 导航
     */
    private FlowRadioGroup.OnCheckedChangeListener radioCheckedChangeListener = new FlowRadioGroup.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(FlowRadioGroup group, int checkedId) {
            // The slot numbers here must match createFragment and the tags used in mFragmentList.
            switch (checkedId) {
                case R.id.main_tab_rdoBtn_share:// 品牌区
                    replaceFragment(0);
                    break;
                case R.id.main_tab_rdoBtn_sale:// 优惠区
                    replaceFragment(1);
                    break;
                case R.id.main_tab_rdoBtn_home:// 首页
                    replaceFragment(2);
                    break;
                case R.id.main_tab_rdoBtn_cart:// 购物车
                    replaceFragment(3);
                    break;
                case R.id.main_tab_rdoBtn_state:// 状态
                    // Slot 4 needs both a user in GlobalParams and a non-empty stored uuid.
                    // Otherwise the login tab at slot 5 is shown, while the state button stays
                    // checked.
                    User user = GlobalParams.getInstance().getUser();
                    if (user != null && !TextUtils.isEmpty(SharedPreferencesUtils.getUuid(VegetableApplication.getInstance())))
                        replaceFragment(4);
                    else
                        replaceFragment(5);
                    break;
            }
            // 重置连击判断
            doubleClicker.reset();
        }
    };

    /**
     * Takes a View visibility constant for the shadow layer. Call it only after onCreateView has
     * set mFameLayout.
     */
    public void setBg(int visiable) {
        mFameLayout.setVisibility(visiable);
    }

    /**
     * Returns the array itself, so callers see tabs created later and null for slots not yet
     * shown.
     */
    public BaseLifeCycleFragment[] getFragment() {
        return mFragmentList;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go only to the cart tab at slot 3, and only once that tab has been created.
        Fragment fragment = mFragmentList[3];
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
