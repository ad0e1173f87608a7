/*
 * Plays one short error or success sound per call. Each call creates a fresh MediaPlayer and
 * releases it when playback completes. Only the application context is kept, so a player does not
 * keep the calling Activity alive.
 */
package app.session.feedback;

import android.content.Context;
import android.media.MediaPlayer;

import app.session.SoundIds;

/**
 * The error and success beeps of the scanning screens.
 */
public class FeedbackPlayer {
    private final Context context;

    public FeedbackPlayer(Context context) {
        this.context = context.getApplicationContext();
    }

    public void playError() {
        play(SoundIds.beep_error);
    }

    public void playSuccess() {
        play(SoundIds.beep_success);
    }

    private void play(int soundId) {
        MediaPlayer player = MediaPlayer.create(context, soundId);
        // MediaPlayer.create returns null when the sound cannot be prepared; in that case the beep
        // is skipped silently.
        if (player == null) {
            return;
        }
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // Releasing in the completion listener frees each player once its sound ends.
                // Rapid calls therefore get independent players instead of restarting a shared
                // one.
                mediaPlayer.release();
            }
        });
        player.start();
    }
}
