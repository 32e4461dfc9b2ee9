/*
 * Displays a titled block of text passed in the launching Intent as the extras name and content,
 * with a back arrow that closes the screen.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.login.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvatec.mvpart.small_circle.R;

public class AgreementActivity extends Activity implements View.OnClickListener {

    TextView tv_content;
    TextView title_center_text;
    ImageView title_back_img;
    String name,content;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
        // Either extra may be absent, in which case getStringExtra yields null.
        name = getIntent().getStringExtra("name");
        content = getIntent().getStringExtra("content");
        tv_content = findViewById(R.id.tv_content);
        title_center_text = findViewById(R.id.title_center_text);
        title_back_img = findViewById(R.id.title_back_img);
        // Appending "" turns the value into a String; a null extra is shown as the text null
        // rather than passing null to setText.
        title_center_text.setText(name+"");
        tv_content.setText(content+"");
        title_back_img.setVisibility(View.VISIBLE);
        title_back_img.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.title_back_img:
                // Closing is the only action; no result is returned to the caller.
                finish();
                break;
            default:
                break;
        }
    }
}
