package com.taltevo.android.support.audio;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageButton;

import com.taltevo.android.forum.widget.ForumInputView;
import com.taltevo.android.message.conversation.widget.ConversationInputView;
import com.taltevo.android.message.conversation.widget.VolumeDialog;

import java.io.File;

/**
 * The voice record button: records into the save folder; the input bars stop, cancel or send the
 * recording through it.
 */
public class RecordButton extends ImageButton {

    public VoAACRecorder mRecorder = new VoAACRecorder();
    /** Y of the touch that started the gesture, moved on as the finger crosses the cancel line. */
    public int mYpositon;

    private String mSaveDirPath;
    private String mAudioPath;
    private long mStartTime;
    private long mIntervalTime;

    public RecordButton(Context context) {
        super(context);
    }

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Records the Y of each ACTION_DOWN before this view's own touch handling sees the
            // event.
            mYpositon = (int) event.getY();
        }
        return super.dispatchTouchEvent(event);
    }

    public void setSaveDirPath(String saveDirPath) {
        mSaveDirPath = saveDirPath;
    }

    public void initDialogAndStartRecord() {
        initDialogAndStartRecord(null);
    }

    /** The conversation bar shows the dialog itself while the recording runs. */
    public void initDialogAndStartRecord(VolumeDialog dialog) {
        // mSaveDirPath must be set first; a null path makes new File throw NullPointerException.
        new File(mSaveDirPath).mkdirs();
        // The name holds the current time in ms, so each recording gets its own file.
        mAudioPath = new File(mSaveDirPath, "voice_" + System.currentTimeMillis() + ".aac").getAbsolutePath();
        mStartTime = SystemClock.elapsedRealtime();
        // Cleared so that a length left from an earlier recording is not reported.
        mIntervalTime = 0;
        mRecorder.start(mAudioPath);
    }

    private boolean stopRecord() {
        boolean stopped = mRecorder.stop();
        // Measured on elapsedRealtime, which wall-clock changes do not affect.
        mIntervalTime = SystemClock.elapsedRealtime() - mStartTime;
        return stopped;
    }

    /** Stops the recording and keeps the file; the forum bar sends it later. */
    public void finishRecord(ForumInputView view) {
        stopRecord();
    }

    /** Stops the recording and sends the file through the conversation bar. */
    public void finishRecord(ConversationInputView view) {
        if (!stopRecord()) {
            // A recording that fails to stop is deleted, not sent.
            new File(mAudioPath).delete();
            return;
        }
        if (new File(mAudioPath).length() > 0) {
            // Whole seconds, truncated: 2900 ms is sent as 2. Empty files are not sent.
            view.sendRecord(mAudioPath, (int) (mIntervalTime / 1000));
        }
    }

    public void cancelRecord() {
        stopRecord();
        if (mAudioPath != null) {
            new File(mAudioPath).delete();
            // Cleared, so getAudioPath returns null after a cancel.
            mAudioPath = null;
        }
    }

    public String getAudioPath() {
        return mAudioPath;
    }

    /** Length of the last recording in ms. */
    public long getIntervalTime() {
        // Set on every stop, including a cancelled recording.
        return mIntervalTime;
    }
}
