/*
 * Keeps login, device-id, guide, token and push-payload values in three SharedPreferences stores:
 * a private file named "user", a private file named "UUID", and the app's default preferences.
 * Every writer commits synchronously before returning, and every reader supplies a default (empty
 * string, false, 0 or -1) for a missing key. Saving a user also updates the in-memory global user
 * and registers the username as a JPush alias and tag. Those registrations go through a
 * main-looper Handler, and the result callbacks re-post them a minute later when JPush reports
 * code 6002 and the device is connected.
 */
package com.dorranor.basket.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.dorranor.basket.model.user.User;

import java.util.LinkedHashSet;
import java.util.Set;

public class SharedPreferencesUtils {
	
    private static final String TAG = SharedPreferencesUtils.class.getSimpleName();

	/**
	 * Writes the four account fields and sets loggedin to true in one commit, then publishes the
	 * same User object globally and queues JPush registration; if the username is empty, the alias
	 * and tag steps return without posting anything.
	 */
	public static void saveUserInfor(Context context, User user) {
		SharedPreferences sharedPreferences = context.getSharedPreferences("user", Context.MODE_PRIVATE); // 私有数据
		Editor editor = sharedPreferences.edit();// 获取编辑器
		editor.putString("type", user.getType());
		editor.putString("ID", user.get_ID());
		editor.putString("pwd", user.getPwd());
		editor.putString("username", user.getUsername());
		editor.putBoolean("loggedin", true);
		Log.e(TAG, "最新保存的号码为  ："+user.getUsername());
		editor.commit();//提交修改  
		GlobalParams.getInstance().setUser(user);// 登录后的会员（MainFragment 据此显示账户页）
		setAlias(user.getUsername());
        setTag(user.getUsername());
	}
	
	// 获取保存的用户信息
    public static User getUserInfor(Context context) {
		// Missing fields come back as empty strings, and after loginOut the old account is still
		// returned, because loginOut does not remove type, ID, pwd or username.
		User user = new User();
		SharedPreferences sharedPreferences = context.getSharedPreferences("user", Context.MODE_PRIVATE); // 私有数据
		String type = sharedPreferences.getString("type", "");
		String ID = sharedPreferences.getString("ID", "");
		String username = sharedPreferences.getString("username", "");
		String pwd = sharedPreferences.getString("pwd", "");
		user.setType(type);
		user.set_ID(ID);
		user.setPwd(pwd);
		user.setUsername(username);
		return user;
	}
	/**
	 * The device id lives in its own "UUID" file, apart from the account data, so loginOut leaves
	 * it in place; it reads as an empty string until setUuid has run.
	 */
	public static String getUuid(Context context){
		SharedPreferences sharedPreferences = context.getSharedPreferences("UUID", Context.MODE_PRIVATE); // 私有数据
		String uuid = sharedPreferences.getString("uuid", "");
		return uuid;
	}
	public static void  setUuid(Context context,String str){
		SharedPreferences sharedPreferences = context.getSharedPreferences("UUID", Context.MODE_PRIVATE); // 私有数据
		Editor editor = sharedPreferences.edit();// 获取编辑器
		editor.putString("uuid", str);
		editor.commit();//提交修改  
	}
	/*
	 * 修改保存的用户名
	 */
	public static void setUsername(Context context, String username){
		// Changes only the stored username; loggedin, the global user and the JPush alias and tag
		// are not touched here.
		SharedPreferences sharedPreferences = context.getSharedPreferences("user", Context.MODE_PRIVATE); // 私有数据
		Editor editor = sharedPreferences.edit();// 获取编辑器
		editor.putString("username", username);
		editor.commit();//提交修改
	}
	
	/**
	 * Returns a boxed Boolean from the default preferences, false when setThirdparty has never
	 * been called.
	 */
	public static Boolean getThirdparty(Context mContext){
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(mContext);
		return  sp.getBoolean("isthirdparty", false);
	}
	
