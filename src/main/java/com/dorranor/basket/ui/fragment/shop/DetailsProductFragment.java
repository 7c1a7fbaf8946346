/*
 * Shows one share's details inside a titled fragment: onCreate reads an id from the arguments and
 * starts an asynchronous detail request, and onTaskComplete parses the JSON reply with Gson and
 * hands it to populateDetails, which fills the views that initView looked up. The layout is built
 * once and kept in rootView, so later onCreateView calls reuse the same views instead of inflating
 * again. Tapping a grid item opens another instance of this same fragment through
 * addFragmentCallBack. Tapping the filter header opens a drop-down list, and the chosen label is
 * written into carTypeText.
 */
package com.dorranor.basket.ui.fragment.shop;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dorranor.basket.act.R;
import com.dorranor.basket.http.HttpMessage;
import com.dorranor.basket.interfaces.enums.TitleType;
import com.dorranor.basket.model.comment.Comment;
import com.dorranor.basket.model.shai.Shai;
import com.dorranor.basket.model.shai.ShaiDetail;
import com.dorranor.basket.ui.adapter.ShareListAdapter;
import com.dorranor.basket.ui.base.BaseTitleFragment;
import com.dorranor.basket.view.widget.StaggeredGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DetailsProductFragment extends BaseTitleFragment implements View.OnClickListener{
    
    private View rootView;
    View area,filtrate,sort,adLin;
    private StaggeredGridView staggeredGridView;
    private ImageView share,xianm,review,img_head;
    private List<Shai> allData;
    private PopupWindow pWindow;
    private ShareListAdapter adapter;
    private TextView carTypeText,title,add_time,zan_num,share_num,content,comment_num;
    private List<Shai> arrayList = new ArrayList<Shai>();
    private List<Comment> comment_list;
    /**
     * Labels for the filter popup; the position tapped in the popup indexes this same array to
     * pick the label text.
     */
    public String[] merTypes = { "全部", "水果", "海鲜", "果蔬粮油", "肉禽蛋类",
            "粮油副食" ,"豆制品","杂粮"};
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The share to show arrives as its id under "position".
        if (getArguments() != null && getArguments().getString("position") != null) {
            loadDetailData(getArguments().getString("position"));
        }
    }
    
    
    private void loadDetailData(String id){
        HashMap<String, String> taskArgs = new HashMap<String, String>();
		taskArgs.put("id", id);
		// 1007: task id of the share detail request
		mHttpMaster.doTaskAsync(1007, "/Shai/detail", taskArgs);
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate and wire the layout only on the first call; afterwards rootView is returned as
        // it is.
        if (rootView == null) {
        	rootView = super.onCreateView(inflater, container, savedInstanceState);
            View view = inflater.inflate(R.layout.fragment_prouduct_details, null);
            this.setTitleContent(TitleType.TEXTVIEW).setTitleText("商品")
            .setImgLeftBg(R.drawable.prj_app_back)
            .setImgLeftListener(leftButtonListener).setContentLayout(view);
            area = view.findViewById(R.id.business_filtrate);
            sort = view.findViewById(R.id.business_sort);
            filtrate = view.findViewById(R.id.business_area);
            area.setOnClickListener(listener);
            sort.setOnClickListener(listener);
            filtrate.setOnClickListener(listener);
            staggeredGridView = (StaggeredGridView) view.findViewById(R.id.sellwell_sgridview_staggered);
            // A transparent selector hides the item press highlight.
            staggeredGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
            staggeredGridView.setOnItemClickListener(new StaggeredGridView.OnItemClickListener(){

				@Override
				public void onItemClick(StaggeredGridView parent, View view,
						int position, long id) {
					if(addFragmentCallBack!=null){
                        Bundle bundle = new Bundle();
                        if(allData!=null){
                        // A non-empty allData sends the tapped item's id as text, so id 42 becomes
                        // "42". An empty list sends "", which the new fragment's onCreate still
                        // passes on as the id. A null list leaves the key out, so the new fragment
                        // loads nothing.
                        bundle.putString("position", allData.size()>0?""+allData.get(position).getId():"");
                        }
                        addFragmentCallBack.addFragment(true, bundle, DetailsProductFragment.class);
                      }
					
				}});
            
            // Runs once, together with the rest of the first-time setup above.
            initList();
        }
        // A reused rootView may still be attached to its previous container, and Android throws if
        // a view that already has a parent is added again, so it is detached first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Runs on every call, so the text fields always point into the current rootView.
        initView(rootView);
        return rootView;
    }

	
    
	private void initList() {
		 adapter = new ShareListAdapter(getActivity(), arrayList);
	    initData();
	    staggeredGridView.setAdapter(adapter);
	}
	
	private void initData() {
	}

	 /**
	  * Shows the labels in a full-width list popup anchored below target; the listener receives
	  * the tapped position, which matches the index into level.
	  */
	 private void popWindow(View target, String[] level, AdapterView.OnItemClickListener itemClickListener) {
			ListView list = new ListView(getActivity());
			list.setAdapter(getAdapter(level));
			list.setHorizontalScrollBarEnabled(false);
			list.setVerticalScrollBarEnabled(true);
			list.setOnItemClickListener(itemClickListener);
			list.setDivider(getResources().getDrawable(R.drawable.hengxian));
			// Closing the previous popup first means repeated taps never stack popups on screen.
			if (pWindow != null) {
				pWindow.dismiss();
				pWindow = null;
			}
			pWindow = new PopupWindow(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			// A background drawable, together with the focusable and outside-touchable flags, lets
			// outside touches and the back key close the popup.
			pWindow.setBackgroundDrawable(new BitmapDrawable());
			pWindow.setFocusable(true);
			pWindow.setOutsideTouchable(true);
			pWindow.update();
			pWindow.showAsDropDown(target);
		}


	private void initView(View v) {
		title = (TextView) v.findViewById(R.id.share_details_tv_name);
		add_time = (TextView) v.findViewById(R.id.share_details_add_time);
		zan_num = (TextView) v.findViewById(R.id.share_details_add_time);
		content = (TextView) v.findViewById(R.id.share_details_content);
		share_num = (TextView) v.findViewById(R.id.share_details_add_time);
		carTypeText = (TextView) v.findViewById(R.id.bussness_text_filtrate);
		img_head = (ImageView) v.findViewById(R.id.share_details_img_head);
		comment_num = (TextView) v.findViewById(R.id.comment);
	}

	 /**
	  * area holds the view with id business_filtrate, so this case anchors the popup below the
	  * tapped header. Taps on the other two headers fall to default and do nothing.
	  */
	 View.OnClickListener listener = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.business_filtrate:
					popWindow(area, merTypes,new AdapterView.OnItemClickListener() {

						@Override
						public void onItemClick(AdapterView<?> parent, View view,
								int position, long id) {
							// The popup is closed before the label changes; for example, picking
							// position 1 writes merTypes[1] into carTypeText.
							dismissPop();
							carTypeText.setText(merTypes[position]);
						}
					});
					break;
				default:
					break;
				}

			}
		};
		
		private void dismissPop() {
			if (pWindow != null) {
				pWindow.dismiss();
				pWindow = null;
			}
		}
		
		private ArrayAdapter<String> getAdapter(String[] level) {
			ArrayAdapter<String> add = new ArrayAdapter<String>(getActivity(), R.layout.wash_spinner_drop_item, level);
			// The same row layout is used for both the list rows and the drop-down rows.
			add.setDropDownViewResource(R.layout.wash_spinner_drop_item);
			return add;
		}
	
	private View.OnClickListener leftButtonListener = new View.OnClickListener() {

    	@Override
        public void onClick(View v) {
            // Without a callback the back button does nothing.
            if (addFragmentCallBack != null)
            {
                addFragmentCallBack.popFragment();
            }
        }
    };
    
	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		default:
			break;
		}

	}
	
	
	@Override
	public void onTaskComplete(int taskId, final HttpMessage message) {
		// The base class sees every reply first; this method reacts only to task 1007.
		super.onTaskComplete(taskId, message);
		Gson gson = new Gson();
		switch (taskId) {
		case 1007:
			// Gson returns null for a null or empty result, and in that case the views keep their
			// current text.
			ShaiDetail shaiDetail = gson.fromJson(message.getResult(),ShaiDetail.class);
			if (shaiDetail!=null) {
				populateDetails(shaiDetail);
			}
			break;

		default:
			break;
		}
	}


	private void populateDetails(ShaiDetail shaiDetail) {
		// The header image loads asynchronously through the shared imageLoader and options, while
		// the text fields are set at once.
		imageLoader.displayImage(shaiDetail.getImg_default(),img_head,options);
		title.setText(shaiDetail.getTitle());
		add_time.setText(shaiDetail.getAdd_time());
		content.setText(shaiDetail.getContent());
		comment_num.setText(shaiDetail.getComment_num());
		
	}
}
