package com.renranex.roar.utils;

import android.media.AudioManager;
import android.media.MediaPlayer;

//音频播放单例。
public class VoicePlayerManager implements MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener {

	private static VoicePlayerManager instance;
	private MediaPlayer mediaPlayer;
	private PlayerListener listener;
	private boolean autoPlay = true;
	private String audioUrl = null;

	private VoicePlayerManager() {
		if (mediaPlayer == null) {
			mediaPlayer = new MediaPlayer();
		}
	}

	/**
	 * Created on first call. The null check is not synchronized.
	 */
	public static VoicePlayerManager getInstance() {
		if (instance == null) {
			instance = new VoicePlayerManager();
		}
		return instance;
	}

	public String getmAudioUrl() {
		return audioUrl;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		if (listener != null) {
			listener.onStop();
		}
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		if (autoPlay) {
			mediaPlayer.start();
			if (listener != null) {
				listener.onPlaying();
				listener.onAudioFilePlayLength(mp.getDuration() / 1000);
			}
		} else {
			if (listener != null) {
				listener.onAudioFilePlayLength(mp.getDuration() / 1000);
			}
		}

	}


	/**
	 * Plays url as soon as it is prepared.
	 */
	public void playAudio(String url) {
		playAudio(url, true);
	}

	/**
	 * Same as stop(): pauses and rewinds the current clip.
	 */
	public void stopAudio() {
		stop();
	}

	public boolean isPlaying() {
		return mediaPlayer != null && mediaPlayer.isPlaying();
	}

	public void playAudio(String url, boolean isAuto) {
		autoPlay = isAuto;
		if (mediaPlayer == null) {
			mediaPlayer = new MediaPlayer();
		} else {
			// reset returns a reused player to the idle state, which setDataSource requires.
			mediaPlayer.reset();
		}
		audioUrl = url;
		try {
			mediaPlayer.setDataSource(url);
			mediaPlayer.setOnCompletionListener(this);
			mediaPlayer.setOnPreparedListener(this);
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mediaPlayer.prepareAsync();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 释放资源
	 */
	public void release() {
		// After this the player is null. stop() and playAudio() do nothing until playAudio(url,
		// isAuto) creates a new one. The listener gets onStop before it is dropped.
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;
			if (listener != null) {
				listener.onStop();
			}
			listener = null;
		}
	}

	public void setOnPlayerListener(PlayerListener playerListener) {

		// The previous listener is told to stop before it is replaced, so only one listener sees
		// playback.
		if (listener != null) {
			listener.onStop();
			listener = null;
		}
		listener = playerListener;
	}

	public void setmAudioUrl(String audioUrl) {
		this.audioUrl = audioUrl;
	}

	/**
	 * Pausing and rewinding keeps the prepared source, so playAudio() can replay it from the
	 * start.
	 */
	public void stop() {
		if (mediaPlayer != null) {
			mediaPlayer.pause();
			mediaPlayer.seekTo(0);
			if (listener != null) {
				listener.onStop();
			}
		}
	}

	public void playAudio() {
		if(mediaPlayer != null) {
			mediaPlayer.seekTo(0);
			mediaPlayer.start();
			if (listener != null) {
				listener.onPlaying();
			}
		}
	}

	public interface PlayerListener {
		void onPlaying();

		void onStop();

		void onAudioFilePlayLength(int value);

	}


}
