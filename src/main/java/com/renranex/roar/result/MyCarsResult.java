/*
 * Holds the user's cars as a list of MyCarInfo records. Each record carries an id, name, pic_url,
 * svga_url and a used flag, all read by field name from the reply.
 */
package com.renranex.roar.result;

import java.util.List;
import java.io.Serializable;

/**
 * The cars the user owns.
 */
public class MyCarsResult extends BaseResult implements Serializable {
    private List<MyCarInfo> items;
    /**
     * One car entry. Its snake_case fields take their JSON keys from their own names, so renaming
     * a field changes what is read.
     */
    public static class MyCarInfo implements Serializable {
        private int id;
        private String name;
        private String pic_url;
        private String svga_url;
        /**
         * used is false when the reply omits it, so a missing key reads the same as a car that is
         * not in use.
         */
        private boolean used;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPic_url() {
            return pic_url;
        }

        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
        }

        public String getSvga_url() {
            return svga_url;
        }

        public void setSvga_url(String svga_url) {
            this.svga_url = svga_url;
        }

        public boolean isUsed() {
            return used;
        }

        public void setUsed(boolean used) {
            this.used = used;
        }
    }

    public List<MyCarInfo> getItems() {
        return items;
    }

    public void setItems(List<MyCarInfo> items) {
        this.items = items;
    }
}
