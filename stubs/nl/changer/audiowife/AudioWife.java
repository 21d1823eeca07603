// Small replacement for AudioWife (outside code, not served here), on android.media.MediaPlayer:
// one player at a time, driving a Play and a Pause view, a seek bar and two m:ss time labels.
package nl.changer.audiowife;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

public class AudioWife {
    private static AudioWife instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer player;
    private View playView;
    private View pauseView;
    private SeekBar seekBar;
    private TextView runtimeView;
    private TextView totalTimeView;

    // Keeps the views current while the sound plays.
    private final Runnable updater = new Runnable() {
        @Override
        public void run() {
            update();
        }
    };

    public static AudioWife getInstance() {
        if (instance == null) {
            instance = new AudioWife();
        }
        return instance;
    }

    public AudioWife init(Context context, Uri uri) {
        player = MediaPlayer.create(context, uri);
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.seekTo(0);
                update();
            }
        });
        player.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(MediaPlayer mp) {
                update();
            }
        });
        return this;
    }

    public AudioWife setPlayView(View view) {
        playView = view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                play();
            }
        });
        return this;
    }

    public AudioWife setPauseView(View view) {
        pauseView = view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                player.pause();
                update();
            }
        });
        return this;
    }

    public AudioWife setSeekBar(SeekBar bar) {
        seekBar = bar;
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                if (fromUser) {
                    player.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        return this;
    }

    public AudioWife setRuntimeView(TextView view) {
        runtimeView = view;
        return this;
    }

    public AudioWife setTotalTimeView(TextView view) {
        totalTimeView = view;
        return this;
    }

    public void play() {
        player.start();
        update();
    }

    public void release() {
        handler.removeCallbacks(updater);
        if (player != null) {
            player.release();
            player = null;
        }
    }

    private void update() {
        handler.removeCallbacks(updater);
        boolean playing = player.isPlaying();
        int position = player.getCurrentPosition();
        int duration = player.getDuration();
        playView.setVisibility(playing ? View.GONE : View.VISIBLE);
        pauseView.setVisibility(playing ? View.VISIBLE : View.GONE);
        seekBar.setMax(duration);
        seekBar.setProgress(position);
        runtimeView.setText(time(position));
        totalTimeView.setText(time(duration));
        if (playing) {
            handler.postDelayed(updater, 200);
        }
    }

    private static String time(int ms) {
        return String.format("%d:%02d", ms / 60000, ms / 1000 % 60);
    }
}
