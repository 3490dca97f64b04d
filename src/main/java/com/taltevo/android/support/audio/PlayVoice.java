package com.taltevo.android.support.audio;

import android.media.MediaPlayer;
import android.view.View;

import com.taltevo.android.developer.ELog;

/**
 * Plays one voice file at a time; the view that started it is shown selected while it plays.
 */
public class PlayVoice {

    private static final String TAG = PlayVoice.class.getSimpleName();

    private MediaPlayer mPlayer;
    private View mPlayingView;

    public void play(String path, View view, final MediaPlayer.OnCompletionListener listener) {
        // Only one player at a time: the previous one is released and its view unselected first.
        stopPlay();
        mPlayer = new MediaPlayer();
        mPlayingView = view;
        try {
            mPlayer.setDataSource(path);
            mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Stopped before the caller's listener runs, so isPlaying is already false and
                    // the view is unselected by then.
                    stopPlay();
                    if (listener != null) {
                        listener.onCompletion(mp);
                    }
                }
            });
            // prepare blocks until the file is ready. A failure in setDataSource, prepare or start
            // goes to the catch, which releases the player.
            mPlayer.prepare();
            mPlayer.start();
            if (view != null) {
                view.setSelected(true);
            }
        } catch (Exception e) {
            ELog.e(TAG, "play " + path + ": " + e);
            stopPlay();
        }
    }

    public boolean isPlaying() {
        return mPlayer != null && mPlayer.isPlaying();
    }

    /** Length of the file being played in ms, 0 when nothing is loaded. */
    public int getAudioDuration() {
        return mPlayer == null ? 0 : mPlayer.getDuration();
    }

    public void stopPlay() {
        if (mPlayingView != null) {
            mPlayingView.setSelected(false);
            mPlayingView = null;
        }
        if (mPlayer != null) {
            try {
                // stop throws IllegalStateException on a player that never got prepared; release
                // still runs after it.
                mPlayer.stop();
            } catch (IllegalStateException ignored) {
                // never started
            }
            mPlayer.release();
            mPlayer = null;
        }
    }

    /** Stops and releases the player; the screen that owns it is going away. */
    public void quit() {
        stopPlay();
    }
}
