package com.talnonor.kpopmusicquiz.kpop.song.data;

/** Names of the data files under assets/lagu/. */
public class SongFileNames {

    /** The song list: one "title,clip file,artist" line per song. */
    public static String getSongListFileName() {
        return "daftar_lagu.txt";
    }
}
