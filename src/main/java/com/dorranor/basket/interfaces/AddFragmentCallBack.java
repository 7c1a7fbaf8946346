package com.dorranor.basket.interfaces;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.dorranor.basket.ui.base.BaseFragment;

import java.io.Serializable;

/**
 * 定义关于Fragment控制接口
 * 用于接口回调
 *
 */
public interface AddFragmentCallBack extends Serializable {

    /**
     * Only replaceFragment and replaceFragmentForResult take an animation type; addFragment has
     * none. Because the interface extends Serializable, every implementing class is Serializable
     * too. Enum constants serialize by name, so renaming one breaks values that were already
     * serialized.
     */
    public static enum AnimType {
        PUSH,
        SLIDE
    }

    /**
     * 获取Fragment管理器
     *
     * @return
     */
    public FragmentManager getFragmentManger();

    /**
     * 切换activity
     *
     * @param intent
     */
    public void turnActivity(Intent intent);

    /**
     * 直接添加Fragment到FragmentActivity中
     *
     * @param cleanAddToBackStack 是否加入返回栈,true 是
     * @param args                参数
     * @param fragment            Fragment
     */
    public <T> void addFragment(Boolean cleanAddToBackStack, Bundle args, Class<? extends Fragment> fragment);

    /**
     * 安装动画替换Fragment
     *
     * @param cleanAddToBackStack 是否加入返回栈,true 是
     * @param animType            动画类型
     * @param args                参数
     * @param fragment            Fragment
     */
    public <T> void replaceFragment(Boolean cleanAddToBackStack, AnimType animType, Bundle args, Class<? extends Fragment> fragment);

    /**
     * 需要获取Fragment的返回值
     *
     * @param animType
     * @param args
     * @param requestCode
     * @param fragment
     * @param <T>
     */
    public <T> void replaceFragmentForResult(AnimType animType, Bundle args, String requestCode, Class<? extends Fragment> fragment);

    /**
     * 关闭 Fragment
     */
    public void popFragment();

    /**
     * 关闭Fragment，处理Fragment的返回值
     *
     * @param requestCode
     * @param args
     */
    public void popFragmentWithResult(String requestCode, Bundle args);

    /**
     * 设置当前Fragment
     *
     * @param fragment 当前Fragment
     */
    public void setSelectedFragment(BaseFragment fragment);
}
