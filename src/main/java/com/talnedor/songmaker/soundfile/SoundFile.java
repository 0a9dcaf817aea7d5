package com.talnedor.songmaker.soundfile;

/** The recorder's sound file: its progress callback, as ActivityRingdroidEdit and EditProgressListener use it. */
public class SoundFile {

    // Called while recording with the seconds recorded so far; recording goes on while it answers true.
    public interface ProgressListener {
        boolean reportProgress(double fractionComplete);
    }
}
