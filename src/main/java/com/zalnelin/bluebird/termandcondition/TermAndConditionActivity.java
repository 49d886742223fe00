package com.zalnelin.bluebird.termandcondition;

import android.widget.TextView;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.base.BaseActivity;

import dagger.android.AndroidInjection;

/**
 * Shows a terms text: the title and body come as the "toolbar_title" and "content" extras.
 */
public class TermAndConditionActivity extends BaseActivity {

    @Override
    public int getLayoutResId() {
        return R.layout.activity_term_and_condition;
    }

    @Override
    public void initComponents() {
        AndroidInjection.inject(this);
        setTitle(getIntent().getStringExtra("toolbar_title"));
        TextView tvContent = findViewById(R.id.tv_content);
        tvContent.setText(getIntent().getStringExtra("content"));
    }
}
