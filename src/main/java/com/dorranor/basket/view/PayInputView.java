/*
 * Builds a six-digit payment password pad from the item_paypassword layout. The ten digit keys,
 * the delete key and the close icon all send their clicks to onClick, which turns each view id
 * into an action, plus a digit where one applies, for parseActionType. The digits typed so far
 * live in mList, the only shared state, and each change to it is followed by updateUi, which
 * copies it into the six display boxes in order. When the sixth digit arrives the digits are
 * joined and passed to OnPayListener.onSurePay, while the close icon calls onCancelPay. A long
 * press on the delete key empties the entry, and the caller fills in the title, icon and amount
 * through the setters.
 */
package com.dorranor.basket.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorranor.basket.act.R;

import java.util.ArrayList;

/**
 * Acts as its own click and long-click listener, so all key handling goes through the one onClick
 * and onLongClick below.
 */
public class PayInputView extends LinearLayout implements View.OnClickListener, View.OnLongClickListener {

    /**
     * Digits typed so far, oldest first: box n shows element n-1. The size check in
     * parseActionType keeps the list between 0 and 6 entries.
     */
    private ArrayList<String> mList = new ArrayList<String>();

    private ImageView close;

    private TextView pay_title;

    private ImageView pay_title_icon;

    private TextView pay_content;

    private TextView pay_box1;
    private TextView pay_box2;
    private TextView pay_box3;
    private TextView pay_box4;
    private TextView pay_box5;
    private TextView pay_box6;

    private TextView pay_keyboard_one;
    private TextView pay_keyboard_two;
    private TextView pay_keyboard_three;
    private TextView pay_keyboard_four;
    private TextView pay_keyboard_five;
    private TextView pay_keyboard_six;

    private TextView pay_keyboard_seven;
    private TextView pay_keyboard_eight;
    private TextView pay_keyboard_nine;
    private TextView pay_keyboard_zero;

    private ImageView pay_keyboard_del;

    private View rootView;

    /**
     * Receives the finished password and the cancel event. Every call site checks it for null, so
     * leaving it unset simply drops those events.
     */
    private OnPayListener onPayListener;

    public void setOnPayListener(OnPayListener onPayListener) {
        this.onPayListener = onPayListener;
    }

    /**
     * onSurePay gets the six digits joined in press order, e.g. "204918". onCancelPay carries no
     * data.
     */
    public interface OnPayListener {
        void onSurePay(String str);

        void onCancelPay();
    }

    public PayInputView(Context context) {
        super(context);
        init(context);
    }

