package com.dorreno.yy.heyuanyy.utils;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;

import com.dorreno.yy.heyuanyy.R;

/**
 * Short alert sounds. init loads them once at start; play(n) plays the n-th loaded sound
 * (1 = new-order alert, R.raw.new_order).
 */
public class SoundPlayUtils {

    private static SoundPool mSoundPlayer;

    public static void init(Context context) {
        if (mSoundPlayer != null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mSoundPlayer = new SoundPool.Builder()
                    .setMaxStreams(5)
                    .setAudioAttributes(new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                            .build())
                    .build();
        } else {
            mSoundPlayer = new SoundPool(5, AudioManager.STREAM_NOTIFICATION, 0);
        }
        // Sound ids are given in load order, starting at 1.
        mSoundPlayer.load(context.getApplicationContext(), R.raw.new_order, 1);
    }

    public static void play(int soundID) {
        if (mSoundPlayer != null) {
            mSoundPlayer.play(soundID, 1, 1, 0, 0, 1);
        }
    }
}
