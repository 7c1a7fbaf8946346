/*
 * Shows one product's details. onCreate reads the "position" argument and, when it is non-empty,
 * requests that goods record through VolleyUtil while a progress dialog is shown. The success
 * callback parses the "content" field with Gson into a Goods object and hands it to
 * populateDetails, which writes into the widgets that initView bound. onCreateView builds the
 * titled frame only once, caches it in rootView, and on later calls detaches that cached view from
 * any previous parent before returning it.
 */
package com.dorranor.basket.ui.fragment.details;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.dorranor.basket.act.R;
import com.dorranor.basket.http.VolleyUtil;
import com.dorranor.basket.interfaces.enums.TitleType;
import com.dorranor.basket.model.comment.Comment;
import com.dorranor.basket.model.commodity.Goods;
import com.dorranor.basket.ui.base.BaseTitleFragment;
import com.dorranor.basket.utils.DialogUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: 详情
 *
 */
public class DetailsProductFragment extends BaseTitleFragment implements View.OnClickListener {

    private View rootView;
    private ImageView share;
    private ImageView xianm;//先买
    private ImageView review;//评论
    
    private TextView title;//标题
    private TextView add_time;//发表时间
    private TextView zan_num;//点赞人数
    private TextView content;//内容
    private TextView comment_num;
    private TextView share_num;//分享人数
    private ImageView img_head;//头像

    private List<Comment> comment_list;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The arguments must be present and must hold "position". A missing key gives null, and
        // the equals call would then throw.
        String position = getArguments().getString("position");
        if(!position.equals("")){
            loadDetailData(position);
        }
    }

    /**
     * The dialog is opened here and closed by whichever callback runs. The id is passed to
     * loadGoodsDetails exactly as it arrived in the arguments.
     */
    private void loadDetailData(String id) {
        DialogUtil.showProgressDialog(getActivity(), "", false);
        VolleyUtil.getInstance(getActivity()).loadGoodsDetails(id,
                new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Gson gson = new Gson();
                try {
                    // The dialog is dismissed before "content" is read. A reply that lacks that
                    // key still closes the dialog, and then lands in the catch.
                    JSONObject obj = new JSONObject(response.toString());
                    DialogUtil.dismissProgressDialog();
                    // "content" is read as a string and mapped by Gson onto Goods, so its JSON
                    // field names must match the fields of Goods.
                    Goods good = gson.fromJson(obj.getString("content"), Goods.class);
                    // This needs initView to have run already. Otherwise the TextView fields are
                    // still null when the reply arrives.
                    populateDetails(good);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                DialogUtil.dismissProgressDialog();
                Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (rootView == null) {
            // The superclass supplies the title frame. The inflated layout below is placed inside
            // it through setContentLayout.
            rootView = super.onCreateView(inflater, container, savedInstanceState);
            View view = inflater.inflate(R.layout.fragment_share_details_product, null);
            setTitleContent(TitleType.TEXTVIEW)
                    .setTitleText("商品详情")
                    .setImgLeftBg(R.drawable.prj_app_back)
                    .setImgLeftListener(leftButtonListener)
                    .hideImgRight()
                    .setContentLayout(view);
        }
        // A cached view that is still attached to an old container cannot be added again.
        // Detaching it lets the same rootView be returned on every call.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null)
            parent.removeView(rootView);
        // This runs on every call, not only the first, so the fields always point into the cached
        // rootView.
        initView(rootView);
        return rootView;
    }

    private void initView(View v) {
        title = (TextView) v.findViewById(R.id.share_details_tv_name);
        add_time = (TextView) v.findViewById(R.id.share_details_add_time);
        zan_num = (TextView) v.findViewById(R.id.share_details_add_time);
        content = (TextView) v.findViewById(R.id.share_details_content);
        share_num = (TextView) v.findViewById(R.id.share_details_add_time);
        img_head = (ImageView) v.findViewById(R.id.share_details_img_head);
        comment_num = (TextView) v.findViewById(R.id.surplus_sale);
    }

    private void populateDetails(Goods goodDetail) {

        // imageLoader and options come from the base class and load the goods image into the head
        // ImageView.
        imageLoader.displayImage(goodDetail.getImage(),
                img_head,options);

        title.setText(goodDetail.getFull_name());
        add_time.setText(goodDetail.getSn());
        content.setText(goodDetail.getIntroduction());

        // String.valueOf turns the stock value into display text for comment_num.
        comment_num.setText(String.valueOf(goodDetail.getStock()));
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }
}
