/*
 * Stores player progress in the libGDX preferences file "jumptilldeath": games played, high score,
 * total jumps, selected player, badge level and the sound switch. Each getter supplies a default
 * when its key is absent. Each setter flushes at once, so a value survives the app being killed
 * right after the call.
 */
package com.renlanix.devil.jumpmaster.core;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

import java.util.Map;

public class GameProgress {

    private Preferences prefs;

    public GameProgress(){
        prefs = Gdx.app.getPreferences("jumptilldeath");
    }

    protected Preferences getPrefs() {
        return prefs;
    }

    public int getGamesPlayed(){
        return getPrefs().getInteger("ngames", 0);
    }

    public void incrementGamesPlayed(){
        int ngames = getGamesPlayed();
        getPrefs().putInteger("ngames", ngames + 1);
        getPrefs().flush();
    }

    public int getHighScore(){
        return getPrefs().getInteger("score", 0);
    }

    public void updateHighScore(int n){
        int highScore = getHighScore();
        // Only a strictly higher score is stored; a tie leaves the file untouched.
        if(n > highScore){
            getPrefs().putInteger("score", n);
            getPrefs().flush();
        }
    }

    public int getTotalJumps(){
        return getPrefs().getInteger("jumps", 0);
    }
    public void addJumps(int n){
        int jumps = getTotalJumps();
        getPrefs().putInteger("jumps", jumps + n);
        getPrefs().flush();
    }

    public int getPlayer(){
        return getPrefs().getInteger("player", 1);
    }

    public int advancePlayer(){
        int playerId = getPlayer();
        // Player ids cycle from 1 to 5: 3 becomes 4, while 5, or any stored value above 5, wraps
        // to 1.
        if(playerId >= 5){
            setPlayer(1);
            playerId = 1;
        } else{
            playerId++;
            setPlayer(playerId);
        }
        return playerId;
    }

    public void setPlayer(int n){
        getPrefs().putInteger("player", n);
        getPrefs().flush();
    }

    public int updateBadge(){
        int level = 1;
        // The result is the key of the last entry visited whose requiredScore the high score
        // meets, or 1 if no entry qualifies.
        for (Map.Entry<Integer, BadgeInfo> entry : GameConstants.LEVELS.entrySet())
        {
            if(getHighScore() >= entry.getValue().requiredScore){
                level = entry.getKey();
            }
        }
        setBadge(level);
        return level;
    }

    public void setBadge(int n){
        // Levels above the number of entries are ignored, and the old badge stays.
        if(n <= GameConstants.LEVELS.size()){
            getPrefs().putInteger("badge", n);
            getPrefs().flush();
        }
    }

    public boolean isSoundOn(){
        return getPrefs().getBoolean("sound", true);
    }

    public void toggleSound(){
        getPrefs().putBoolean("sound", !isSoundOn());
        getPrefs().flush();
    }

}
