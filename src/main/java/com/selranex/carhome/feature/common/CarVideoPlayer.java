/*
 * Plays one video whose source is given by the launching intent. launch puts a type and a url into
 * the extras. initViews reads them back: type "0" parses the url as a Uri, type "1" passes it as a
 * file path, and any other type leaves the view idle. initData dereferences videoView, which
 * initViews assigns, so it relies on initViews having run first. onDestroy detaches the listeners
 * before dropping the view.
 */
package com.selranex.carhome.feature.common;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.blankj.utilcode.util.ToastUtils;
import com.selranex.carhome.R;
import com.daltevex.tcraftlib.base.BaseHttpActivity;

public class CarVideoPlayer extends BaseHttpActivity {

    public VideoView videoView;
    public String videoType = "";
    public String videoUrl = "";
    public RelativeLayout playerContainer;

    public LinearLayout backButton;
    public TextView titleView;

    /**
     * Type must be "0" for a Uri string or "1" for a file path, because these are the only values
     * initViews acts on.
     */
    public static void launch(Activity activity, String type, String path) {
        Intent intent = new Intent(activity, CarVideoPlayer.class);
        intent.putExtra("type", type);
        intent.putExtra("url", path);
        activity.startActivity(intent);
    }

    private void playFromUri() {
        MediaController mController = new MediaController(this);
        videoView.setMediaController(mController);

        videoView.setVideoURI(Uri.parse(videoUrl));
        videoView.start();
    }

    private void playFromPath() {
        MediaController mController = new MediaController(this);
        videoView.setMediaController(mController);

        videoView.setVideoPath(videoUrl);
        videoView.start();
    }

    @Override
    public void initData() {
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                ToastUtils.showShort("播放错误");
                // Returning true marks the error as handled, so VideoView shows no error dialog of
                // its own and does not call a completion listener.
                return true;
            }
        });
    }

    @Override
    public void initViews() {
        titleView = (TextView) findViewById(R.id.tv_title_with_back);
        titleView.setText("视频示例");

        backButton = (LinearLayout) findViewById(R.id.layout_back);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        playerContainer = (RelativeLayout) findViewById(R.id.linearLyouat_player_video);
        Intent intent = getIntent();
        videoType = intent.getStringExtra("type");
        videoUrl = intent.getStringExtra("url");

        videoView = (VideoView) findViewById(R.id.vv_player_video);
        // The type extra must be present, because a missing extra makes videoType null and equals
        // would throw. The two checks are mutually exclusive, so at most one playback path starts.
        if (videoType.equals("0")) {
            playFromUri();
        }
        if (videoType.equals("1")) {
            playFromPath();
        }
    }

    @Override
    public void onDestroy() {
        // Suspending and clearing the listeners before nulling the field means no callback can
        // reach the activity after it is destroyed.
        videoView.suspend();
        videoView.setOnErrorListener(null);
        videoView.setOnPreparedListener(null);
        videoView.setOnCompletionListener(null);

        videoView = null;
        playerContainer.removeAllViews();
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_videoplayer;
    }
}
