/*
 * Read-only tag with an int id, a tagsName string, a string type and a nested Pu record of eleven
 * int values.
 */
package cn.com.gardetix.data.model;

import com.google.gson.annotations.SerializedName;

public class Tag {

    private int id;
    private String tagsName;
    private String type;
    /**
     * pu stays null unless filled, so check it before reading any Pu value.
     */
    private Pu pu;


    public int getId() {
        return id;
    }

    public String getTagsName() {
        return tagsName;
    }

    public String getType() {
        return type;
    }

    public Pu getPu() {
        return pu;
    }

    /**
     * Pu holds only ints and exposes only getters, so any value not filled in reads 0.
     */
    public static class Pu {

        /**
         * if is a Java keyword and cannot be a field name, so Gson's SerializedName binds the JSON
         * key "if" to ifX.
         */
        @SerializedName("if")
        private int ifX;
        private int ea;
        private int ef;
        private int em;
        private int ei;
        private int ee;
        private int eo;
        private int efu;
        private int el;
        private int ec;
        private int io;

        public int getIfX() {
            return ifX;
        }

        public int getEa() {
            return ea;
        }

        public int getEf() {
            return ef;
        }

        public int getEm() {
            return em;
        }

        public int getEi() {
            return ei;
        }

        public int getEe() {
            return ee;
        }

        public int getEo() {
            return eo;
        }

        public int getEfu() {
            return efu;
        }

        public int getEl() {
            return el;
        }

        public int getEc() {
            return ec;
        }

        public int getIo() {
            return io;
        }
    }
}
