/*
 * Shows the account screen: it wires clicks for the title, exit and settings rows, sets up a round
 * avatar that loads through a Volley ImageLoader with the shared BitmapCache, and shows the user's
 * name. A title tap opens a SelectMioDialog, whose onCamera and onFile callbacks dismiss it. The
 * exit row sets the stored uuid to an empty string through SharedPreferencesUtils.
 */
package com.dorranor.basket.ui.fragment.setting;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.dorranor.basket.act.R;
import com.dorranor.basket.http.VolleyUtil;
import com.dorranor.basket.model.user.User;
import com.dorranor.basket.utils.BitmapCache;
import com.dorranor.basket.utils.SelectMioDialog;
import com.dorranor.basket.utils.SharedPreferencesUtils;
import com.dorranor.basket.view.CircleNetImageView;

import java.io.File;

/**
 * Serves as the click listener for all its wired views and as the dialog's IConnect, so
 * SelectMioDialog calls back into onCamera and onFile.
 */
public class MyAccountActivity extends Activity implements View.OnClickListener,
        SelectMioDialog.IConnect {
    private static final String TAG = "MyAccountFragment";
    private View rootView;

    private LinearLayout addressLayout, passwdLayout, modifyLoginPhone, invitefLayout;
    /**
     * Created on each title tap; onCamera and onFile dismiss it, so they need a dialog to have
     * been shown first.
     */
    private SelectMioDialog mMioDialog;

    // 照片处理
    private static final int CAMERA_CROP_DATA = 0x0bce;
    private static final int CAMERA_WITH_DATA = 0x0bcf;

    private TextView mName;

    private int REQUEST_CODE_PICK_IMAGE = 0x0101;
    private int REQUEST_CODE_CAPTURE_CAMEIA = 0x0102;
    private File mCurrentPhotoFile;

    private CircleNetImageView user_icon;

    private String image_url, name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_myaccount);
        (findViewById(R.id.myAccountTitle)).setOnClickListener(this);
        (findViewById(R.id.exit_user)).setOnClickListener(this);
        (findViewById(R.id.adresss)).setOnClickListener(this);
        mName = (TextView) findViewById(R.id.name);

        addressLayout = (LinearLayout) findViewById(R.id.myaccount_lin_address);
        passwdLayout = (LinearLayout) findViewById(R.id.modifyPasswd);
        modifyLoginPhone = (LinearLayout) findViewById(R.id.modifyLoginPhone);
        invitefLayout = (LinearLayout) findViewById(R.id.myaccount_lin_invitefriend);
        addressLayout.setOnClickListener(this);
        passwdLayout.setOnClickListener(this);
        invitefLayout.setOnClickListener(this);
        modifyLoginPhone.setOnClickListener(this);

        user_icon = (CircleNetImageView) findViewById(R.id.user_icon);
        // Gives the circular avatar a three-unit white border.
        user_icon.setBorderWidth(3);
        user_icon.setBorderColor(Color.WHITE);
        // The default and error images are the same drawable, so a failed load shows the same
        // placeholder as one still loading.
        user_icon.setDefaultImageResId(R.drawable.user);
        user_icon.setErrorImageResId(R.drawable.user);
        // Builds a new ImageLoader over VolleyUtil's request queue, sharing BitmapCache's single
        // instance for decoded bitmaps.
        user_icon.setImageUrl(image_url, new ImageLoader(VolleyUtil.getInstance(this).getmQueue(), BitmapCache.getInstance()));
        mName.setText(name);
    }

    private View.OnClickListener leftButtonListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    @Override
    public void onCamera() {
        mMioDialog.dismiss();
    }

    @Override
    public void onFile() {
        mMioDialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.myAccountTitle:
                // Each tap makes a new dialog and replaces the reference, anchoring it to the
                // myAccount view.
                mMioDialog = new SelectMioDialog(this, this);
                mMioDialog.show(findViewById(R.id.myAccount));
                break;
            case R.id.exit_user:
                // 退出账户，清空本地保存的登录信息
                User user = new User();
                user.set_ID("");
                user.setType("");
                user.setUsername("");
                // The uuid is overwritten with an empty string in shared preferences through the
                // application context.
                SharedPreferencesUtils.setUuid(this.getApplicationContext(), "");
                break;
            default:
                break;
        }
    }
}