	/**
	 * Putting null for a string key removes it, so status and info disappear and loggedin becomes
	 * false, while the account fields written by saveUserInfor stay in the file.
	 */
	public static void loginOut(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("user", Context.MODE_PRIVATE);
		try {
			Editor editor = prefs.edit();//获取编辑器
			editor.putString("status", null);
			editor.putString("info", null);
			editor.putBoolean("url",false);
			editor.putBoolean("loggedin",false);
			editor.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Reflects the flag that saveUserInfor sets and loginOut clears; the catch covers a loggedin
	 * key stored with a non-boolean type, in which case false is returned.
	 */
	public static boolean getLoggedInState(Context context){
		SharedPreferences sharedPreferences = context.getSharedPreferences("user", Context.MODE_PRIVATE); // 私有数据
		boolean loggedIn=false;
		try {
			loggedIn = sharedPreferences.getBoolean("loggedin", false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return loggedIn;
	}
	
	/**
	 * True only when the stored value is exactly 1, the value hideGuideCheck writes; a missing key
	 * reads as 0 and so returns false.
	 */
	public static boolean guideCheck(Context mContext){
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(mContext);
		int guideVer = sp.getInt("guide", 0);
		return guideVer==1;
	}

	public static void setThirdparty(Context mContext,Boolean isthirdparty) {
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(mContext);
		Editor editor = sp.edit();//获取编辑器
		editor.putBoolean("isthirdparty", isthirdparty);
		editor.commit();
	}
	
	/**
	 * 隐藏首次运行说明界面
	 */
	public static void hideGuideCheck(Context mContext) {
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(mContext);
		Editor editor = sp.edit();//获取编辑器
		editor.putInt("guide", 1);
		editor.commit();
	}
	
	
	
	public static void setToken(Context mContext,String token) {
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(mContext);
		Editor editor = sp.edit();//获取编辑器

		editor.putString("token", token);
		editor.commit();
	}
	
	public static String getToken(Context mContext) {
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(mContext);
		return  sp.getString("token", "");
	}
	
	/**
	 * Stored under the key RoUerid in the default preferences, apart from the ID field in the
	 * "user" file; it reads as an empty string when unset.
	 */
	public static void setRoUerid(Context mContext,String userId) {
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(mContext);
		Editor editor = sp.edit();//获取编辑器

		editor.putString("RoUerid", userId);
		editor.commit();
	}
	public static String getRoUerid(Context mContext) {
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(mContext);
		return  sp.getString("RoUerid", "");
	}
	
	/**
	 * Bound to the main looper: the first use of this class may be on a Volley network thread
	 * (getUuid in a request's headers), which has no looper.
	 */
	private static final Handler mHandler = new Handler(android.os.Looper.getMainLooper()) {
        // msg.what selects the operation and msg.obj carries its payload, a String alias for
        // MSG_SET_ALIAS or a Set of tags for MSG_SET_TAGS; each call passes null for the other
        // half.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
            case MSG_SET_ALIAS:
                Log.d(TAG, "Set alias in handler.");
                JPushInterface.setAliasAndTags(VegetableApplication.getInstance(), (String) msg.obj, null, mAliasCallback);
                break;
            case MSG_SET_TAGS:
                Log.d(TAG, "Set tags in handler.");
                JPushInterface.setAliasAndTags(VegetableApplication.getInstance(), null, (Set<String>) msg.obj, mTagsCallback);
                break;
            default:
                Log.i(TAG, "Unhandled msg - " + msg.what);
            }
        }
    };
    
    /**
     * Handles alias results: on 0 it reports success, on 6002 it re-posts the returned alias after
     * 1000 * 60 = 60000 ms if ExampleUtil.isConnected is true, and on any other code it logs the
     * code; every branch ends by toasting the message.
     */
    private static final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs ;
            switch (code) {
            case 0:
                logs = "Set tag and alias success";
                break;
            case 6002:
                logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                Log.i(TAG, logs);
                if (ExampleUtil.isConnected(VegetableApplication.getInstance())) {
                    // The retry goes through the same handler, so it runs on the main looper and,
                    // if it gets 6002 again, schedules another retry the same way.
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                } else {
                    Log.i(TAG, "No network");
                }
                break;
            default:
                logs = "Failed with errorCode = " + code;
                Log.e(TAG, logs);
            }
            ExampleUtil.showToast(logs, VegetableApplication.getInstance());
        }
        
    };
    
