/*
 * Activity that lets the user attach one photo to a share and then returns it to the caller as the
 * result. Tapping the photo area opens SelectMioDialog, whose onCamera and onFile callbacks start
 * a camera capture into a file or a gallery pick. A camera photo goes through CropImageActivity,
 * and a gallery Uri is turned into a file path by getPath. Each chosen file is uploaded by
 * UploadFileTask, which reports back through mHandler; imagePath then holds the uploaded address,
 * and an empty value means no photo. shareorder hands back position, image and product with
 * RESULT_OK and finishes.
 */
package com.dorranor.basket.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.MediaStore.Images.Media;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.Toast;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.dorranor.basket.act.R;
import com.dorranor.basket.common.Common;
import com.dorranor.basket.http.VolleyUtil;
import com.dorranor.basket.ui.CropImageActivity;
import com.dorranor.basket.utils.BitmapCache;
import com.dorranor.basket.utils.SelectMioDialog;
import com.dorranor.basket.utils.uploadimage.UploadFileTask;

import java.io.File;

public class MyShareActivity extends Activity implements SelectMioDialog.IConnect {
    private static final String TAG = "MyShareActivity";

    private EditText commentEdit;
    private NetworkImageView headImage;
    private ImageView deletePhoto;
    private int REQUEST_CODE_PICK_IMAGE = 257;
    private int REQUEST_CODE_CAPTURE_CAMEIA = 0x102;
    /**
     * Request code for CropImageActivity; onActivityResult tells the three results apart by these
     * codes.
     */
    private static final int CAMERA_CROP_DATA = 3022;// 裁剪请求码

    /**
     * Set only by mHandler after a successful upload and cleared by the delete button; the empty
     * string gates both the picker dialog and sharing.
     */
    private String imagePath = "";

    private int productid = 1;

