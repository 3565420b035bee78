/*
 * Holds a parsed response with a status code, a command name spelled commmand, and a nested data
 * object of email, deviceAlias, text and privateKey. With no setters, the fields are filled only
 * by reflection, and the getters flatten the nested values.
 */
package com.bradalor.cirrus.googlehome;

public class RegisterGoogleHomeBean {

    /**
     * status : 1
     * commmand : GetQRCode
     * data : {"email":"<email>","deviceAlias":"<deviceAlias>","text":"<text>","privateKey":"<privateKey>"}
     */
    private int status;
    /**
     * Spelled like the commmand key in the sample above; keep the two in step.
     */
    private String commmand;
    private data data;

    public int getStatus() {
        return status;
    }

    public String getCommmand() {
        return commmand;
    }

    /**
     * Each data getter and toString dereference data unchecked, so a response without data throws
     * NullPointerException here.
     */
    public String getDeviceAlias() {
        return data.deviceAlias;
    }

    public String getEmail() {
        return data.email;
    }

    public String getText() {
        return data.text;
    }

    public String getPrivateKey() {
        return data.privateKey;
    }

    @Override
    public String toString() {
        return "RegisterGoogleHomeBean{" +
                "status=" + status +
                ", commmand='" + commmand + '\'' +
                ", data" + data.toString() +
                '}';
    }

    private static class data {

        @Override
        public String toString() {
            return "data{" +
                    "email='" + email + '\'' +
                    ", deviceAlias='" + deviceAlias + '\'' +
                    ", text='" + text + '\'' +
                    ", privateKey='" + privateKey + '\'' +
                    '}';
        }

        /**
         * email : <email>
         * deviceAlias : <deviceAlias>
         * text : <text>
         * privateKey : <privateKey>
         */
        private String email;
        private String deviceAlias;
        private String text;
        private String privateKey;
    }

}
