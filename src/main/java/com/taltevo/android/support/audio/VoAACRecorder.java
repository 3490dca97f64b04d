/*
 * Wraps a single MediaRecorder that records the microphone into an AAC ADTS file. start ends any
 * previous recording first, and both stop and fail release the recorder and clear the field, so at
 * most one recorder is held. Failures during setup or stop reach the listener set by
 * setStateExceptionListener.
 */
package com.taltevo.android.support.audio;

import android.media.MediaRecorder;

/**
 * Records the microphone to an AAC file; failures go to the state exception listener.
 */
public class VoAACRecorder {

    public interface OnStateExceptionListener {
        void onStateException(Exception e);
    }

    private MediaRecorder mRecorder;
    private OnStateExceptionListener mListener;

    public void setStateExceptionListener(OnStateExceptionListener listener) {
        mListener = listener;
    }

    public void start(String path) {
        stop();
        try {
            mRecorder = new MediaRecorder();
            // MediaRecorder expects this order: source, format, encoder and output file, then
            // prepare and start. Calling them out of order throws IllegalStateException, which
            // goes to fail.
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mRecorder.setOutputFile(path);
            mRecorder.prepare();
            mRecorder.start();
        } catch (Exception e) {
            fail(e);
        }
    }

    /** Returns false when stopping failed; the failure also goes to the state exception listener. */
    public boolean stop() {
        if (mRecorder != null) {
            MediaRecorder recorder = mRecorder;
            // The field is cleared before stop, so fail() finds nothing to release on a stop
            // error; the finally block releases the recorder instead.
            mRecorder = null;
            try {
                recorder.stop();
            } catch (RuntimeException e) {
                fail(e);
                // The finally block still releases the recorder before this false is returned.
                return false;
            } finally {
                recorder.release();
            }
        }
        return true;
    }

    private void fail(Exception e) {
        // The field is non-null here only when start failed partway; the stop path has already
        // cleared it.
        if (mRecorder != null) {
            mRecorder.release();
            mRecorder = null;
        }
        if (mListener != null) {
            mListener.onStateException(e);
        }
    }
}
