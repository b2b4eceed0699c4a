/*
 * Holds an int room id and a list of Task entries decoded from the JSON key tasks, each task
 * carrying a name and four int values. All ints default to 0, and the list to null, when their
 * keys are absent.
 */
package com.renranex.roar.result;

import java.util.List;
import java.io.Serializable;
import com.google.gson.annotations.SerializedName;

/**
 * The intimacy tasks of the day and the room the other user is in.
 */
public class FriendnessTaskListResult extends BaseResult implements Serializable {
    private int curr_room_id;
    /**
     * The field is mTasks but the key is tasks; getmTasks and getMTasks return the same list,
     * while only setMTasks writes it.
     */
    @SerializedName("tasks")
    private List<Task> mTasks;
    public List<Task> getmTasks() {
        return mTasks;
    }
    public static class Task implements Serializable {
        private String name;
        /**
         * unit, score, max_score and status are stored as sent; nothing here relates score to
         * max_score.
         */
        private int unit;
        private int score;
        private int max_score;
        private int status;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getUnit() {
            return unit;
        }

        public void setUnit(int unit) {
            this.unit = unit;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public int getMax_score() {
            return max_score;
        }

        public void setMax_score(int max_score) {
            this.max_score = max_score;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

    public int getCurr_room_id() {
        return curr_room_id;
    }

    public void setCurr_room_id(int curr_room_id) {
        this.curr_room_id = curr_room_id;
    }

    public List<Task> getMTasks() {
        return mTasks;
    }

    public void setMTasks(List<Task> mTasks) {
        this.mTasks = mTasks;
    }
}
