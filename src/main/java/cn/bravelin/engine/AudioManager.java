/*
 * Plays sound effects and background music through AndEngine, taking assets from AssetPool and
 * loading them through AssetLoader when they are absent. Only one music track is tracked at a
 * time: playMusic stops the previous one before starting a new one that loops. Master volumes are
 * remembered so playMusic can reapply the music level after starting playback.
 */
package cn.bravelin.engine;

import cn.bravelin.engine.asset.AssetLoader;
import cn.bravelin.engine.asset.AssetPool;

import org.andengine.audio.music.Music;
import org.andengine.audio.sound.Sound;

public class AudioManager {
	private Music					music;
	private static AudioManager		instance;
	private float					musicMasterVolume	= 1f;
	private float					soundMasterVolume	= 1f;

	public static AudioManager getInstance() {
		if (instance == null) {
			instance = new AudioManager();
		}
		return instance;
	}

	public void setMusicMasterVolume(float pMasterVolume) {
		AssetPool.gameActivity.getMusicManager().setMasterVolume(pMasterVolume);
		musicMasterVolume = pMasterVolume;
	}

	public void setSoundMasterVolume(float pMasterVolume) {
		AssetPool.gameActivity.getSoundManager().setMasterVolume(pMasterVolume);
		soundMasterVolume = pMasterVolume;
	}

	public Sound playSound(String pAssetPath) {
		return playSound(pAssetPath, false);
	}

	/**
	 * A looping sound gets loop count -1, which plays until stopped; otherwise 0 plays it once.
	 */
	public Sound playSound(String pAssetPath, boolean pLooping) {

		return playSound(pAssetPath, pLooping ? -1 : 0);
	}

	/**
	 * Loads the sound on demand when the pool lacks it; null when the asset cannot be opened.
	 */
	public Sound playSound(String pAssetPath, int pLoopCount) {
		Sound sound = (Sound) AssetPool.getAsset(pAssetPath);
		if (sound == null) {
			sound = AssetLoader.loadSound(pAssetPath);
		}
		if (sound != null) {
			sound.setLoopCount(pLoopCount);
			sound.play();
		}
		return sound;
	}

	/**
	 * Only pauses a sound already in the pool; an unknown path does nothing and loads nothing.
	 */
	public void stopSound(String pAssetPath) {
		Sound sound = (Sound) AssetPool.getAsset(pAssetPath);
		if (sound != null && !sound.isReleased()) {
			sound.pause();
		}
	}

	public Music playMusic(String pAssetPath) {
		stopMusic();
		music = (Music) AssetPool.getAsset(pAssetPath);
		if (music == null) {
			music = AssetLoader.loadMusic(pAssetPath);
		}
		if (music != null) {
			music.setLooping(true);
			music.play();
			setMusicMasterVolume(musicMasterVolume);
		}
		return music;
	}

	/**
	 * Rewinds to the start before dropping the reference, so a later play of the same pooled Music
	 * begins from zero.
	 */
	public void stopMusic() {
		if (music != null) {
			music.pause();
			music.seekTo(0);
			music = null;
		}
	}

	private AudioManager() {

	}

	public void loadSounds(String[] sounds) {
		int size = sounds.length;
		for (int i = 0; i < size; i++) {
			AssetLoader.loadSound(sounds[i]);
		}
	}

	public void loadMusics(String[] musics) {
		int size = musics.length;
		for (int i = 0; i < size; i++) {
			AssetLoader.loadMusic(musics[i]);
		}
	}

	public void pause() {
		if (music != null && !music.isReleased()) {
			music.pause();
		}
	}

	public void resume() {
		if (music != null && !music.isReleased()) {
			music.resume();
		}
	}

	/**
	 * Only drops references; music keeps playing unless stopMusic or pause ran first.
	 */
	public void destory() {
		music = null;
		instance = null;

	}
}