    public PayInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PayInputView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * With attachToRoot true, the layout's views become children of this LinearLayout and the
     * returned rootView is this view itself, so the lookups below search its own children. Each
     * constructor calls this, so the keys are wired however the view is created.
     */
    public void init(Context context) {
        rootView = LayoutInflater.from(context).inflate(R.layout.item_paypassword, this, true);

        pay_title = (TextView) rootView.findViewById(R.id.pay_title);
        pay_title = (TextView) rootView.findViewById(R.id.pay_title);
        pay_title_icon = (ImageView) rootView.findViewById(R.id.pay_title_icon);
        close = (ImageView) rootView.findViewById(R.id.close);
        pay_keyboard_del = (ImageView) rootView.findViewById(R.id.pay_keyboard_del);

        pay_box1 = (TextView) rootView.findViewById(R.id.pay_box1);
        pay_box2 = (TextView) rootView.findViewById(R.id.pay_box2);
        pay_box3 = (TextView) rootView.findViewById(R.id.pay_box3);
        pay_box4 = (TextView) rootView.findViewById(R.id.pay_box4);
        pay_box5 = (TextView) rootView.findViewById(R.id.pay_box5);
        pay_box6 = (TextView) rootView.findViewById(R.id.pay_box6);

        pay_content = (TextView) rootView.findViewById(R.id.pay_content);

        pay_keyboard_one = (TextView) rootView.findViewById(R.id.pay_keyboard_one);
        pay_keyboard_two = (TextView) rootView.findViewById(R.id.pay_keyboard_two);
        pay_keyboard_three = (TextView) rootView.findViewById(R.id.pay_keyboard_three);
        pay_keyboard_four = (TextView) rootView.findViewById(R.id.pay_keyboard_four);
        pay_keyboard_five = (TextView) rootView.findViewById(R.id.pay_keyboard_five);
        pay_keyboard_six = (TextView) rootView.findViewById(R.id.pay_keyboard_six);
        pay_keyboard_seven = (TextView) rootView.findViewById(R.id.pay_keyboard_seven);
        pay_keyboard_eight = (TextView) rootView.findViewById(R.id.pay_keyboard_eight);
        pay_keyboard_nine = (TextView) rootView.findViewById(R.id.pay_keyboard_nine);
        pay_keyboard_zero = (TextView) rootView.findViewById(R.id.pay_keyboard_zero);

        pay_keyboard_one.setOnClickListener(this);
        pay_keyboard_two.setOnClickListener(this);
        pay_keyboard_three.setOnClickListener(this);
        pay_keyboard_four.setOnClickListener(this);
        pay_keyboard_five.setOnClickListener(this);
        pay_keyboard_six.setOnClickListener(this);
        pay_keyboard_seven.setOnClickListener(this);
        pay_keyboard_del.setOnClickListener(this);
        pay_keyboard_eight.setOnClickListener(this);
        pay_keyboard_nine.setOnClickListener(this);
        pay_keyboard_zero.setOnClickListener(this);
        // The close icon shares onClick with the keys, and its id maps to the CLOSE action.
        close.setOnClickListener(this);

        pay_keyboard_del.setOnClickListener(this);
        // Only the delete key gets a long-click listener, so a long press anywhere else does not
        // clear the entry.
        pay_keyboard_del.setOnLongClickListener(this);
    }

    /**
     * 设置标题
     *
     * @param title
     */
    public void setTitle(String title) {
        pay_title.setText(title);
    }

    /**
     * Takes a string resource id, which TextView.setText(int) resolves, rather than literal text.
     */
    public void setTitle(int title) {
        pay_title.setText(title);
    }

    public void setTitleIcon(int icon) {
        this.pay_title_icon.setImageResource(icon);
    }

    public void setTitleIcon(Drawable icon) {
        this.pay_title_icon.setImageDrawable(icon);
    }

    /**
     * Appends the currency unit after a space, so "12.50" shows as "12.50 元". The string is shown
     * as given, with no number formatting.
     */
    public void setPayAcout(String price) {
        pay_content.setText(price + " 元");
    }

    /**
     * Actions parseActionType can carry out. LONGCLICK clears the entry the same way onLongClick
     * does.
     */
    private enum Type {ADD, DELETE, CLOSE, LONGCLICK}

    @Override
    public void onClick(View v) {
        // Turns a clicked view's id into an action. Ids not listed match no case and are ignored.
        switch (v.getId()) {
            case R.id.close:
                parseActionType(Type.CLOSE, null);
                break;
            case R.id.pay_keyboard_one:
                parseActionType(Type.ADD, "1");
                break;
            case R.id.pay_keyboard_two:
                parseActionType(Type.ADD, "2");
                break;
            case R.id.pay_keyboard_three:
                parseActionType(Type.ADD, "3");
                break;
            case R.id.pay_keyboard_four:
                parseActionType(Type.ADD, "4");
                break;
            case R.id.pay_keyboard_five:
                parseActionType(Type.ADD, "5");
                break;
            case R.id.pay_keyboard_six:
                parseActionType(Type.ADD, "6");
                break;
            case R.id.pay_keyboard_seven:
                parseActionType(Type.ADD, "7");
                break;
            case R.id.pay_keyboard_eight:
                parseActionType(Type.ADD, "8");
                break;
            case R.id.pay_keyboard_nine:
                parseActionType(Type.ADD, "9");
                break;
            case R.id.pay_keyboard_zero:
                parseActionType(Type.ADD, "0");
                break;
            case R.id.pay_keyboard_del:
                parseActionType(Type.DELETE, null);
                break;
        }

    }

