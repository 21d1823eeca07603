/*
 * Holds one ringtone row exactly as it was constructed, with no setters: an id, a display name,
 * and the image and sound names that are read back through getters.
 */
package com.brarelix.ghostsoundringtone;

public class RingtoneMusic {
    private int id;
    private String name;
    private String imagePath;
    private String soundPath;

    public RingtoneMusic(int id, String name, String imagePath, String soundPath) {
        this.id = id;
        this.name = name;
        this.imagePath = imagePath;
        this.soundPath = soundPath;
    }

    public String getName() {
        return name;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getSoundPath() {
        return soundPath;
    }
}
