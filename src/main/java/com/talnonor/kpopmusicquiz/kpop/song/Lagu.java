package com.talnonor.kpopmusicquiz.kpop.song;

/**
 * One line of the song list: its line number as id, the title, the clip's path under lagu/ and
 * the artist.
 */
public class Lagu {
    private final String id;
    private final String lagu;
    private final String path;
    private final String penyanyi;

    public Lagu(String id, String lagu, String path, String penyanyi) {
        this.id = id;
        this.lagu = lagu;
        this.path = path;
        this.penyanyi = penyanyi;
    }

    public String getLagu() {
        return lagu;
    }

    public String getPath() {
        return path;
    }
}
