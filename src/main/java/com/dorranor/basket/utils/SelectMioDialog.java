/*
 * Builds a full-screen bottom popup holding a cancel control and two choice controls, and forwards
 * taps on the two choices to a caller-supplied IConnect. The constructor inflates the layout,
 * looks up the three TextViews, wires their listeners and creates the PopupWindow. show then
 * attaches the content, animation and translucent background and anchors the window at the bottom.
 * Dismissing clears the window reference, so an instance can be shown only until its first
 * dismissal.
 */
package com.dorranor.basket.utils;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorranor.basket.act.R;

public class SelectMioDialog
{
    private PopupWindow mPopupWindow;
    
    private View mContentView;
    
    /**
     * Callback target for the two choice taps; when it is null those taps do nothing.
     */
    private IConnect connect;
    
    private TextView mCancleView, camera_btn, file_btn;

    public SelectMioDialog(Context context,IConnect mConnect)
    {
        mContentView =
            ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.buttom_dialog,
                null);
        mCancleView = (TextView)mContentView.findViewById(R.id.dialog_cancel);
        camera_btn = (TextView)mContentView.findViewById(R.id.camera_btn);
        file_btn = (TextView)mContentView.findViewById(R.id.file_btn);
        initMioList(context,mConnect);
        // The window fills its parent in both directions, so the dimmed background set in show
        // covers the whole screen behind the layout.
        mPopupWindow = new PopupWindow(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public void dismiss()
    {
        if (mPopupWindow != null && mPopupWindow.isShowing())
        {
            mPopupWindow.dismiss();
            // Clearing the reference turns later show and dismiss calls into no-ops, so showing
            // again needs a new dialog.
            mPopupWindow = null;
        }
    }

    // 显示在父窗口底部居中，无偏移
    public void show(View view)
    {
        if (mPopupWindow != null)
        {
            mPopupWindow.setContentView(mContentView);
            mPopupWindow.setAnimationStyle(R.style.AnimBottom); // 设置动画效果
            // Alpha 0xb0 of 0xff, about 69 percent, gives a translucent black backdrop behind the
            // content.
            ColorDrawable dw = new ColorDrawable(0xb0000000);
            mPopupWindow.setBackgroundDrawable(dw);
            // Gravity and zero offsets are measured against the window that holds view; view only
            // supplies that window.
            mPopupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    private void initMioList(Context context,IConnect connect)
    {

        setConnect(connect);
        mCancleView.setOnClickListener(new OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                // Same teardown as dismiss, but without the isShowing check.
                if (mPopupWindow != null)
                {
                    mPopupWindow.dismiss();
                    mPopupWindow = null;
                }
            }
        });
        
        camera_btn.setOnClickListener(new OnClickListener()
        {
            
            @Override
            public void onClick(View v)
            {
                // The listener is read through getConnect at tap time, so a later setConnect call
                // takes effect for taps after it.
                if(getConnect()!=null){
                    getConnect().onCamera();
                }
            }
        });
        
        file_btn.setOnClickListener(new OnClickListener()
        {
            
            @Override
            public void onClick(View v)
            {
                if(getConnect()!=null){
                    getConnect().onFile();
                }
            }
        });
    }
    

    public interface IConnect{
        void onCamera();
        void onFile();
    }

    public IConnect getConnect()
    {
        return connect;
    }

    public void setConnect(IConnect connect)
    {
        this.connect = connect;
    }
}
