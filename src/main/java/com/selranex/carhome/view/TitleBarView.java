/*
 * Wraps an inflated title-bar layout in a RelativeLayout and exposes its back area, title,
 * right-hand text and icon as public fields. Each constructor inflates the layout and looks up the
 * children, so the fields are set before any setter runs, and the setters return this so calls can
 * be chained.
 */
package com.selranex.carhome.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selranex.carhome.R;

import android.support.annotation.NonNull;

import com.selranex.carhome.utils.AppUtils2;

public class TitleBarView extends RelativeLayout {
    public TextView backText,titleText,rightText;
    public RelativeLayout rootLayout;
    public LinearLayout leftArea;
    public ImageView icon;
    public TitleBarView(Context context) {
        super(context);
        initViews();
    }

    /**
     * Also makes the right text visible, undoing an earlier hideRight.
     */
    public TitleBarView setRightText(String content){
        rightText.setVisibility(View.VISIBLE);
        rightText.setText(content);
        return this;
    }

    /**
     * The argument passes through AppUtils2.getColor before it becomes the background of the
     * inflated root.
     */
    public TitleBarView setBarColor(int color){
        rootLayout.setBackgroundColor(AppUtils2.getColor(color));
        return this;
    }

    public TitleBarView(Context context, @NonNull AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public TitleBarView(Context context, @NonNull AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();

    }



    public TitleBarView setTitle(String text){
        titleText.setText(text);
        return this;
    }

    public TitleBarView hideRight(){
        rightText.setVisibility(View.GONE);
        return this;
    }
    public TitleBarView showRight(){
        rightText.setVisibility(View.VISIBLE);
        return this;
    }

    public TitleBarView hideBack(){
        backText.setVisibility(View.GONE);
        return this;
    }
    public TitleBarView showBack(){
        backText.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * Makes the back text visible as well as setting it, undoing an earlier hideBack.
     */
    public TitleBarView setBackText(String text){
        backText.setVisibility(View.VISIBLE);
        backText.setText(text);
        return this;
    }
    /**
     * A null listener still leaves the whole left area clickable but doing nothing; each call
     * replaces the previous listener.
     */
    public TitleBarView setLeftClickListener(final View.OnClickListener listener) {
        leftArea.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
        return this;
    }

    /**
     * Same wrapping, applied to the right text alone; the icon and title get no click handling
     * here.
     */
    public TitleBarView setRightClickListener(final View.OnClickListener listener) {
        rightText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });

        return this;
    }

    /**
     * Inflates into this view itself, so the layout becomes its child and findViewById searches
     * it; an id missing from act_title_view leaves its field null.
     */
    public void initViews(){
        LayoutInflater.from(getContext()).inflate(R.layout.act_title_view, this);
        leftArea=(LinearLayout) findViewById(R.id.ll_back_area);
        rootLayout=(RelativeLayout) findViewById(R.id.act_title_view_root2);
        icon= (ImageView) findViewById(R.id.ll_back_icon);
        backText= (TextView) findViewById(R.id.ll_back_tv);
        titleText= (TextView) findViewById(R.id.act_title_textview);
        rightText= (TextView) findViewById(R.id.tv_bar_right);
    }
}