    /**
     * Mirrors mAliasCallback but re-posts the returned tag set under MSG_SET_TAGS, so a tag
     * timeout retries only the tags.
     */
    private static final TagAliasCallback mTagsCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs ;
            switch (code) {
            case 0:
                logs = "Set tag and alias success";
                break;
            case 6002:
                logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                Log.i(TAG, logs);
                if (ExampleUtil.isConnected(VegetableApplication.getInstance())) {
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_TAGS, tags), 1000 * 60);
                } else {
                    Log.i(TAG, "No network");
                }
                break;
            default:
                logs = "Failed with errorCode = " + code;
                Log.e(TAG, logs);
            }
            ExampleUtil.showToast(logs, VegetableApplication.getInstance());
        }
        
    };
	
    /**
     * Splits on commas into an ordered set; for example "a,b,a" yields [a, b], since LinkedHashSet
     * drops the repeat and keeps first-seen order. One invalid item cancels the whole call instead
     * of being skipped.
     */
    private static void setTag(String tag){
        // 检查 tag 的有效性
        if (TextUtils.isEmpty(tag)) {
            return ;
        }       
        // ","隔开的多个 转换成 Set 
        String[] sArray = tag.split(",");
        Set<String> tagSet = new LinkedHashSet<String>();
        for (String sTagItme : sArray) {
            if (!ExampleUtil.isValidTagAndAlias(sTagItme)) {
                return ;
            }
            tagSet.add(sTagItme);
        }
        
        //调用JPush API设置Tag
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_TAGS, tagSet));
        
    }
    
    /**
     * Message codes for mHandler; they only have to differ from each other, and the callbacks
     * reuse them when scheduling retries.
     */
    private static final int MSG_SET_ALIAS = 1001;
    private static final int MSG_SET_TAGS = 1002;
    
    /**
     * Posts the alias rather than calling JPush here, so the request runs on the main looper
     * whatever thread saveUserInfor was called from; empty or invalid aliases are dropped without
     * a log.
     */
    private static void setAlias(String alias){
        // 检查 alias 的有效性
        if (TextUtils.isEmpty(alias)) {
            return ;
        }
        
        if (!ExampleUtil.isValidTagAndAlias(alias)) {
            return ;
        }
        
        //调用JPush API设置Alias
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, alias));
    }
    
	
	/**
	 * Push payload fields; each getter below returns -1 when its key has never been written, so
	 * callers can tell absence from a stored value.
	 */
	public static void push_setMsgType(Context mContext,int messageType) {
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(mContext);
		Editor editor = sp.edit();//获取编辑器

		editor.putInt("messageType", messageType);
		editor.commit();
	}
	
	public static int push_getMsgType(Context mContext) {
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(mContext);
		return  sp.getInt("messageType", -1);
	}
	
	public static void push_setCoupon(Context mContext,int coupon) {
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(mContext);
		Editor editor = sp.edit();//获取编辑器

		editor.putInt("coupon", coupon);
		editor.commit();
	}
	
	public static int push_getCoupon(Context mContext) {
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(mContext);
		return  sp.getInt("coupon", -1);
	}
	
	
	/**
	 * Both order fields are written in one commit, so they are updated together; each reads back
	 * as -1 when unset.
	 */
	public static void push_setOrder(Context mContext,int orderId, int orderState) {
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(mContext);
		Editor editor = sp.edit();//获取编辑器

		editor.putInt("orderId", orderId);
		editor.putInt("orderStatus", orderState);
		editor.commit();
	}
	
	public static int push_getOrderId(Context mContext) {
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(mContext);
		return  sp.getInt("orderId", -1);
	}
	
	public static int push_getOrderStatus(Context mContext) {
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(mContext);
		return  sp.getInt("orderStatus", -1);
	}
	
	/**
	 * storeId and productId are likewise written together in one commit.
	 */
	public static void push_setStore(Context mContext,int storeId, int productId) {
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(mContext);
		Editor editor = sp.edit();//获取编辑器

		editor.putInt("storeId", storeId);
		editor.putInt("productId", productId);
		editor.commit();
	}
	
	public static int push_getStoreId(Context mContext) {
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(mContext);
		return  sp.getInt("storeId", -1);
	}
	
	public static int push_getProductId(Context mContext) {
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(mContext);
		return  sp.getInt("productId", -1);
	}
}
