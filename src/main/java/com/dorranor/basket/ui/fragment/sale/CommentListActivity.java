/*
 * Shows the comments for one goods item in a list. onCreate reads the id from the "goodId" intent
 * extra and makes one request through VolleyUtil.loadCommentlist with bounds 0 and 10 and action
 * 0. When status is "1", the "content" array is parsed into Comment objects and set on the list as
 * a new CommentAdapter; otherwise the server's "info" text is shown as a toast. Pull-to-refresh
 * and load-more are off on the XListView, so the list loads only once each time the activity is
 * created.
 */
package com.dorranor.basket.ui.fragment.sale;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.socialize.utils.Log;
import com.dorranor.basket.act.R;
import com.dorranor.basket.http.VolleyUtil;
import com.dorranor.basket.model.comment.Comment;
import com.dorranor.basket.ui.adapter.CommentAdapter;
import com.dorranor.basket.utils.DialogUtil;
import com.dorranor.basket.view.XListView;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CommentListActivity extends Activity implements XListView.IXListViewListener{

	protected static final String TAG = "CommentListActivity";
	private XListView mListView;
	private CommentAdapter commentAdapter;
	/** 商品ID */
	private String commentId;
	protected int page = 0;
	private  int currenPage=1;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature must run before setContentView or Android throws an exception; here
		// it comes before both super.onCreate and setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		if (getIntent() != null) {
			// If the extra is absent, commentId is null and is still passed to the request.
			commentId = getIntent().getStringExtra("goodId");
		}
		setContentView(R.layout.fragment_commens_list);
		// Must follow setContentView, because initXlistView finds the list by id in that layout.
		initXlistView();
		getCommentlist(commentId, 0, 10, 0);
		findViewById(R.id.activity_comment_back).setOnClickListener(backClickListener);
	}

	private void initXlistView() {
		mListView = (XListView)findViewById(R.id.list_item);
		// Both pull features are off, which fits the empty onRefresh and onLoadMore below.
		mListView.setPullRefreshEnable(false);
		mListView.setPullLoadEnable(false);
	}
	
	/**
	 * 获取评论列表
	 * @param GoodID
	 * @param comment_min
	 * @param comment_max
	 * @param Action
	 */
	private void getCommentlist(String GoodID, int comment_min,
			int comment_max, int Action) {
		HashMap<String, String> taskArgs = new HashMap<String, String>();
		VolleyUtil.getInstance(this).loadCommentlist(GoodID, comment_min, comment_max, Action,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						Log.e(TAG, response.toString());
						Gson gson=new Gson();
						try {
							JSONObject obj = new JSONObject(response.toString());
							// The dialog is closed before the status check, so success and failure
							// replies both close it; the error listener closes it too.
							DialogUtil.dismissProgressDialog();
							if (obj.getString("status").equals("1")) {
								List<Comment> allData=gson.fromJson(obj.getString("content"), new TypeToken<List<Comment>>(){}.getType());
								// A new adapter is built from each successful reply and replaces
								// the list's previous adapter.
								commentAdapter=new CommentAdapter(CommentListActivity.this,allData,0);
								mListView.setAdapter(commentAdapter);
							}else {
								Toast.makeText(CommentListActivity.this, obj.getString("info"), Toast.LENGTH_SHORT).show();
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						DialogUtil.dismissProgressDialog();
						Toast.makeText(CommentListActivity.this, error.getMessage(), Toast.LENGTH_SHORT).show();
					}
				});
	}
	
	View.OnClickListener backClickListener=new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.activity_comment_back:
				// Finishing the activity returns to the screen that started it.
				finish();
				break;

			default:
				break;
			}
		}
	};

	@Override
	public void onRefresh() {
		
	}

	@Override
	public void onLoadMore() {
		
	}
	
}
