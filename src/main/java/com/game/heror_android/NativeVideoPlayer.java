/*
 * play() adds the VideoView to the activity's video layer, registers this player with the activity
 * and starts the URI. When playback completes, stop() undoes both steps. A view can have only one
 * parent, so play() must not be called again before stop().
 */
package com.game.heror_android;

import android.net.Uri;
import android.widget.FrameLayout;
import android.widget.VideoView;

/**
 * Plays one video full screen in the activity's video layer. The player is registered with the
 * activity while it plays and removed, with its view, when the video ends.
 */
public class NativeVideoPlayer {
    private final AppActivity activity;
    private final VideoView videoView;

    public NativeVideoPlayer(AppActivity activity) {
        this.activity = activity;
        this.videoView = new VideoView(activity);
    }

    public void play(String uri) {
        // -1 is MATCH_PARENT for both width and height, so the video fills the layer.
        activity.getVideoLayout().addView(videoView, new FrameLayout.LayoutParams(-1, -1));
        activity.addNativeVideoPlayer(this);
        // The listener is set before start(), so a video that ends quickly still gets cleaned up.
        videoView.setOnCompletionListener(mediaPlayer -> stop());
        videoView.setVideoURI(Uri.parse(uri));
        videoView.start();
    }

    public void stop() {
        videoView.stopPlayback();
        activity.getVideoLayout().removeView(videoView);
        activity.removeNativeVideoPlayer(this);
    }
}