    private SelectMioDialog mMioDialog;
    /**
     * Target file of the latest camera capture; stays null until doTakePhoto runs.
     */
    private File mCurrentPhotoFile;
    private String mFileName;// 拍照图片的路径

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.fragment_myshare);

        findViewById(R.id.kefu_back).setOnClickListener(clickListener);
        findViewById(R.id.upload_comment_btn).setOnClickListener(clickListener);
        findViewById(R.id.add_share_icon).setOnClickListener(clickListener);

        commentEdit = (EditText) findViewById(R.id.add_share_comment);
        headImage = (NetworkImageView) findViewById(R.id.add_share_icon);
        deletePhoto = (ImageView) findViewById(R.id.delete_photo);

        // Each extra defaults to the field's current value, so a missing productid keeps 1 and a
        // missing position keeps 0.
        productid = getIntent().getIntExtra("productid", productid);
        position = getIntent().getIntExtra("position", position);

        deletePhoto.setOnClickListener(clickListener);

    }

    View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.add_share_icon:
                    // The picker opens only while no photo is attached; to replace a photo, the
                    // user must delete it first.
                    if (TextUtils.isEmpty(imagePath)) {
                        mMioDialog = new SelectMioDialog(MyShareActivity.this, MyShareActivity.this);
                        mMioDialog.show(findViewById(R.id.myAccount));
                    }

                    break;
                case R.id.kefu_back:
                    finish();
                    break;
                case R.id.upload_comment_btn:
                    String comment = commentEdit.getText().toString();
                    // Sharing is refused until an upload has set imagePath.
                    if (TextUtils.isEmpty(imagePath)) {
                        Toast.makeText(MyShareActivity.this, "请上传一张照片", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    shareorder(productid, imagePath);

                    break;
                case R.id.delete_photo:
                    // Resetting to the empty string lets the next tap on the photo area open the
                    // picker again.
                    imagePath = "";
                    headImage.setImageDrawable(getResources().getDrawable(R.drawable.add_photo));
                    deletePhoto.setVisibility(View.GONE);
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * 在后台上传图片
     */
    private void uploadImage(String path) {
        // The task gets mHandler, so its result arrives on the main thread through handleMessage.
        UploadFileTask uploadFileTask = new UploadFileTask(MyShareActivity.this, mHandler);
        uploadFileTask.execute(new String[]{path});
    }

    Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            // what 100 carries the uploaded image address and what 101 an error message to show;
            // any other value is ignored.
            if (msg.what == 100) {
                imagePath = msg.obj.toString();

                // The image loads through Volley's request queue with the shared BitmapCache.
                headImage.setImageUrl(imagePath, new ImageLoader(VolleyUtil.getInstance(getApplicationContext()).getmQueue(), BitmapCache.getInstance()));
                deletePhoto.setVisibility(View.VISIBLE);
            } else if (msg.what == 101) {
                Toast.makeText(getApplicationContext(), msg.obj.toString(), Toast.LENGTH_LONG).show();
            }
        }
    };

    /**
     * Copied from the launching intent and returned unchanged in the result.
     */
    private int position = 0;

    /**
     * 将选中的商品和图片作为结果返回
     */
    private void shareorder(int Product, String Image) {
        // The result carries position, image and product; the caller reads them in its own
        // onActivityResult.
        Intent data = new Intent();
        data.putExtra("position", position);
        data.putExtra("image", Image);
        data.putExtra("product", Product);
        setResult(RESULT_OK, data);
        finish();
    }

    class ratingBarListenner implements RatingBar.OnRatingBarChangeListener {

        @Override
        public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
            // Only logs the new rating.
            System.out.println("星级评分ratingBar" + rating);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.e(TAG, "requestCode------------>" + requestCode);
        // EXTRA_OUTPUT was set in doTakePhoto, so the camera writes to mCurrentPhotoFile and its
        // path, not the returned data, is passed on to cropping. A cancelled capture, or a file
        // lost with a recreated process, crops nothing.
        if (requestCode == REQUEST_CODE_CAPTURE_CAMEIA && resultCode == RESULT_OK && mCurrentPhotoFile != null) {
            String filePath = mCurrentPhotoFile.getPath();
            Intent intent = new Intent(getApplicationContext(), CropImageActivity.class);
            intent.putExtra("PATH", filePath);
            startActivityForResult(intent, CAMERA_CROP_DATA);
        }
        // Unlike the camera branch, resultCode is not checked here; a pick that returns no data is
        // skipped.
        if (requestCode == REQUEST_CODE_PICK_IMAGE && data != null) {
            Uri uri = data.getData();
            String currentFilePath = getPath(uri);
            uploadImage(currentFilePath);
        }
        // The crop screen returns the cropped file's path under "PATH"; an empty path uploads
        // nothing.
        if (requestCode == CAMERA_CROP_DATA && data != null) {
            String path = data.getStringExtra("PATH");
            Log.d(TAG, "裁剪后得到的图片的路径是 = " + path);
            if (path.length() > 0)
                uploadImage(path);
        }
        super.onActivityResult(requestCode, resultCode, data);

    }

    protected void getImageFromCamera() {
        String state = Environment.getExternalStorageState();
        // Capture goes ahead only when external storage reports MEDIA_MOUNTED; otherwise a toast
        // is shown.
        if (state.equals(Environment.MEDIA_MOUNTED)) {

            doTakePhoto();

        } else {
            Toast.makeText(getApplicationContext(), "请确认已经插入SD卡", Toast.LENGTH_LONG).show();
        }
    }

    protected void doTakePhoto() {
        try {

            // The current time in milliseconds gives each capture its own file name under
            // Common.CHE_PATH.
            mFileName = Common.CHE_PATH + File.separator + System.currentTimeMillis() + ".jpg";

            mCurrentPhotoFile = new File(mFileName);

            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE, null);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mCurrentPhotoFile));
            startActivityForResult(intent, REQUEST_CODE_CAPTURE_CAMEIA);

        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "未找到系统相机程序", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onCamera() {
        getImageFromCamera();
        // The dialog closes after the request has started.
        mMioDialog.dismiss();
    }

    protected void getImageFromAlbum() {
        Intent i = new Intent(Intent.ACTION_PICK);
        i.setType("image/*");
        startActivityForResult(i, REQUEST_CODE_PICK_IMAGE);
    }

    @Override
    public void onFile() {
        getImageFromAlbum();
        mMioDialog.dismiss();
    }

    @Override
    public void onStop() {
        // Dismissing here keeps the popup from staying open after the activity stops being
        // visible.
        if (mMioDialog != null) {
            mMioDialog.dismiss();
        }
        super.onStop();
    }

    /**
     * 获取绝对路径的操作
     */
    public String getPath(Uri uri) {
        String[] projection = {Media.DATA};
        String path = null;

        String authority = uri.getAuthority();
        if (!TextUtils.isEmpty(authority)) {
            Cursor cursor = managedQuery(uri, projection, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(Media.DATA);
            cursor.moveToFirst();
            path = cursor.getString(column_index);
            Log.e(TAG, "path---------------->" + path);
        }
        return path;
    }

}
