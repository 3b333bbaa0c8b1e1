// Stand-in for the GSYVideoPlayer library's GSYVideoManager: keeps the players that are playing so they can all be stopped.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;
import java.util.List;

public class GSYVideoManager {
    private static final List<StandardGSYVideoPlayer> PLAYERS = new ArrayList<>();

    public static void add(StandardGSYVideoPlayer player) {
        if (!PLAYERS.contains(player)) PLAYERS.add(player);
    }

    public static void releaseAllVideos() {
        for (StandardGSYVideoPlayer player : new ArrayList<>(PLAYERS)) {
            player.release();
        }
        PLAYERS.clear();
    }
}
