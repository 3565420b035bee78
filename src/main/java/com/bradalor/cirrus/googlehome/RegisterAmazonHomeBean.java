/*
 * Holds a parsed response with a status code, a command name and a nested data object carrying
 * userName and text. There are no setters, so the fields can only be filled from outside by
 * reflection.
 */
package com.bradalor.cirrus.googlehome;

public class RegisterAmazonHomeBean {

    /**
     * status : 1
     * command : GetQRCode
     * data : {"userName":"<userName>","text":"<text>"}
     */
    private int status;
    private String command;
    private data data;

    public int getStatus() {
        return status;
    }

    public String getCommand() {
        return command;
    }

    public data getData() {
        return data;
    }

    /**
     * Reads through data without a null check, as do getUserName and toString, so data must be
     * present.
     */
    public String getText() {
        return data.text;
    }

    public String getUserName() {
        return data.userName;
    }

    @Override
    public String toString() {
        return "RegisterAmazonHomeBean{" +
                "status=" + status +
                ", command='" + command + '\'' +
                ", data" + data.toString() +
                '}';
    }

    private static class data {

        @Override
        public String toString() {
            return "data {" +
                    ":text=" + text +
                    ", userName=" + userName +
                    '}';
        }

        /**
         * userName : <userName>
         * text : <text>
         */
        private String text;
        private String userName;
    }
}
