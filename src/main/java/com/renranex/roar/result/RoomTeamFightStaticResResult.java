/*
 * Holds static resources for a room team fight: URLs for the MVP effect and mic seat, the starting
 * arms image, and a list of levels. Each level entry ties a level number and min_score to its own
 * images and animations for the arms, the seat, level-ups and attacks. Gson reads every field from
 * its @SerializedName key, and every method is a plain accessor.
 */
package com.renranex.roar.result;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RoomTeamFightStaticResResult extends BaseResult implements Serializable {

    private static final long serialVersionUID = 2078130930078277283L;

    @SerializedName("mvp_svga_url")
    private String mvp_svga_url;
    @SerializedName("mvp_mic_seat_url")
    private String mvp_mic_seat_url;
    @SerializedName("arms_init_img_url")
    private String arms_init_img_url;
    /**
     * Null when the reply omits level_list. The class neither sorts nor checks the entries, so
     * their order is the order the reply sent.
     */
    @SerializedName("level_list")
    private List<LevelList> level_list;

    public List<LevelList> getLevel_list() {
        return level_list;
    }

    public void setLevel_list(List<LevelList> level_list) {
        this.level_list = level_list;
    }

    public String getMvp_svga_url() {
        return mvp_svga_url;
    }

    public void setMvp_svga_url(String mvp_svga_url) {
        this.mvp_svga_url = mvp_svga_url;
    }

    public String getMvp_mic_seat_url() {
        return mvp_mic_seat_url;
    }

    public void setMvp_mic_seat_url(String mvp_mic_seat_url) {
        this.mvp_mic_seat_url = mvp_mic_seat_url;
    }

    public String getArms_init_img_url() {
        return arms_init_img_url;
    }

    public void setArms_init_img_url(String arms_init_img_url) {
        this.arms_init_img_url = arms_init_img_url;
    }

    /**
     * Returns this class's serialization version constant.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    /**
     * One level's number, score threshold and asset URLs. Each entry stands alone, so any link
     * between levels comes only from comparing level or min_score across the list.
     */
    public static class LevelList implements Serializable {
        /**
         * Both level and min_score are primitive ints that read as 0 when missing, so an absent
         * key cannot be told apart from a real 0.
         */
        @SerializedName("level")
        private int level;
        @SerializedName("min_score")
        private int min_score;
        @SerializedName("arms_level_img_url")
        private String arms_level_img_url;
        @SerializedName("arms_up_level_svga_url")
        private String arms_up_level_svga_url;
        @SerializedName("seat_level_cycle_svga_url")
        private String seat_level_cycle_svga_url;
        @SerializedName("seat_up_level_svga_url")
        private String seat_up_level_svga_url;
        @SerializedName("attack_svga_url")
        private String attack_svga_url;

        public String getAttack_svga_url() {
            return attack_svga_url;
        }

        public void setAttack_svga_url(String attack_svga_url) {
            this.attack_svga_url = attack_svga_url;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public int getMin_score() {
            return min_score;
        }

        public void setMin_score(int min_score) {
            this.min_score = min_score;
        }

        public String getArms_level_img_url() {
            return arms_level_img_url;
        }

        public void setArms_level_img_url(String arms_level_img_url) {
            this.arms_level_img_url = arms_level_img_url;
        }

        public String getArms_up_level_svga_url() {
            return arms_up_level_svga_url;
        }

        public void setArms_up_level_svga_url(String arms_up_level_svga_url) {
            this.arms_up_level_svga_url = arms_up_level_svga_url;
        }

        public String getSeat_level_cycle_svga_url() {
            return seat_level_cycle_svga_url;
        }

        public void setSeat_level_cycle_svga_url(String seat_level_cycle_svga_url) {
            this.seat_level_cycle_svga_url = seat_level_cycle_svga_url;
        }

        public String getSeat_up_level_svga_url() {
            return seat_up_level_svga_url;
        }

        public void setSeat_up_level_svga_url(String seat_up_level_svga_url) {
            this.seat_up_level_svga_url = seat_up_level_svga_url;
        }
    }
}
