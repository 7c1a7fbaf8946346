/*
 * Footer for paged loading that shows exactly one child at a time: a load-more button, a loading
 * layout, or a text message for "no more" or "nothing loaded". Callers drive it through
 * setLoadState, which dispatches to private setters that record loadState and the isLoadNoMore
 * latch and switch all three visibilities. Once the no-more state is shown, the latch blocks every
 * other state until reset() is called. The view starts in the complete state, so the load-more
 * button shows first.
 */
package com.dorranor.basket.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorranor.basket.act.R;

public class FootView extends RelativeLayout {

	private Button btnLoadMore;
	private LinearLayout reLayoutLoading;
	private TextView textView;
	private boolean isLoadNoMore;
	private LoadState loadState = LoadState.LOADCOMPLETE;
	
	private Context context;
	
	public FootView(Context context) {
		super(context);
		init(context);
	}

	public FootView(Context context, AttributeSet attrs){
		super(context, attrs);
		init(context);
	}
	
	private void init(Context context){
		this.context = context;
		LayoutInflater.from(context).inflate(R.layout.widget_footview, this);
		btnLoadMore = (Button) findViewById(R.id.footview_btn_loadmore);
		reLayoutLoading = (LinearLayout) findViewById(R.id.footview_layout_loading);
		textView = (TextView) findViewById(R.id.footview_tv_loadnull);
		// Starts with the button visible and the latch cleared.
		setLoadComplete();
	}
	
	public void setOnLoadMoreListener(OnClickListener listener){
		btnLoadMore.setOnClickListener(listener);
	}
	
	/**
	 * Clears only the latch; the footer keeps its current look until the next setLoadState call.
	 */
	public void reset(){
		isLoadNoMore = false;
	}
	/**
	 * 已无更多数据时，只有在 reset() 之后才会切换到其他状态
	 */
	public void setLoadState(LoadState state){
		// While the latch is set, a request changes nothing unless the condition below holds.
		if(isLoadNoMore){
			if(state == LoadState.LOADCOMPLETE && this.loadState == LoadState.LOADNULL){
				setLoadNoMore();
			}
		} else {
			// A null state throws NullPointerException here, because switching on an enum
			// dereferences it.
			switch (state) {
			case LOADSTART:
				setLoadStart();
				break;
			case LOADCOMPLETE:
				setLoadComplete();
				break;
			case LOADNOMORE:
				setLoadNoMore();
				break;
			case LOADNULL:
				setLoadNull();
				break;
			default:
				setLoadComplete();
				break;
			}
		}
	}
	
	/**
	 * Each setter writes the latch, loadState and all three visibilities, so no earlier state can
	 * leave a second child visible.
	 */
	private void setLoadComplete(){
		isLoadNoMore = false;
		loadState = LoadState.LOADCOMPLETE;
		btnLoadMore.setVisibility(View.VISIBLE);
		reLayoutLoading.setVisibility(View.GONE);
		textView.setVisibility(View.GONE);
	}
	
	private void setLoadStart(){
		isLoadNoMore = false;
		loadState = LoadState.LOADSTART;
		reLayoutLoading.setVisibility(View.VISIBLE);
		btnLoadMore.setVisibility(View.GONE);
		textView.setVisibility(View.GONE);
	}
	
	private void setLoadNoMore(){
		isLoadNoMore = true;
		loadState = LoadState.LOADNOMORE;
		textView.setVisibility(View.VISIBLE);
		// The no-more and null states share one TextView and differ only in the string resource
		// shown.
		textView.setText(context.getResources().getString(R.string.footview_loadnomore));
		btnLoadMore.setVisibility(View.GONE);
		reLayoutLoading.setVisibility(View.GONE);
	}
	
	private void setLoadNull(){
		isLoadNoMore = false;
		loadState = LoadState.LOADNULL;
		textView.setVisibility(View.VISIBLE);
		textView.setText(context.getResources().getString(R.string.footView_loadnull));
		btnLoadMore.setVisibility(View.GONE);
		reLayoutLoading.setVisibility(View.GONE);
	}
	
	public static enum LoadState{
		LOADSTART,LOADCOMPLETE,LOADNOMORE,LOADNULL
	}
}