    /**
     * 输入支付密码
     *
     * @param value
     */
    private void parseActionType(Type type, String value) {
        /** 增加输入的密码 */
        if (type == Type.ADD && mList.size() < 6) {
            // The sixth digit triggers onSurePay at once, with no confirm key; e.g. pressing
            // 1,2,3,4,5,6 reports "123456". The list is not cleared afterwards, so the boxes keep
            // showing all six digits until delete or a long press empties them; further digit
            // keys are ignored while six are entered.
            mList.add(value);
            if (mList.size() <= 6) {
                updateUi();
            }
            // Checked after the redraw, so the sixth box already shows its digit when the listener
            // is called.
            if (mList.size() == 6) {
                // Joins the digits in press order, e.g. ["1","0","0","2","3","9"] becomes
                // "100239".
                String payValue = "";
                for (int i = 0; i < mList.size(); i++) {
                    payValue += mList.get(i);
                }
                if (onPayListener != null) {
                    onPayListener.onSurePay(payValue);
                }
                return;
            }
        }
        /** 删除输入的密码 */
        else if (type == Type.DELETE) {
            // The guard makes delete on an empty entry do nothing; without it, remove(-1) would
            // throw IndexOutOfBoundsException.
            if (mList.size() > 0) {
                mList.remove(mList.size() - 1);
                updateUi();
            }
        }
        /** 取消支付 */
        else if (type == Type.CLOSE) {
            if (onPayListener != null) {
                onPayListener.onCancelPay();
            }
        }
        /** 清空输入的密码 */
        else if (type == Type.LONGCLICK) {
            mList.clear();
            updateUi();
        }

    }

    /**
     * 更新UI
     */
    private void updateUi() {
        // Exactly one of these blocks runs for any size from 0 to 6. Each box up to the size gets
        // its digit and every box after it is blanked, so after a delete the box just freed is
        // cleared. For example, with three digits boxes 1 to 3 show them and boxes 4 to 6 are set
        // to empty.
        if (mList.size() == 0) {
            pay_box1.setText("");
            pay_box2.setText("");
            pay_box3.setText("");
            pay_box4.setText("");
            pay_box5.setText("");
            pay_box6.setText("");
        }
        if (mList.size() == 1) {
            pay_box1.setText(mList.get(0));
            pay_box2.setText("");
            pay_box3.setText("");
            pay_box4.setText("");
            pay_box5.setText("");
            pay_box6.setText("");
        }
        if (mList.size() == 2) {
            pay_box1.setText(mList.get(0));
            pay_box2.setText(mList.get(1));
            pay_box3.setText("");
            pay_box4.setText("");
            pay_box5.setText("");
            pay_box6.setText("");
        }
        if (mList.size() == 3) {
            pay_box1.setText(mList.get(0));
            pay_box2.setText(mList.get(1));
            pay_box3.setText(mList.get(2));
            pay_box4.setText("");
            pay_box5.setText("");
            pay_box6.setText("");
        }
        if (mList.size() == 4) {
            pay_box1.setText(mList.get(0));
            pay_box2.setText(mList.get(1));
            pay_box3.setText(mList.get(2));
            pay_box4.setText(mList.get(3));
            pay_box5.setText("");
            pay_box6.setText("");
        }
        if (mList.size() == 5) {
            pay_box1.setText(mList.get(0));
            pay_box2.setText(mList.get(1));
            pay_box3.setText(mList.get(2));
            pay_box4.setText(mList.get(3));
            pay_box5.setText(mList.get(4));
            pay_box6.setText("");
        }
        if (mList.size() == 6) {
            pay_box1.setText(mList.get(0));
            pay_box2.setText(mList.get(1));
            pay_box3.setText(mList.get(2));
            pay_box4.setText(mList.get(3));
            pay_box5.setText(mList.get(4));
            pay_box6.setText(mList.get(5));
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // Clears the whole entry directly rather than going through parseActionType. Returning
        // false leaves the long press unconsumed, so on release Android still delivers a click to
        // the delete key; that DELETE then finds the list empty and does nothing.
        mList.clear();
        updateUi();
        return false;
    }

}
